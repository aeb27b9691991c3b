/*
 * Robolectric tests that drive the admin NFC actions on HomeActivity (write, read, erase,
 * test-card creation and the NFC status box) by dispatching tags through the shadowed NFC adapter
 * and reading a backend over HTTP. Each test signs in as admin and, where needed, holds a rider
 * using the event, class and search controls. It then taps a card, clicks an action, and checks
 * the banner text, the text left on the card and what search_rider.php returns for the card's UID.
 * NdefCardShadow's static cards and readOnly collections persist across tests, so the @Before
 * method clears them before each one.
 */
package com.torravo.timing

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torravo.timing.stubs.NdefCardShadow
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdminNfcCardTest {
    private lateinit var adapter: NfcAdapter
    private lateinit var home: HomeActivity

    @Before
    fun signInWithNfcOn() {
        // Clearing comes before installing NFC and signing in, so no card content from an earlier
        // test is visible when the screen starts.
        NdefCardShadow.cards.clear()
        NdefCardShadow.readOnly.clear()
        adapter = installNfc(enabled = true)
        home = signIn("admin", "admin123") as HomeActivity
    }

    private fun tap(tag: Tag) = adapter.tap(tag)

    /**
     * Reads back the first NDEF record's text, or "" when the card holds no message.
     */
    private fun cardText(tag: Tag): String {
        val ndef = Ndef.get(tag)!!
        ndef.connect()
        val payload = ndef.ndefMessage?.records?.first()?.payload ?: return ""
        ndef.close()
        // An NDEF text record payload starts with a status byte and then the language code. For
        // the "en" records used here that is 1 + 2 = 3 bytes to skip before the UTF-8 text.
        return String(payload, 3, payload.size - 3, Charsets.UTF_8)
    }

    private fun holdRider(eventClass: String, query: String) = home.holdRider(eventClass, query)

    @Test
    fun writeStoresRiderOnBlankCardAndItsUidOnServer() {
        // Clicking write before any rider is held only warns.
        home.click(R.id.btnTulisNfc)
        assertEquals("Silakan cari dan tampilkan data rider terlebih dahulu!", bannerText())

        val blank = card(0x04, 0x11, 0x22, 0x33)
        holdRider("FFA 250cc Open", "41")
        tap(blank)
        home.click(R.id.btnTulisNfc)
        // The write and the server update finish asynchronously, so the banner is polled rather
        // than read once.
        idleUntil("the write to finish") { bannerText()!!.startsWith("✅ Seluruh Data Rider") }
        assertEquals("REG_ID:REG-1201|START:41|NAME:Ginanjar Rahayu|CLASS:FFA 250cc Open", cardText(blank))
        // %3A is an encoded colon, so this asks the server which rider owns UID 04:11:22:33.
        assertEquals("REG-1201", backend("search_rider.php", "query=04%3A11%3A22%3A33").getJSONObject("rider").getString("reg_id"))

        // A second write to the same card is refused because the card is no longer blank.
        holdRider("FFA 250cc Open", "41")
        tap(blank)
        home.click(R.id.btnTulisNfc)
        assertTrue(bannerText()!!.contains("sudah berisi data rider"))

        // Read-only keys are the UID bytes as uppercase hex with no separators. Writing to this
        // card fails, the rider box stays up, and the server never learns the UID.
        NdefCardShadow.readOnly += "04444444"
        tap(card(0x04, 0x44, 0x44, 0x44))
        home.click(R.id.btnTulisNfc)
        assertTrue(bannerText()!!.startsWith("⚠️ Gagal menulis data ke Kartu NFC"))
        assertTrue(home.isShown(R.id.layoutValidRiderData))
        assertFalse(backend("search_rider.php", "query=04%3A44%3A44%3A44").getBoolean("success"))
    }

    @Test
    fun readShowsTheRiderOfTheCardUid() {
        home.click(R.id.btnBacaNfc)
        // Reading before any card is tapped only prompts.
        assertEquals("Silakan tempelkan Kartu NFC ke HP Anda terlebih dahulu untuk membaca!", bannerText())

        tap(card(0x04, 0xA1, 0xB2, 0xC3))
        home.click(R.id.btnBacaNfc)
        idleUntil("the rider box") { home.isShown(R.id.layoutValidRiderData) }
        assertEquals("Budi Santosa", home.text(R.id.tvRiderName))
        assertEquals("5", home.text(R.id.tvRiderStartNo))
    }

    @Test
    fun eraseEmptiesCardAndClearsUidOnServer() {
        home.click(R.id.btnHapusNfc)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmEraseCard)!!.performClick()
        // Erasing with no card tapped fails only after the confirm button in the dialog is
        // pressed.
        assertTrue(bannerText()!!.startsWith("⚠️ Gagal mengosongkan Kartu NFC"))

        val written = card(0x04, 0xE1, 0xE2, 0xE3)
        // Pre-loads card memory under the same separator-free hex key, so the tapped card starts
        // non-blank.
        NdefCardShadow.cards["04E1E2E3"] = NdefMessage(arrayOf(NdefRecord.createTextRecord("en", "REG_ID:REG-1203|START:43")))
        tap(written)
        home.click(R.id.btnHapusNfc)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmEraseCard)!!.performClick()
        // The card is already empty right after confirming, while the server-side clear is awaited
        // through the banner.
        assertEquals("", cardText(written))
        idleUntil("the server to drop the UID") { bannerText()!!.startsWith("✅ Berhasil mengosongkan") }
        assertFalse(backend("search_rider.php", "query=04%3AE1%3AE2%3AE3").getBoolean("success"))
    }

    @Test
    fun testCardIsWrittenOnlyOnBlankCard() {
        val blank = card(0x04, 0x55, 0x66, 0x77)
        // Here the dialog opens first and the tap comes while it shows. The read-only case below
        // taps first and clicks after, so both orders are exercised.
        home.click(R.id.btnBuatKartuTestNfc)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tap(blank)
        assertEquals("Kartu Test NFC berhasil dibuat.", bannerText())
        assertTrue(cardText(blank).startsWith("REG_ID:REG-TEST-000|START:00"))

        val used = card(0x04, 0x01, 0x02, 0x03)
        NdefCardShadow.cards["04010203"] = NdefMessage(arrayOf(NdefRecord.createTextRecord("en", "REG_ID:REG-1001")))
        home.click(R.id.btnBuatKartuTestNfc)
        tap(used)
        assertEquals("Kartu NFC berisi data lain.", bannerText())
        // A card with other data is refused and left exactly as it was.
        assertEquals("REG_ID:REG-1001", cardText(used))

        NdefCardShadow.readOnly += "04999999"
        tap(card(0x04, 0x99, 0x99, 0x99))
        home.click(R.id.btnBuatKartuTestNfc)
        assertEquals("Kartu Test NFC gagal dibuat.", bannerText())
    }

    @Test
    fun nfcStatusBoxShowsReadyHeldAndResets() {
        val status = { home.text(R.id.tvStatusReadyNfc) }
        assertEquals("NFC aktif. Silahkan Tempelkan Kartu NFC.", status())
        // A tapped card switches the status to "detected" on its own, without any button.
        tap(card(0x04, 0x09, 0x09, 0x09))
        assertEquals("Terdeteksi. Data siap dimasukkan ke kartu NFC.", status())
        // idleFor moves the main looper clock 5.5 seconds forward and runs the delayed tasks due
        // in that span, which restores the ready text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        assertEquals("NFC aktif. Silahkan Tempelkan Kartu NFC.", status())
    }
}

