/*
 * Robolectric tests of the main browser screen. open() builds MainActivity, optionally with a
 * BOOKMARK_URL or HISTORY_URL extra that picks the first page, and the tests check the result
 * through the WebView's shadow, the repositories from Koin, toasts, logs and started intents. The
 * private fields historyViewModel and popupMenu are read by reflection, so renaming either breaks
 * these tests. One test recreates the activity while the bookmark dialog is open and checks that
 * the restored dialog still refuses an empty name and saves.
 */
package com.example.tinyzoneapp.screens

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.widget.PopupMenu
import com.example.tinyzoneapp.AppTest
import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.data.repository.HistoryRepository
import com.example.tinyzoneapp.data.repository.WebViewRepository
import com.example.tinyzoneapp.presentation.ui.AddBookmarkDialogFragment
import com.example.tinyzoneapp.presentation.ui.BookmarkActivity
import com.example.tinyzoneapp.presentation.ui.ContactActivity
import com.example.tinyzoneapp.presentation.ui.HistoryActivity
import com.example.tinyzoneapp.presentation.ui.MainActivity
import com.example.tinyzoneapp.presentation.viewmodel.HistoryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class MainScreenTest : AppTest() {
    private fun open(intent: Intent = Intent()) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The shadow records the last loaded URL and counts back, forward and reload calls.
     */
    private fun MainActivity.web() = shadowOf(findViewById<WebView>(R.id.webView))

    private fun MainActivity.tap(id: Int) = findViewById<Button>(id).performClick()

    @Test
    fun opensTheHomePageOrTheUrlHandedIn() {
        // With no extra the home page loads; each case builds its own activity.
        assertEquals("https://www.google.com/", open().web().lastLoadedUrl)
        assertEquals("https://a.example/", open(Intent().putExtra("BOOKMARK_URL", "https://a.example/")).web().lastLoadedUrl)
        assertEquals("https://h.example/", open(Intent().putExtra("HISTORY_URL", "https://h.example/")).web().lastLoadedUrl)
    }

    @Test
    fun finishedPageLandsInHistoryOnce() {
        val activity = open()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val viewModel = MainActivity::class.java.getDeclaredField("historyViewModel").apply { isAccessible = true }.get(activity) as HistoryViewModel
        // The same URL finishes twice, yet the history below must hold it once.
        repeat(2) { viewModel.idle { shadowOf(webView).webViewClient.onPageFinished(webView, "https://h.example/") } }
        val repository = GlobalContext.get().get<HistoryRepository>()
        assertEquals(listOf("https://h.example/"), runBlocking { repository.getHistory() }.map { it.url })
    }

    @Test
    fun addBookmarkSavesTheCurrentUrlAndRefusesAnEmptyName() {
        // The controller is kept so the activity can be recreated under the open dialog.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("BOOKMARK_URL", "https://b.example/")).setup()
        controller.get().tap(R.id.btnAddBookmark)
        awaitUntil { true }
        // A rotation while the dialog is open: the restored dialog must still save.
        val activity = controller.recreate().get()
        // Looked up by tag on the recreated activity, so it is the restored dialog.
        val dialog = activity.supportFragmentManager.findFragmentByTag("AddBookmarkDialogFragment") as AddBookmarkDialogFragment
        val view = dialog.requireView()
        // With the name field empty, saving shows a toast and the dialog stays open.
        view.findViewById<Button>(R.id.buttonSave).performClick()
        assertEquals("Bookmark name cannot be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        view.findViewById<android.widget.EditText>(R.id.bookmarkNameField).setText("Bee")
        view.findViewById<Button>(R.id.buttonSave).performClick()
        val repository = GlobalContext.get().get<WebViewRepository>()
        awaitUntil { runBlocking { repository.getBookmarks() }.isNotEmpty() }
        // Name Bee and the URL from the intent must be saved as exactly one bookmark.
        val bookmark = runBlocking { repository.getBookmarks() }.single()
        assertEquals("Bee" to "https://b.example/", bookmark.name to bookmark.url)

        // The bookmark screen must then list that one bookmark.
        val bookmarks = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        val list = bookmarks.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bookmarkRecyclerView)
        awaitUntil { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun bottomBarDrivesTheWebViewAndHoldsATappedButton() {
        val activity = open(Intent().putExtra("BOOKMARK_URL", "https://b.example/"))
        val web = activity.web()
        // Two history entries give the WebView somewhere to go back to.
        web.pushEntryToHistory("https://b.example/")
        web.pushEntryToHistory("https://c.example/")
        activity.tap(R.id.btnBack)
        assertEquals(1, web.goBackInvocations)
        // A tapped button is disabled at once and enabled again within a second of looper time.
        assertFalse(activity.findViewById<Button>(R.id.btnBack).isEnabled)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.findViewById<Button>(R.id.btnBack).isEnabled)
        activity.tap(R.id.btnForward)
        assertEquals(1, web.goForwardInvocations)
        activity.tap(R.id.btnReload)
        assertEquals(1, web.reloadInvocations)
        activity.tap(R.id.btnHome)
        // Home loads the same page as a start with no extra.
        assertEquals("https://www.google.com/", web.lastLoadedUrl)
    }

    @Test
    fun menuOpensEachScreen() {
        val activity = open()
        activity.tap(R.id.btnMenu)
        val popup = MainActivity::class.java.getDeclaredField("popupMenu").apply { isAccessible = true }.get(activity) as PopupMenu
        for ((item, screen) in listOf(R.id.menu_bookmarks to BookmarkActivity::class, R.id.menu_history to HistoryActivity::class,
                R.id.menu_contact to ContactActivity::class)) {
            // Each item must be handled and must start its screen; nextStartedActivity takes one
            // recorded intent per call, in order.
            assertTrue(popup.menu.performIdentifierAction(item, 0))
            assertEquals(screen.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun consentLeadsToAdsAndAFailedUpdateCheckIsLogged() {
        open()
        // The update check must fail and log under the MainActivity tag, and by then the ads log
        // line must be there too.
        awaitUntil { ShadowLog.getLogsForTag("MainActivity").any { it.msg.startsWith("App update check failed") } }
        assertNotNull(ShadowLog.getLogsForTag("MainActivity").find { it.msg.startsWith("Ads initialized") })
    }
}
