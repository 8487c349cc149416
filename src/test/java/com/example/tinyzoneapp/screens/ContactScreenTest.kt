/*
 * Clicks each contact button in turn and checks the action of the intent it starts and the start
 * of that intent's data URI. Clicking the top icon must finish the activity.
 */
package com.example.tinyzoneapp.screens

import android.content.Intent
import android.view.View
import com.example.tinyzoneapp.AppTest
import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.presentation.ui.ContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ContactScreenTest : AppTest() {
    @Test
    fun eachButtonStartsItsIntentAndBackFinishes() {
        val activity = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        // Social buttons sit inside included layouts, so the button is looked up within the
        // include; the LinkedIn one uses a second button id.
        fun media(include: Int, button: Int = R.id.media_icon_button) =
            activity.findViewById<View>(include).findViewById<View>(button)
        val expected = listOf(
            activity.findViewById<View>(R.id.ivRight) to (Intent.ACTION_DIAL to "tel:"),
            activity.findViewById<View>(R.id.ivBottom) to (Intent.ACTION_SENDTO to "mailto:"),
            media(R.id.bInstagram) to (Intent.ACTION_VIEW to "https://www.instagram.com/"),
            media(R.id.bLinkedIn, R.id.media_icon_button_2) to (Intent.ACTION_VIEW to "https://www.linkedin.com/"),
            media(R.id.bWebsite) to (Intent.ACTION_VIEW to "https://portfolio.example/"),
            media(R.id.bUpwork) to (Intent.ACTION_VIEW to "https://www.upwork.com/"),
        )
        for ((button, intent) in expected) {
            button.performClick()
            // nextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent its own click started.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(intent.first, started.action)
            // Only a prefix is compared, so the number, address or path after it may differ.
            assertTrue(started.dataString, started.dataString!!.startsWith(intent.second))
        }

        activity.findViewById<View>(R.id.ivTop).performClick()
        assertTrue(activity.isFinishing)
    }
}
