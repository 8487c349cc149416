/*
 * Drives the bookmark screen under Robolectric. Bookmarks are stored through the repository before
 * the activity starts, the list is awaited because it loads off the main thread, and rows are
 * bound by a manual layout pass. The tests cover the empty state, row texts, deletion, opening a
 * bookmark in MainActivity, and back.
 */
package com.example.tinyzoneapp.screens

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tinyzoneapp.AppTest
import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.data.model.Bookmark
import com.example.tinyzoneapp.data.repository.WebViewRepository
import com.example.tinyzoneapp.presentation.ui.BookmarkActivity
import com.example.tinyzoneapp.presentation.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BookmarkScreenTest : AppTest() {

    /** Saves [names] as bookmarks at https://www.example.com/<name>/, opens the screen and waits for its list. */
    private fun open(vararg names: String): BookmarkActivity {
        val repository = GlobalContext.get().get<WebViewRepository>()
        // Stored before the activity is built, so its first load already sees them.
        runBlocking { names.forEach { repository.saveBookmark(Bookmark(name = it, url = "https://www.example.com/$it/")) } }
        val activity = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        // With no bookmarks the count is 0 from the start, so the no-data view being shown is what
        // marks a finished load.
        awaitUntil { recycler(activity).adapter!!.itemCount == names.size && (names.isNotEmpty() || noData(activity).visibility == View.VISIBLE) }
        return activity
    }

    @Test
    fun listShowsNamesAndShortUrlsOrNoDataText() {
        val empty = open()
        // With no bookmarks the list is hidden.
        assertEquals(View.GONE, recycler(empty).visibility)
        val activity = open("a", "b")
        assertEquals(View.GONE, noData(activity).visibility)
        val rows = rows(recycler(activity))
        assertEquals(listOf("a", "b"), rows.map { it.findViewById<TextView>(R.id.bookmarkName).text.toString() })
        // Shown URLs lose the scheme, www and trailing slash.
        assertEquals(listOf("example.com/a", "example.com/b"), rows.map { it.findViewById<TextView>(R.id.bookmarkUrl).text.toString() })
    }

    @Test
    fun deleteRemovesTheRow() {
        val activity = open("a", "b")
        // Deletes the first row, a; the result is checked in the adapter and then in the
        // repository.
        rows(recycler(activity))[0].findViewById<View>(R.id.delete_button).performClick()
        awaitUntil { recycler(activity).adapter!!.itemCount == 1 }
        // The repository itself, not just the adapter, must have lost a.
        assertEquals(listOf("b"), runBlocking { GlobalContext.get().get<WebViewRepository>().getBookmarks() }.map { it.name })
    }

    @Test
    fun tapOpensTheUrlInMainAndFinishes() {
        val activity = open("a")
        rows(recycler(activity))[0].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The URL is passed under the BOOKMARK_URL extra.
        assertEquals("https://www.example.com/a/", started.getStringExtra("BOOKMARK_URL"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFinishes() {
        val activity = open()
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    private fun recycler(activity: BookmarkActivity) = activity.findViewById<RecyclerView>(R.id.bookmarkRecyclerView)
    private fun noData(activity: BookmarkActivity) = activity.findViewById<View>(R.id.noDataText)
}

/** Lays [recycler] out on a phone-sized area so its rows bind, and returns them. */
fun rows(recycler: RecyclerView): List<View> {
    // A fixed 1080 by 1920 size for measure and layout; without a layout pass the RecyclerView has
    // no child views to return.
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    recycler.layout(0, 0, 1080, 1920)
    return (0 until recycler.childCount).map { recycler.getChildAt(it) }
}