/**
 * Dispatches the tag and then drains the main looper, so work the activity posts from its tag
 * callback has run before the caller asserts.
 */
private fun NfcAdapter.tap(tag: Tag) {
    shadowOf(this).dispatchTagDiscovered(tag)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Chooses the event and class, searches, and waits until the valid-rider box is shown. Write tests
 * depend on this state.
 */
private fun AppCompatActivity.holdRider(eventClass: String, query: String) {
    choose(R.id.spinnerEvent, "Jawa Barat Enduro Championship 2026")
    choose(R.id.spinnerKelas, eventClass)
    type(R.id.etSearchRider, query)
    click(R.id.btnSearchRider)
    idleUntil("the rider box") { isShown(R.id.layoutValidRiderData) }
}

/**
 * An extra instrumented package gives this class a sandbox of its own, so ApiConfig is first read
 * here, pointing at a second backend stand-in that the test stops once the rider and card are held.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.torravo.timing.serverdown"])
class AdminNfcServerGoneTest {
    @Test
    fun writeAndEraseReportTheServerFailure() {
        // The previous value is kept so the finally block can put it back for later tests.
        val setting = System.getProperty("api.base.url")
        // A second backend process on its own port, so stopping it leaves the shared one running.
        val server = ProcessBuilder("python3", "stubs/backend.py", "--port", "18766").start()
        System.setProperty("api.base.url", "http://127.0.0.1:18766/api/")
        try {
            NdefCardShadow.cards.clear()
            val adapter = installNfc(enabled = true)
            // Waits until the new process answers before signing in, because the app would
            // otherwise start against a server that is not listening yet.
            idleUntil("the second stand-in") { runCatching { backend("admin_events.php") }.isSuccess }
            val home = signIn("admin", "admin123")
            home.holdRider("FFA 250cc Open", "41")
            adapter.tap(card(0x04, 0x31, 0x32, 0x33))
            // The server is stopped only after the rider is loaded and the card tapped. The card
            // write still succeeds, and only the UID update or clear fails.
            server.destroy()
            server.waitFor()

            home.click(R.id.btnTulisNfc)
            idleUntil("the update to fail") { bannerText()!!.startsWith("⚠️ Kartu NFC sudah ditulis, tetapi UID gagal") }
            // A failed UID update keeps the rider box visible.
            assertTrue(home.isShown(R.id.layoutValidRiderData))

            home.click(R.id.btnHapusNfc)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmEraseCard)!!.performClick()
            idleUntil("the clear to fail") { bannerText()!!.startsWith("⚠️ Kartu NFC sudah dikosongkan, tetapi UID gagal") }
        } finally {
            server.destroy()
            // Runs even when an assertion fails, so later tests see the original base URL.
            System.setProperty("api.base.url", setting)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class AdminNfcOffTest {
    @Test
    fun nfcOffShowsItsStateAndTheBoxOpensSettings() {
        // NFC is turned off before sign-in, so the screen starts in the off state.
        installNfc(enabled = false)
        val home = signIn("admin", "admin123")
        assertTrue(home.text(R.id.tvStatusReadyNfc).startsWith("Fitur NFC anda belum aktif"))
        home.click(R.id.cardNfcStatusBox)
        // Clicking the box starts the system NFC settings screen, checked by the intent's action.
        val opened: Intent = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_NFC_SETTINGS, opened.action)
        assertFalse(home.isShown(R.id.layoutValidRiderData))
    }
}
