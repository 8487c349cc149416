/*
 * Tests two dialog fragments shown over a ContactActivity host. The bookmark-name dialog rejects
 * an empty name with a toast and reports save or cancel to its listener. The two-button dialog
 * shows the texts and icon from its arguments, both when they are passed directly and after a
 * Parcel round trip, and hides what is missing. Every click is followed by draining the main
 * looper, so dismissals and toasts have happened before the asserts run.
 */
package com.example.tinyzoneapp.screens

import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.tinyzoneapp.AppTest
import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.dialog.view.DialogFragmentArguments
import com.example.tinyzoneapp.dialog.view.NewDialogFragment
import com.example.tinyzoneapp.presentation.ui.AddBookmarkDialogFragment
import com.example.tinyzoneapp.presentation.ui.ContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DialogsTest : AppTest() {
    /**
     * Listener calls in order; shared by the listeners each test creates.
     */
    private val calls = mutableListOf<String>()
    /**
     * Built on first use, inside the test.
     */
    private val host by lazy { Robolectric.buildActivity(ContactActivity::class.java).setup().get() }

    private fun show(dialog: DialogFragment): View {
        dialog.show(host.supportFragmentManager, "dialog")
        // Runs the show transaction now, so requireView has a view to return.
        host.supportFragmentManager.executePendingTransactions()
        return dialog.requireView()
    }

    private fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addBookmarkDialogSavesANameAndCancels() {
        val listener = object : AddBookmarkDialogFragment.ItemClickListner {
            override fun onCancel() { calls += "cancel" }
            override fun onSave(str: String) { calls += "save $str" }
        }
        val dialog = AddBookmarkDialogFragment(listener)
        val view = show(dialog)
        click(view, R.id.buttonSave)
        // An empty name shows a toast and the dialog stays.
        assertEquals("Bookmark name cannot be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)

        view.findViewById<EditText>(R.id.bookmarkNameField).setText("News")
        click(view, R.id.buttonSave)
        assertEquals(listOf("save News"), calls)
        // A valid name is passed to onSave and the dialog is dismissed.
        assertFalse(dialog.isAdded)

        val second = AddBookmarkDialogFragment(listener)
        click(show(second), R.id.buttonCancel)
        assertEquals(listOf("save News", "cancel"), calls)
        assertFalse(second.isAdded)
    }

    @Test
    fun twoButtonDialogShowsItsArgumentsAndEachButtonCallsItsListener() {
        val listener = object : NewDialogFragment.ItemClickListner {
            override fun leftClick() { calls += "left" }
            override fun rightClick() { calls += "right" }
        }
        // Positional order: title, left text, right text, heading, then the name of the icon
        // drawable, as the checks below map them.
        val arguments = DialogFragmentArguments("Clear all?", "No", "Yes", "Clear History", "delete_bookmark")
        // Writes the arguments and reads them back through a Parcel; the copy drives the second
        // round, so every field must survive the trip.
        val parcel = Parcel.obtain()
        arguments.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copied = DialogFragmentArguments.CREATOR.createFromParcel(parcel)

        // The first round uses the original arguments and the left button, the second the copy and
        // the right button.
        for ((args, button) in listOf(arguments to R.id.leftButton, copied to R.id.rightButton)) {
            val dialog = NewDialogFragment.getInstance(args, listener)
            val view = show(dialog)
            for ((id, text) in listOf(R.id.heading to "Clear History", R.id.title to "Clear all?", R.id.leftButton to "No", R.id.rightButton to "Yes")) {
                val textView = view.findViewById<TextView>(id)
                assertEquals(text, textView.text.toString())
                assertEquals(View.VISIBLE, textView.visibility)
            }
            // The icon comes from the drawable resource named by the last argument.
            assertEquals(R.drawable.delete_bookmark, shadowOf(view.findViewById<ImageView>(R.id.logo).drawable).createdFromResId)
            // Cleared so that only this round's click is counted.
            calls.clear()
            click(view, button)
            assertEquals(listOf(if (button == R.id.leftButton) "left" else "right"), calls)
            // Either button calls its listener and dismisses the dialog.
            assertFalse(dialog.isAdded)
        }
    }

    @Test
    fun twoButtonDialogLeavesMissingTextsHiddenAndFallsBackToTheAppIcon() {
        // Only a title is given; every other field takes its default.
        val view = show(NewDialogFragment.getInstance(DialogFragmentArguments(title = "Offline"), object : NewDialogFragment.ItemClickListner {
            override fun leftClick() {}
            override fun rightClick() {}
        }))
        // With no heading, the heading view is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.heading).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.title).visibility)
        // With no icon name, the launcher icon is shown.
        assertEquals(R.mipmap.ic_launcher, shadowOf(view.findViewById<ImageView>(R.id.logo).drawable).createdFromResId)
    }
}
