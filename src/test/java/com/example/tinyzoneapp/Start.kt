/*
 * Walks the app's chain of activities by intent. It finds the launcher activity through the
 * package manager, builds it and runs its setup, and lets two seconds of looper time pass. It then
 * logs the WebView's URL if the screen has one and follows the next intent that was started, until
 * no intent is started.
 */
package com.example.tinyzoneapp

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: runs the app as a phone would, from the manifest's launcher activity past the splash
 * delay into the main screen, and prints each screen that shows. `mvn -q test -Dtest=Start`
 */
class Start : AppTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test unless exactly one launcher activity answers for the package.
        var intent: Intent? = launcher.setClassName(app, app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            // Moves the main looper 2000 ms ahead in simulated time, so delayed posts due in that
            // span run.
            shadowOf(app.mainLooper).idleFor(Duration.ofMillis(2000))
            val webView = activity.findViewById<WebView?>(R.id.webView)
            println("Showing: ${screen.simpleName}" + (webView?.let { ", loaded ${it.url}" } ?: ""))
            // null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
