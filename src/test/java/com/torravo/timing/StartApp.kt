/*
 * Launches whatever activity the package's launch intent names and prints every visible text on
 * it. When start.user is set, it signs in and waits for either a started activity or a banner. It
 * then prints the next screen or the banner text.
 */
package com.torravo.timing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start (see README): starts the manifest's launcher activity under Robolectric, as the host
 * would, and prints what the screen shows. With -Dstart.user and -Dstart.password it signs in and
 * prints the home screen it lands on. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher class comes from the launch intent, so it follows the manifest rather than
        // a class named in code.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
        val screen = Robolectric.buildActivity(launcher, launch).setup().get()
        printScreen(screen)

        val user = System.getProperty("start.user").orEmpty()
        if (user.isEmpty()) return
        screen.type(R.id.etUsernameOrEmail, user)
        screen.type(R.id.etPassword, System.getProperty("start.password").orEmpty())
        screen.click(R.id.btnLogin)
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity below can
        // still take it.
        idleUntil("an answer from the server") { shadowOf(screen).peekNextStartedActivity() != null || bannerText() != null }
        val next = shadowOf(screen).nextStartedActivity
        if (next == null) {
            println("Banner: ${bannerText()}")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<AppCompatActivity>, next).setup().get()
        // Thirty rounds of idling with 50 ms sleeps give about 1.5 seconds for background replies
        // to reach the home screen before it is printed.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        printScreen(home)
    }

    private fun printScreen(activity: Activity) {
        println("== ${activity.javaClass.simpleName} ==")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // Returning here skips a hidden view's whole subtree.
        if (view.visibility != View.VISIBLE) return
        when {
            // TextInputLayout is a ViewGroup, so it is checked first and printed as hint and text
            // instead of being walked into.
            view is TextInputLayout -> println("[${view.hint}] ${view.editText?.text}")
            view is TextView && view.text.isNotBlank() -> println(view.text)
            view is ViewGroup -> for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}
