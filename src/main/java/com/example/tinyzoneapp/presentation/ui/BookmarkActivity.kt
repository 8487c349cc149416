/*
 * Shows saved bookmarks in a divided vertical list, or a placeholder text when there are none,
 * with a banner ad at the bottom. Bookmarks flow from WebViewViewModel's bookmarks LiveData into
 * BookmarkAdapter, and getBookmarks asks the ViewModel to load them once observing has started.
 * The adapter's first callback deletes a bookmark by id through the ViewModel, and its second
 * starts MainActivity with the URL and closes this screen.
 */
package com.example.tinyzoneapp.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.databinding.ActivityBookmarkBinding
import com.example.tinyzoneapp.presentation.adapter.BookmarkAdapter
import com.example.tinyzoneapp.presentation.viewmodel.WebViewViewModel
import com.google.android.gms.ads.AdRequest

import org.koin.androidx.viewmodel.ext.android.viewModel

class BookmarkActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any view is touched.
     */
    private lateinit var binding: ActivityBookmarkBinding
    /**
     * Koin's viewModel delegate resolves the ViewModel lazily and scopes it to this activity, so
     * it outlives configuration changes.
     */
    private val webViewViewModel: WebViewViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityBookmarkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(BookmarkOrDatePickerClickListener(this, 0))

        // Handle window insets for edge-to-edge support
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding the root by the system bar insets keeps the list and the bottom ad out from
            // under the status and navigation bars that enableEdgeToEdge lets content draw behind.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Initialize the adapter
        val adapter = BookmarkAdapter(
            { bookmarkId: Int ->
                webViewViewModel.deleteBookmark(bookmarkId)
            },
            { url: String ->
                // Open the bookmarked URL in MainActivity
                val intent = Intent(this@BookmarkActivity, MainActivity::class.java)
                // The extra is keyed by a plain string, so the receiving activity must read the
                // same "BOOKMARK_URL" key to get the URL.
                intent.putExtra("BOOKMARK_URL", url)
                startActivity(intent)
                // Finishing here means this list is not left on the back stack beneath the newly
                // started MainActivity.
                finish()
            }
        )

        // Set up the RecyclerView
        binding.bookmarkRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.bookmarkRecyclerView.adapter = adapter

        // VERTICAL matches the LinearLayoutManager's default orientation, so dividers are drawn
        // between rows.
        val bookmarkDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.bookmarkRecyclerView.addItemDecoration(bookmarkDecoration)


        // Observe bookmarks from the ViewModel
        webViewViewModel.bookmarks.observe(this) { bookmarks ->
            if (bookmarks.isEmpty()) {
                // Show "No Bookmarks" TextView
                binding.noDataText.visibility = TextView.VISIBLE
                // Hide RecyclerView
                binding.bookmarkRecyclerView.visibility = RecyclerView.GONE
            } else {
                // Hide "No Bookmarks" TextView
                binding.noDataText.visibility = TextView.GONE
                // Show RecyclerView
                binding.bookmarkRecyclerView.visibility = RecyclerView.VISIBLE
                // Submit the bookmarks to the adapter
                adapter.submitList(bookmarks)
            }
        }

        // Load the bookmarks
        webViewViewModel.getBookmarks()

        // Initialize and load banner ad at the bottom of the activity (Bookmark Activity)
        val adView = binding.adView
        val adRequest = AdRequest.Builder().build()
        // loadAd fetches asynchronously, so onCreate returns without waiting for the banner.
        adView.loadAd(adRequest)


    }

    companion object {
        // Entry point used by BookmarkOrDatePickerClickListener.
        @JvmStatic
        fun handleBackClick(activity: BookmarkActivity, view: View) {
            // Finishing pops this screen and returns to the activity beneath it in the task.
            activity.finish()
        }
    }
}
