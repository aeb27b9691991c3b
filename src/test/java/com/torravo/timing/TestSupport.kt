package com.torravo.timing

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds: replies from the stand-in arrive on executor threads. */
fun idleUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** The text of the latest red/green top banner (a custom-view toast). */
fun bannerText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvToastBannerMessage)?.text?.toString()

fun <T : View> AppCompatActivity.view(id: Int): T = findViewById<T>(id)!!

fun AppCompatActivity.text(id: Int): String = view<TextView>(id).text.toString()

fun AppCompatActivity.click(id: Int) { view<View>(id).performClick() }

fun AppCompatActivity.type(id: Int, value: String) { view<EditText>(id).setText(value) }

/** Starts the launcher activity, signs in as a user would and returns the home screen it opens. */
fun signIn(user: String, password: String): AppCompatActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.type(R.id.etUsernameOrEmail, user)
    main.type(R.id.etPassword, password)
    main.click(R.id.btnLogin)
    var next: Intent? = null
    idleUntil("the home screen") { next = shadowOf(main).nextStartedActivity; next != null }
    @Suppress("UNCHECKED_CAST")
    val home = Class.forName(next!!.component!!.className) as Class<AppCompatActivity>
    return Robolectric.buildActivity(home, next).setup().get()
}

/** Gives the device an NFC adapter (before an activity is built), switched on or off. */
fun installNfc(enabled: Boolean): NfcAdapter {
    val context = RuntimeEnvironment.getApplication()
    shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    val adapter = NfcAdapter.getDefaultAdapter(context)
    shadowOf(adapter).setEnabled(enabled)
    return adapter
}

/** A writable NDEF card with the given UID bytes; its content lives in NdefCardShadow. */
fun card(vararg uid: Int): Tag {
    val extras = Bundle().apply {
        putInt("ndefmaxlength", 1024)
        putInt("ndefcardstate", 2)
        putInt("ndeftype", 2)
    }
    return Tag.createMockTag(uid.map { it.toByte() }.toByteArray(), intArrayOf(TagTechnology.NDEF), arrayOf(extras), 0L)
}

/** Picks the spinner item with this text, as a user would. */
fun AppCompatActivity.choose(spinnerId: Int, item: String) {
    val spinner = view<android.widget.Spinner>(spinnerId)
    idleUntil("'$item' in the list") { (0 until (spinner.adapter?.count ?: 0)).any { spinner.adapter.getItem(it) == item } }
    spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == item })
    shadowOf(Looper.getMainLooper()).idle()
}

fun AppCompatActivity.isShown(id: Int): Boolean = view<View>(id).visibility == View.VISIBLE

/** Asks the backend stand-in directly, for checking what it holds. */
fun backend(script: String, query: String = "", body: String? = null): org.json.JSONObject {
    val conn = java.net.URL("${ApiConfig.BASE_URL}$script?$query").openConnection() as java.net.HttpURLConnection
    if (body != null) {
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write(body.toByteArray()) }
    }
    return org.json.JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
}
