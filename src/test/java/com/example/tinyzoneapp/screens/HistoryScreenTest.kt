/*
 * Robolectric tests of the history screen. Every test first calls open(), the only place the
 * controller and activity fields are set; it saves three visits through the HistoryRepository from
 * Koin, builds HistoryActivity and waits for the list. texts() turns the list's day headers and
 * visit rows into strings, so tests can check grouping, order, search, deletion, the clear dialog
 * across a rotation, tapping a visit and back.
 */
package com.example.tinyzoneapp.screens

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.tinyzoneapp.AppTest
import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.data.model.History
import com.example.tinyzoneapp.data.repository.HistoryRepository
import com.example.tinyzoneapp.presentation.ui.HistoryActivity
import com.example.tinyzoneapp.presentation.ui.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class HistoryScreenTest : AppTest() {
    private lateinit var controller: ActivityController<HistoryActivity>
    private lateinit var activity: HistoryActivity
    /**
     * Looked up on each read, so it follows the activity that the clear test recreates.
     */
    private val recycler get() = activity.findViewById<RecyclerView>(R.id.historyRecyclerView)

    /** Visits a.com and b.com now and c.com three days ago, opens the screen and waits for its five rows. */
    private fun open() {
        val repository = GlobalContext.get().get<HistoryRepository>()
        // a.com is a millisecond older, so b.com first means newest first; c.com goes under a
        // header that is neither Today nor Yesterday.
        val now = System.currentTimeMillis()
        runBlocking {
            repository.saveHistory(History(url = "https://a.com/", visitTime = now - 1))
            repository.saveHistory(History(url = "https://b.com/", visitTime = now))
            repository.saveHistory(History(url = "https://c.com/", visitTime = now - TimeUnit.DAYS.toMillis(3)))
        }
        controller = Robolectric.buildActivity(HistoryActivity::class.java).setup()
        activity = controller.get()
        // Today's header, b.com, a.com, the older day's header and c.com.
        awaitUntil { recycler.adapter!!.itemCount == 5 }
    }

    /**
     * Headers lack urlTextView and are read as a TextView; visit rows show just the host, such as
     * b.com.
     */
    private fun texts() = rows(recycler).map { (it.findViewById<TextView>(R.id.urlTextView) ?: it as TextView).text.toString() }

    @Test
    fun showsDayHeadersAndRows() {
        open()
        val texts = texts()
        assertTrue(texts[0], texts[0].startsWith("Today - "))
        assertEquals(listOf("b.com", "a.com"), texts.subList(1, 3))
        assertTrue(texts[3], !texts[3].startsWith("Today") && !texts[3].startsWith("Yesterday"))
        assertEquals("c.com", texts[4])
    }

    @Test
    fun searchFilters() {
        open()
        // Upper-case COM still matches; the filter leaves the header and c.com.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("c.COM", false)
        awaitUntil { recycler.adapter!!.itemCount == 2 }
        assertEquals("c.com", texts()[1])
    }

    @Test
    fun deleteRemovesTheRow() {
        open()
        // Row 1 is b.com; deleting it leaves four rows, and the filter drops headers.
        rows(recycler)[1].findViewById<View>(R.id.deleteButton).performClick()
        awaitUntil { recycler.adapter!!.itemCount == 4 }
        assertEquals(listOf("a.com", "c.com"), texts().filter { it.endsWith(".com") })
    }

    @Test
    fun clearAsksFirstThenNoKeepsAndYesEmpties() {
        open()
        // Left is No and keeps all three visits; right is Yes and empties the history.
        for (button in listOf(R.id.leftButton, R.id.rightButton)) {
            activity.findViewById<View>(R.id.clearButton).performClick()
            // Any fragment counts as the dialog, and single() below needs it to be the only one.
            awaitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
            // A rotation before "Yes": the restored dialog must still reach the new screen.
            if (button == R.id.rightButton) activity = controller.recreate().get()
            (activity.supportFragmentManager.fragments.single() as DialogFragment).requireView().findViewById<View>(button).performClick()
            awaitUntil { activity.supportFragmentManager.fragments.isEmpty() }
            if (button == R.id.leftButton) assertEquals(3, runBlocking { GlobalContext.get().get<HistoryRepository>().getHistory() }.size)
        }
        awaitUntil { activity.findViewById<View>(R.id.noDataText).visibility == View.VISIBLE }
        assertEquals(View.GONE, recycler.visibility)
    }

    @Test
    fun tapOpensTheUrlInMainAndFinishes() {
        open()
        // The row shows b.com, but the extra must carry the full stored URL.
        rows(recycler)[1].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("https://b.com/", started.getStringExtra("HISTORY_URL"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFinishes() {
        open()
        activity.findViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
