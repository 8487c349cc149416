/*
 * Shows a contact screen and turns taps on its images and media buttons into outgoing intents.
 * onCreate inflates the layout by hand and looks up each required child view, throwing a
 * NullPointerException that names the resource if one is absent. It then builds
 * ActivityContactBinding from the views it found and gives the root system-bar padding. Each
 * clickable view gets a ContactClickListener built from this activity and an index from 0 to 6.
 * The companion's static handlers forward to private click methods, which finish the activity or
 * start a dial, browser or email intent.
 */
package com.example.tinyzoneapp.presentation.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import com.example.tinyzoneapp.R
import com.example.tinyzoneapp.databinding.ActivityContactBinding
import com.example.tinyzoneapp.databinding.MediaButtonBinding

class ContactActivity : AppCompatActivity() {

    /**
     * Reading this before it is assigned in onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // It is inflated with no parent, so nothing is attached here; setContentView attaches the
        // root later.
        val contactView = layoutInflater.inflate(R.layout.activity_contact, null, false)

        // These lookups keep no result and only confirm the view exists, so a layout without
        // llHeader or tvHeader fails at startup.
        ViewBindings.findChildViewById<LinearLayout>(contactView, R.id.llHeader)
            ?: missingView(contactView, R.id.llHeader)
        ViewBindings.findChildViewById<TextView>(contactView, R.id.tvHeader)
            ?: missingView(contactView, R.id.tvHeader)

        val ivTop = ViewBindings.findChildViewById<ImageView>(contactView, R.id.ivTop)
            ?: missingView(contactView, R.id.ivTop)
        val ivRight = ViewBindings.findChildViewById<ImageView>(contactView, R.id.ivRight)
            ?: missingView(contactView, R.id.ivRight)
        val ivBottom = ViewBindings.findChildViewById<ImageView>(contactView, R.id.ivBottom)
            ?: missingView(contactView, R.id.ivBottom)

        // LinkedIn's inner button is looked up under media_icon_button_2 while the other three use
        // media_icon_button, so each included layout must carry the matching ID.
        val bInstagram = bindMediaButton(contactView, R.id.bInstagram, R.id.media_icon_button)
        val bLinkedIn = bindMediaButton(contactView, R.id.bLinkedIn, R.id.media_icon_button_2)
        val bWebsite = bindMediaButton(contactView, R.id.bWebsite, R.id.media_icon_button)
        val bUpwork = bindMediaButton(contactView, R.id.bUpwork, R.id.media_icon_button)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootLayout = contactView as ConstraintLayout

        ViewBindings.findChildViewById<LinearLayout>(contactView, R.id.llMedia)
            ?: missingView(contactView, R.id.llMedia)
        ViewBindings.findChildViewById<TextView>(contactView, R.id.tvMediaName)
            ?: missingView(contactView, R.id.tvMediaName)
        ViewBindings.findChildViewById<TextView>(contactView, R.id.tvTitle)
            ?: missingView(contactView, R.id.tvTitle)

        // The arguments are positional and must follow the constructor's parameter order; swapping
        // two ImageViews would still compile but would attach listeners to the wrong views.
        binding = ActivityContactBinding(
            rootLayout,
            ivTop,
            ivRight,
            ivBottom,
            bInstagram,
            bLinkedIn,
            bWebsite,
            bUpwork
        )
        setContentView(rootLayout)

        // Set up system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.clContact), ::applySystemBarInsets)

        // This must run after binding is assigned, since every listener setup reads a binding
        // field.
        onClickListners()

    }

    // Binds one included media button layout, checking its required child views
    private fun bindMediaButton(root: View, includeId: Int, buttonId: Int): MediaButtonBinding {
        // The lookup has two levels: the include is found under root, then the button, icon and
        // name inside it, so the same child IDs can repeat across the four includes. Only the
        // button is kept; the icon and name checks just fail fast.
        val include = ViewBindings.findChildViewById<View>(root, includeId)
            ?: missingView(root, includeId)
        val button = ViewBindings.findChildViewById<ImageButton>(include, buttonId)
            ?: missingView(include, buttonId)
        ViewBindings.findChildViewById<ImageView>(include, R.id.ivMediaIcon)
            ?: missingView(include, R.id.ivMediaIcon)
        ViewBindings.findChildViewById<TextView>(include, R.id.tvMediaName)
            ?: missingView(include, R.id.tvMediaName)
        return MediaButtonBinding(button)
    }

    /**
     * The Nothing return type lets callers place this after ?:, so each lookup's result is typed
     * non-null. The message uses getResourceName, so it shows the full resource name rather than a
     * raw integer.
     */
    private fun missingView(root: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Each listener gets this activity and a distinct index from 0 to 6; ContactClickListener
     * decides what an index triggers, so changing an index here changes which action that view
     * runs.
     */
    private fun onClickListners() {

        // Back button click
        binding.ivTop.setOnClickListener(ContactClickListener(this, 0))

        // Contact method buttons click
        binding.ivRight.setOnClickListener(ContactClickListener(this, 1))
        binding.ivBottom.setOnClickListener(ContactClickListener(this, 2))
        binding.bInstagram.mediaButton.setOnClickListener(ContactClickListener(this, 3))
        binding.bLinkedIn.mediaButton.setOnClickListener(ContactClickListener(this, 4))
        binding.bUpwork.mediaButton.setOnClickListener(ContactClickListener(this, 5))
        binding.bWebsite.mediaButton.setOnClickListener(ContactClickListener(this, 6))


    }

    private fun onInstagramClick() {
        openWebPage("https://www.instagram.com/example_user/?hl=en")
    }

    /**
     * This pads clContact by the system bar sizes; for example, a 24-pixel status bar gives a top
     * padding of 24. Returning the insets unchanged leaves them unconsumed for child views.
     */
    private fun applySystemBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    private fun onUpworkClick() {
        openWebPage("https://www.upwork.com/freelancers/~000000000000000000")
    }

    private fun onBackClick() {
        finish()
    }

    private fun onEmailClick() {
        sendEmail("contact@mail.example")
    }

    private fun onDialClick() {
        openDialer("+91 0000000000")
    }

    private fun onLinkedInClick() {
        openWebPage("https://www.linkedin.com/in/example-user/m")
    }

    private fun onWebsiteClick() {
        openWebPage("https://portfolio.example/")
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call.
     */
    private fun openDialer(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        startActivity(intent)
    }

    /**
     * ACTION_VIEW lets the system choose an app registered for the URL, such as a browser.
     */
    private fun openWebPage(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    /**
     * If no app handles the mailto URI, startActivity throws ActivityNotFoundException, which is
     * caught below so the user sees a short toast instead.
     */
    private fun sendEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No email app found", Toast.LENGTH_SHORT).show()
        }
    }

    // Entry points used by ContactClickListener.
    companion object {
        @JvmStatic fun handleBackClick(activity: ContactActivity, view: View) = activity.onBackClick()
        @JvmStatic fun handleDialClick(activity: ContactActivity, view: View) = activity.onDialClick()
        @JvmStatic fun handleEmailClick(activity: ContactActivity, view: View) = activity.onEmailClick()
        @JvmStatic fun handleInstagramClick(activity: ContactActivity, view: View) = activity.onInstagramClick()
        @JvmStatic fun handleLinkedInClick(activity: ContactActivity, view: View) = activity.onLinkedInClick()
        @JvmStatic fun handleUpworkClick(activity: ContactActivity, view: View) = activity.onUpworkClick()
        @JvmStatic fun handleWebsiteClick(activity: ContactActivity, view: View) = activity.onWebsiteClick()
    }

}
