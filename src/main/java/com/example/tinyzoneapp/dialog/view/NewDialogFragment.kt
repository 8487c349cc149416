/*
 * Shows a translucent full-window dialog whose text comes from a DialogFragmentArguments parcel
 * stored in the arguments Bundle and bound into a data-binding layout. getInstance builds the
 * fragment. onCreate reads the parcel before onCreateView gives it to the binding, and
 * onViewCreated wires the buttons only after the binding exists. onStart then tints the status bar
 * while the host activity is still live.
 */
package com.example.tinyzoneapp.dialog.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.databinding.NewDialogBinding

/**
 * Two-button dialog. Each button calls the optional listener, then dismisses. A dialog that the
 * system recreates comes back without its listener, so the host sets [listner] again.
 */
class NewDialogFragment(var listner:ItemClickListner?=null) : DialogFragment() {
    private lateinit var binding: NewDialogBinding
    private var dialogArguments: DialogFragmentArguments? = null
    private val TAG = "NewDialogFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewDialogBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = this
        // dialogArguments is already set here because onCreate runs before onCreateView. It is
        // null when the Bundle holds no parcel under ARGUMENT.
        binding.dialogArguments = dialogArguments
        return binding.root

    }

    private fun init() {
        binding.leftButton.setOnClickListener { onLeftClick() }
        binding.rightButton.setOnClickListener { onRightClick() }
    }

    private fun onLeftClick() {
        listner?.leftClick()
        // dismissAllowingStateLoss still dismisses after the host has saved its state, where
        // dismiss would throw. The listener runs first, so it sees the dialog still shown.
        dismissAllowingStateLoss()
    }

    private fun onRightClick() {
        listner?.rightClick()
        dismissAllowingStateLoss()
    }
    fun isFragmentAttached(): Boolean {
        // onStart checks this before requireActivity, which throws when no activity is attached.
        return isAdded && activity != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
        // requireArguments throws if no arguments Bundle was ever set, as happens when the
        // constructor is used instead of getInstance.
        dialogArguments = requireArguments().getParcelable(ARGUMENT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }
    override fun onStart() {
        // super.onStart shows the dialog window, which can throw BadTokenException if the host
        // window's token is no longer valid. That case is only logged, and the window is left
        // unstyled.
        try {
            super.onStart()
            if (isFragmentAttached() && !requireActivity().isFinishing) {
                val window = dialog!!.window
                if (window != null) {
                    // The status bar colour is only applied when the window draws its own system
                    // bar backgrounds, so this flag must be added before the colour is set.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor =
                        ContextCompat.getColor(requireContext(), R.color.black_1b1b1d)
                }
            }
        }catch (e: WindowManager.BadTokenException){
            Log.i(TAG, "onStart: exception : $e")
        }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
    interface ItemClickListner{
        fun leftClick()
        fun rightClick()
    }
    companion object {
        /**
         * The Bundle key is shared by the write in getInstance and the read in onCreate.
         */
        val ARGUMENT: String = "argument"

        @JvmStatic
        fun getInstance(
            arguments: DialogFragmentArguments,
            listner: ItemClickListner
        ): DialogFragment {
            // The listener goes through the constructor, and the display values go through the
            // arguments bundle, which alone survives recreation.
            val fragment = NewDialogFragment(listner)
            val bundle = Bundle()
            bundle.putParcelable(ARGUMENT, arguments)
            fragment.arguments = bundle
            return fragment
        }
    }
}
