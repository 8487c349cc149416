/*
 * Shows the stored browsing history as a searchable list, with per-entry delete, a confirmed
 * clear-all and a banner ad. onCreate wires the adapter callbacks to HistoryViewModel, observes
 * its historyList to switch between the list and an empty-state text, and only then asks the view
 * model to load history. Search text is sent to the view model for filtering. The clear and back
 * buttons use HistoryActivityClickListener instances, which call back into the companion entry
 * points.
 */
package com.example.tinyzoneapp.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SearchView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.databinding.ActivityHistoryBinding
import com.example.tinyzoneapp.dialog.view.DialogFragmentArguments
import com.example.tinyzoneapp.dialog.view.NewDialogFragment
import com.example.tinyzoneapp.presentation.adapter.HistoryAdapter
import com.example.tinyzoneapp.presentation.viewmodel.HistoryViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryActivity : AppCompatActivity() {
    /**
     * Koin resolves this lazily on first access and ties it to the activity, so the same view
     * model outlives configuration changes.
     */
    private val historyViewModel: HistoryViewModel by viewModel()
    private lateinit var binding: ActivityHistoryBinding
    private lateinit var historyAdapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (supportFragmentManager.findFragmentByTag(CLEAR_HISTORY_DIALOG) as? NewDialogFragment)
            ?.listner = clearHistoryListener


    
        binding.backButton.setOnClickListener(HistoryActivityClickListener(this, 1))


        // Because enableEdgeToEdge lets content draw under the system bars, the container is
        // padded by their insets, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container))
        { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        // Deleting goes through the view model by id; the adapter only sees the change once
        // historyList emits again.
        historyAdapter = HistoryAdapter(
            onDeleteClick = { historyId ->
                historyViewModel.deleteHistory(historyId)
            },
            onHistoryClick = { url ->
                val intent = Intent(this@HistoryActivity, MainActivity::class.java).apply {
                    // The URL travels under this key. Finishing right after starting removes this
                    // screen from the back stack, so Back from MainActivity skips it.
                    putExtra("HISTORY_URL", url)
                }
                startActivity(intent)
                finish()
            }
        )

        val layoutManager = LinearLayoutManager(this)
        binding.historyRecyclerView.layoutManager = layoutManager
        binding.historyRecyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        binding.historyRecyclerView.adapter = historyAdapter

        val historyListLiveData = historyViewModel.historyList
        // On an empty list the adapter is not updated and is only hidden. For example, a search
        // matching nothing shows noDataText, and the previous items remain in the adapter until
        // the next non-empty result is submitted.
        historyListLiveData.observe(this) { historyList ->
            if (historyList.isEmpty()){
                binding.noDataText.visibility = View.VISIBLE
                binding.historyRecyclerView.visibility = View.GONE
            }else{
                binding.noDataText.visibility = View.GONE
                binding.historyRecyclerView.visibility = View.VISIBLE
                historyAdapter.submitList(historyList)
            }
        }



        binding.clearButton.setOnClickListener(HistoryActivityClickListener(this, 0))

        // This load is requested after the observer is registered, so the first result is rendered
        // by that observer.
        historyViewModel.getHistory()

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query becomes an empty string. Returning true marks the event as handled.
                historyViewModel.searchHistory(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                val query = newText ?: ""
                // Each keystroke triggers a search, so results follow typing without needing a
                // submit.
                historyViewModel.searchHistory(query)
                return true
            }
        })
        val adView: AdView = binding.adView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun showClearHistoryDialog() {
        val arguments = DialogFragmentArguments(
            title = "Are you sure you want to clear all history?",
            left = "No",
            right = "Yes",
            heading = "Clear History",
            imageType = "delete_bookmark",
        )

        val newDialogFragment =
            NewDialogFragment.getInstance(
                arguments, clearHistoryListener)
        // The tag is what onCreate uses to find a dialog restored after rotation and reattach its
        // listener.
        supportFragmentManager.beginTransaction().add(newDialogFragment, CLEAR_HISTORY_DIALOG).commit()
    }

    // Also handed again in onCreate to a dialog restored after rotation, which comes back
    // without it.
    private val clearHistoryListener = object : NewDialogFragment.ItemClickListner {
        // Choosing "No" changes no data.
        override fun leftClick() {
        }

        override fun rightClick() {
            // Only the "Yes" button clears history; the observer then shows the empty state.
            historyViewModel.clearHistory()
        }
    }

    companion object {
        private const val CLEAR_HISTORY_DIALOG = "clearHistory"

        // Entry points used by HistoryActivityClickListener.
        @JvmStatic
        fun handleClearClick(activity: HistoryActivity, view: View) {
            activity.showClearHistoryDialog()
        }

        @JvmStatic
        fun handleBackClick(activity: HistoryActivity, view: View) {
            activity.finish()
        }
    }


}
