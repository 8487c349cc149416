/*
 * Runs app tests under Robolectric and gives them two waits. awaitUntil polls a condition while
 * draining the main looper, and idle runs an action on a view model and then waits for all its
 * coroutines.
 */
package com.example.tinyzoneapp

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Base of the tests that run the app: each test gets a new MyApplication, which starts Koin again. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun stopApp() {
        // Without this, the next test's application would find Koin already started.
        stopKoin()
    }

    /** Runs the main looper until [done] holds: Room works on its own threads and posts results to the main one. */
    fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Fails after about five seconds instead of hanging; the 10 ms sleep gives background
            // threads time to post.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Calls [action], then idles until every coroutine the view model launched has finished. */
    fun <T : ViewModel> T.idle(action: T.() -> Unit) {
        action()
        // Each running launch on viewModelScope is a child of its job, so none left means every
        // launched block, including ones started from inside another, has finished.
        awaitUntil { viewModelScope.coroutineContext.job.children.none() }
    }
}
