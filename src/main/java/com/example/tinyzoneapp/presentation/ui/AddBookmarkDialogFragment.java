/*
 * Dialog that asks for a bookmark name and reports the result to an ItemClickListner. onCreateView
 * inflates the layout and sets binding. onViewCreated then calls init, which attaches listeners to
 * both buttons. Those listeners call handleCancel or handleSave, which read binding and listner
 * and dismiss the dialog. binding is set only in onCreateView, so init and the handlers depend on
 * the view having been created. onStart colours the dialog window's status bar while the fragment
 * is attached.
 */
package com.example.tinyzoneapp.presentation.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.example.tinyzoneapp.R;
import com.google.android.material.textfield.TextInputEditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.example.tinyzoneapp.databinding.AddBookmarkDialogBinding;

public final class AddBookmarkDialogFragment extends DialogFragment {
    /**
     * Set only in onCreateView. Before that, init throws an uninitialized-property exception
     * instead of attaching listeners.
     */
    private AddBookmarkDialogBinding binding;
    /**
     * Null when built through the no-argument constructor, as when the system recreates the
     * fragment, until the host sets it again through setListner. Clicks then still dismiss the
     * dialog but report nothing.
     */
    @Nullable
    private ItemClickListner listner;
    /**
     * Log tag for the exception message written in onStart.
     */
    private final String TAG = "AddBookmarkDialogFragment";

    /**
     * Host callback. onCancel fires on a cancel tap, and onSave receives the typed name when save
     * is tapped with non-empty text.
     */
    public interface ItemClickListner {
        void onCancel();

        void onSave(@NotNull String str);
    }

    public AddBookmarkDialogFragment() {
        this(null);
    }

    private final void init() {
        AddBookmarkDialogBinding addBookmarkDialogBinding = this.binding;
        // If onCreateView never set binding, this throws instead of leaving the buttons without
        // listeners.
        if (addBookmarkDialogBinding != null) {
            addBookmarkDialogBinding.buttonCancel.setOnClickListener(new AddBookmarkClickListener(this, 0));
            AddBookmarkDialogBinding addBookmarkDialogBinding2 = this.binding;
            if (addBookmarkDialogBinding2 != null) {
                addBookmarkDialogBinding2.buttonSave.setOnClickListener(new AddBookmarkClickListener(this, 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Entry points used by AddBookmarkClickListener.
    public static void handleCancel(AddBookmarkDialogFragment addBookmarkDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(addBookmarkDialogFragment, "this$0");
        // onCancel runs before the dismiss call, so the host is told while the fragment is still
        // added.
        ItemClickListner itemClickListner = addBookmarkDialogFragment.listner;
        if (itemClickListner != null) {
            itemClickListner.onCancel();
        }
        // dismissAllowingStateLoss does not throw when the click arrives after the host has saved
        // its state, unlike a plain dismiss.
        addBookmarkDialogFragment.dismissAllowingStateLoss();
    }

    public static void handleSave(AddBookmarkDialogFragment addBookmarkDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(addBookmarkDialogFragment, "this$0");
        // The text is taken as typed, without trimming, so a name of only spaces has a length
        // above zero and is saved.
        String name = String.valueOf(addBookmarkDialogFragment.binding.bookmarkNameField.getText());
        // Example: "Docs" has length 4, so onSave("Docs") runs and the dialog closes. An empty
        // field skips both and shows the toast.
        if (name.length() > 0) {
            ItemClickListner itemClickListner = addBookmarkDialogFragment.listner;
            if (itemClickListner != null) {
                itemClickListner.onSave(name);
            }
            addBookmarkDialogFragment.dismissAllowingStateLoss();
            return;
        }
        // The dialog stays open so the name can be corrected.
        Toast.makeText(addBookmarkDialogFragment.getActivity(), "Bookmark name cannot be empty", Toast.LENGTH_SHORT).show();
    }

    /**
     * Short-circuits, so getActivity is consulted only when isAdded is true. onStart relies on
     * this before calling requireActivity.
     */
    public final boolean isFragmentAttached() {
        return isAdded() && getActivity() != null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // STYLE_NO_TITLE with a translucent no-title theme gives a dialog with no system title bar
        // and a see-through window background behind the layout.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because DialogFragment places the returned view in its dialog
        // itself.
        View inflate = layoutInflater.inflate(R.layout.add_bookmark_dialog, viewGroup, false);
        // missingId tracks the id being checked, so a failed lookup names the view absent from
        // add_bookmark_dialog.
        int missingId = R.id.dialogContainer;
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.dialogContainer) != null) {
            missingId = R.id.bookmarkNameField;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.bookmarkNameField);
            if (textInputEditText != null) {
                missingId = R.id.dialogIcon;
                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.dialogIcon) != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    missingId = R.id.textTitle;
                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textTitle) != null) {
                        missingId = R.id.buttonCancel;
                        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.buttonCancel);
                        if (button != null) {
                            missingId = R.id.buttonSave;
                            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.buttonSave);
                            if (button2 != null) {
                                missingId = R.id.textHint;
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textHint) != null) {
                                    missingId = R.id.viewDivider;
                                    if (ViewBindings.findChildViewById(inflate, R.id.viewDivider) != null) {
                                        // Only the root, the name field and the two buttons go
                                        // into the binding. The icon, title, hint and divider must
                                        // exist but are not kept.
                                        this.binding = new AddBookmarkDialogBinding(constraintLayout, textInputEditText, button, button2);
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onStart() {
        try {
            // A BadTokenException thrown here or by the window calls below is caught and only
            // logged, leaving the dialog without the status bar colour.
            super.onStart();
            // Skipped while detached or while the activity is finishing. Because the check
            // short-circuits, requireActivity and requireContext are reached only when attached.
            if (isFragmentAttached() && !requireActivity().isFinishing()) {
                Dialog dialog = getDialog();
                Intrinsics.checkNotNull(dialog);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before setStatusBarColor
                    // takes effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.black_1b1b1d));
                }
            }
        } catch (WindowManager.BadTokenException e) {
            Log.i(this.TAG, "onStart: exception : " + e);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // init comes after super and after onCreateView, so binding already holds the buttons it
        // wires.
        init();
    }

    public AddBookmarkDialogFragment(@Nullable ItemClickListner itemClickListner) {
        this.listner = itemClickListner;
    }

    /**
     * Replaces the callback. The handlers read the field at click time, so a callback set while
     * the dialog is open receives the next click.
     */
    public final void setListner(@Nullable ItemClickListner itemClickListner) {
        this.listner = itemClickListner;
    }
}
