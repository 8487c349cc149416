/*
 * Tests the bookmark and history view models as Koin builds them, waiting after each call with
 * idle and reading the LiveData afterwards. History rows go straight through the repository with
 * visit times set in the past. The history tests cover the five-minute duplicate rule, day headers
 * counted from local midnight, newest-first order, case-insensitive search, deleting and clearing.
 */
package com.example.tinyzoneapp.data

import com.example.tinyzoneapp.AppTest
import com.example.tinyzoneapp.data.model.History
import com.example.tinyzoneapp.data.repository.HistoryRepository
import com.example.tinyzoneapp.presentation.viewmodel.HistoryItem
import com.example.tinyzoneapp.presentation.viewmodel.HistoryViewModel
import com.example.tinyzoneapp.presentation.viewmodel.WebViewViewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Runs the view models as MyApplication's Koin modules build them. */
class BookmarkTest : AppTest() {
    /**
     * Looked up on first use, inside a test, from the Koin context of that test's application.
     */
    private val viewModel by lazy { GlobalContext.get().get<WebViewViewModel>() }

    /**
     * value!! fails if no list has been posted yet.
     */
    private fun shown() = viewModel.bookmarks.value!!.map { it.name to it.url }

    /**
     * Reloads the list and waits for it before reading.
     */
    private fun saved() = viewModel.idle { getBookmarks() }.let { shown() }

    @Test
    fun savedBookmarksComeBack() {
        viewModel.idle { saveBookmark("Example", "https://example.com") }
        assertEquals(listOf("Example" to "https://example.com"), saved())
    }

    @Test
    fun secondSaveOfSameUrlAddsNothing() {
        viewModel.idle { saveBookmark("First", "https://example.com") }
        // The second save finds the URL already stored and is skipped, so the first name stays.
        viewModel.idle { saveBookmark("Second", "https://example.com") }
        assertEquals(listOf("First" to "https://example.com"), saved())
    }

    @Test
    fun deleteRemovesOne() {
        viewModel.idle { saveBookmark("A", "https://a.com") }
        viewModel.idle { saveBookmark("B", "https://b.com") }
        // Loads the list first so the id of A can be read; deleteBookmark then reloads the list
        // itself.
        viewModel.idle { getBookmarks() }
        viewModel.idle { deleteBookmark(bookmarks.value!!.first { it.name == "A" }.id) }
        assertEquals(listOf("B" to "https://b.com"), shown())
    }
}

class HistoryTest : AppTest() {
    private val viewModel by lazy { GlobalContext.get().get<HistoryViewModel>() }
    private val repository by lazy { GlobalContext.get().get<HistoryRepository>() }
    private val day = TimeUnit.DAYS.toMillis(1)

    private fun visit(url: String, ago: Long) =
        runBlocking { repository.saveHistory(History(url = url, visitTime = System.currentTimeMillis() - ago)) }

    private fun rows() = viewModel.historyList.value!!

    private fun urls() = rows().filterIsInstance<HistoryItem.UrlItem>().map { it.history.url }

    @Test
    fun saveHistorySkipsSameUrlWithinFiveMinutes() {
        // A visit six minutes ago is outside the five-minute window, so the first save adds a row
        // and the second, moments later, does not: two rows in all.
        visit("https://a.com", TimeUnit.MINUTES.toMillis(6))
        viewModel.idle { saveHistory("https://a.com") }
        viewModel.idle { saveHistory("https://a.com") }
        viewModel.idle { getHistory() }
        assertEquals(listOf("https://a.com", "https://a.com"), urls())
    }

    @Test
    fun getHistoryGroupsByDayNewestFirst() {
        // Inserted out of time order, so the result shows sorting by visit time, newest first.
        visit("https://old.com", 3 * day)
        visit("https://today.com", 0)
        visit("https://yesterday.com", day)
        viewModel.idle { getHistory() }
        val headers = rows().filterIsInstance<HistoryItem.Header>().map { it.title }
        assertTrue(headers[0], headers[0].startsWith("Today - "))
        assertTrue(headers[1], headers[1].startsWith("Yesterday - "))
        // Days older than yesterday get the plain date as their title, with no prefix.
        assertEquals(DateFormat.getDateInstance().format(System.currentTimeMillis() - 3 * day), headers[2])
        // Each day's header comes right before its single URL row.
        assertEquals(listOf(true, false, true, false, true, false), rows().map { it is HistoryItem.Header })
        assertEquals(listOf("https://today.com", "https://yesterday.com", "https://old.com"), urls())
    }

    @Test
    fun daysStartAtLocalMidnight() {
        val zone = TimeZone.getDefault()
        // Fourteen hours east of UTC, no local midnight falls on a UTC one.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"))
        try {
            // Today's local midnight in that zone.
            val midnight = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val minute = TimeUnit.MINUTES.toMillis(1)
            // An age of now minus midnight puts the visit at or just after midnight, the start of
            // today.
            visit("https://today.com", System.currentTimeMillis() - midnight)
            // One minute before midnight, so it falls on the previous day.
            visit("https://yesterday.com", System.currentTimeMillis() - midnight + minute)
            viewModel.idle { getHistory() }
            val date = DateFormat.getDateInstance()
            val headers = rows().filterIsInstance<HistoryItem.Header>().map { it.title }
            // The date for Yesterday comes from midnight minus a minute, which is the previous
            // day.
            assertEquals(listOf("Today - ${date.format(midnight)}", "Yesterday - ${date.format(midnight - minute)}"), headers)
        } finally {
            // Restores the zone so other tests keep the default.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun searchHistoryFiltersCaseBlind() {
        visit("https://Example.com/News", 0)
        visit("https://other.org", 0)
        // A query in mixed case still matches, and the other URL is left out.
        viewModel.idle { searchHistory("eXample") }
        assertEquals(listOf("https://Example.com/News"), urls())
    }

    @Test
    fun deleteAndClearEmptyIt() {
        visit("https://a.com", 0)
        visit("https://b.com", 0)
        viewModel.idle { getHistory() }
        // Deletes by the id of the first URL row shown.
        viewModel.idle { deleteHistory(rows().filterIsInstance<HistoryItem.UrlItem>().first().history.id) }
        assertEquals(1, urls().size)
        viewModel.idle { clearHistory() }
        // After clearing, no headers remain either.
        assertEquals(emptyList<HistoryItem>(), rows())
    }
}
