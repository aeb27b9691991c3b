/*
 * Exercises the panitia home screens after a real sign-in. openHome installs an enabled NFC
 * adapter, optionally removes the network, signs in and waits for the loading overlay to hide.
 * Later steps feed NFC taps, QR results or typed start numbers into that screen. Each recorded
 * timing is read back from the pending_logs_list JSON array in the PanitiaLogsStorage preferences.
 * Whether a record reached the server is checked by posting it again through backend and expecting
 * is_duplicate.
 */
package com.torravo.timing

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PanitiaScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val logsPrefs get() = app.getSharedPreferences("PanitiaLogsStorage", Context.MODE_PRIVATE)
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)
    /**
     * This stays null until openHome installs NFC, so openHome must run before any tap is
     * dispatched.
     */
    private var adapter: NfcAdapter? = null

    private fun openHome(user: String, online: Boolean = true): AppCompatActivity {
        // NFC is installed before signIn builds the home activity, because installNfc has to run
        // before an activity exists.
        adapter = installNfc(enabled = true)
        // Clearing the active network before the home screen starts makes it begin in the offline
        // state.
        if (!online) shadowOf(connectivity).setActiveNetworkInfo(null)
        val home = signIn(user, "panitia123")
        // The overlay hides once the assignment's riders are loaded, so taps made after this can
        // find them.
        idleUntil("the assignment's riders") { !home.isShown(R.id.layoutPanitiaLoadingOverlay) }
        return home
    }

    /**
     * A missing key reads as an empty JSON array, so having no stored records gives an empty list.
     */
    private fun logs(): List<JSONObject> = JSONArray(logsPrefs.getString("pending_logs_list", "[]")).let { a ->
        (0 until a.length()).map { a.getJSONObject(it) }
    }

    private fun confirmDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The looper is idled between the tag and the click so that the confirmation dialog exists
     * when it is looked up.
     */
    private fun tapAndConfirm(vararg uid: Int) {
        shadowOf(adapter).dispatchTagDiscovered(card(*uid))
        shadowOf(Looper.getMainLooper()).idle()
        confirmDialog().findViewById<View>(R.id.btnConfirmTap)!!.performClick()
    }

    @Test
    fun bottomNavigationSwitchesFragmentsAndHighlight() {
        val home = openHome("panitia1")
        val active = Color.parseColor("#FF5500")
        assertEquals(active, home.view<TextView>(R.id.tvNavBeranda).currentTextColor)
        // The loop ends on Beranda, so switching back to the first fragment is checked as well.
        for ((nav, fragment, label) in listOf(
            Triple(R.id.navPanitiaLaporan, PanitiaLaporanFragment::class.java, R.id.tvNavLaporan),
            Triple(R.id.navPanitiaAkun, PanitiaAkunFragment::class.java, R.id.tvNavAkun),
            Triple(R.id.navPanitiaBeranda, PanitiaBerandaFragment::class.java, R.id.tvNavBeranda))) {
            home.click(nav)
            // Idling lets the fragment transaction commit before the container is inspected.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(fragment, home.supportFragmentManager.findFragmentById(R.id.panitiaFragmentContainer)!!.javaClass)
            val labels = listOf(R.id.tvNavBeranda, R.id.tvNavLaporan, R.id.tvNavAkun)
            // Exactly one label, the current one, may carry the highlight colour.
            assertEquals(listOf(label), labels.filter { home.view<TextView>(it).currentTextColor == active })
        }
    }

    @Test
    fun berandaShowsAssignmentTickingClockAndNfcCard() {
        val home = openHome("panitia1")
        assertEquals("Jawa Barat Enduro Championship 2026", home.text(R.id.tvPanitiaEventTitle))
        assertEquals("CP 1 - Hutan Pinus | Kelas: Adventure", home.text(R.id.tvPanitiaAssignmentSubtitle))
        assertEquals("WIB", home.text(R.id.tvTimezoneBadge))
        assertEquals("ONLINE", home.text(R.id.tvBerandaNetworkBadge))
        assertTrue(home.isShown(R.id.cardNfcStatus))
        assertFalse(home.isShown(R.id.cardQrScanner))
        assertEquals("NFC Siap", home.text(R.id.tvNfcTitle))

        // The clock text must parse as a LocalTime within five seconds of the current time in the
        // WIB zone shown on the badge.
        val first = home.text(R.id.tvServerClock)
        val shown = LocalTime.parse(first)
        val jakarta = LocalTime.now(ZoneId.of("Asia/Jakarta"))
        assertTrue(Math.abs(Duration.between(shown, jakarta).seconds) < 5)
        // The real sleep lets the wall-clock second change, and idleFor advances the main looper
        // one second so that any delayed update due by then runs.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(first, home.text(R.id.tvServerClock))
    }

    @Test
    fun berandaInQrModeShowsScannerZoneAndOfflineBadge() {
        // panitia3 times by QR in WIT, so the clock is compared against Asia/Jayapura time; the
        // badge reads OFFLINE because the network was removed.
        val home = openHome("panitia3", online = false)
        assertTrue(home.isShown(R.id.cardQrScanner))
        assertFalse(home.isShown(R.id.cardNfcStatus))
        assertEquals("WIT", home.text(R.id.tvTimezoneBadge))
        assertEquals("OFFLINE", home.text(R.id.tvBerandaNetworkBadge))
        val jayapura = LocalTime.now(ZoneId.of("Asia/Jayapura"))
        assertTrue(Math.abs(Duration.between(LocalTime.parse(home.text(R.id.tvServerClock)), jayapura).seconds) < 5)
    }

    @Test
    fun nfcTapConfirmedIsStoredAndSentWhenOnline() {
        val home = openHome("panitia1")
        // This UID is expected to belong to a registered rider, so a confirmation dialog naming
        // the rider and the checkpoint opens.
        shadowOf(adapter).dispatchTagDiscovered(card(0x04, 0xA1, 0xB2, 0xC3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Budi Santosa", confirmDialog().findViewById<TextView>(R.id.tvConfirmRiderName)!!.text)
        assertEquals("CP 1 - Hutan Pinus", confirmDialog().findViewById<TextView>(R.id.tvConfirmCheckpoint)!!.text)
        confirmDialog().findViewById<View>(R.id.btnConfirmTap)!!.performClick()

        // Calling single() also asserts that one confirmed tap stores exactly one record.
        val log = logs().single()
        assertEquals(listOf("REG-1001", "IN", "101", "1", "201"),
            listOf("reg_id", "tap_type", "checkpoint_id", "event_id", "marshal_id").map { log.getString(it) })
        // The record is marked SENT only after the upload answers, so the looper is polled until
        // that happens.
        idleUntil("the record to be sent") { logs().single().getString("status") == "SENT" }
        // Posting the same record again returns is_duplicate, which shows that the first upload
        // was stored.
        assertTrue(backend("save_checkpoint_log.php", body = log.toString()).getBoolean("is_duplicate"))
        assertFalse(home.isFinishing)
    }

    @Test
    fun offlineCancelledAndUnknownTaps() {
        openHome("panitia1", online = false)
        shadowOf(adapter).dispatchTagDiscovered(card(0x04, 0xB2, 0xC3, 0xD4))
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling the dialog must store nothing.
        confirmDialog().findViewById<View>(R.id.btnCancelTap)!!.performClick()
        assertTrue(logs().isEmpty())

        // A UID not linked to any rider yields a banner and no record.
        shadowOf(adapter).dispatchTagDiscovered(card(0x04, 0x77, 0x77, 0x77))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bannerText()!!.contains("belum terhubung"))
        assertTrue(logs().isEmpty())

        tapAndConfirm(0x04, 0xB2, 0xC3, 0xD4)
        shadowOf(Looper.getMainLooper()).idle()
        // While offline, the confirmed tap is kept with status PENDING.
        assertEquals("PENDING", logs().single().getString("status"))
        assertEquals("REG-1002", logs().single().getString("reg_id"))
    }

    @Test
    fun qrScanAndTypedStartNumberRecordTheirRider() {
        val qr = openHome("panitia3")
        val scanner = qr.view<View>(R.id.barcodeScannerView)
        // The scanner's private callback field is read by reflection so that decoded results can
        // be fed in without a camera.
        val callback = ReflectionHelpers.getField<BarcodeCallback>(scanner, "callback")
        callback.barcodeResult(BarcodeResult(Result("QR-UNKNOWN", null, null, BarcodeFormat.QR_CODE), null))
        assertTrue(bannerText()!!.contains("tidak terdaftar"))
        callback.barcodeResult(BarcodeResult(Result("QR-9001", null, null, BarcodeFormat.QR_CODE), null))
        // A registered code opens the same confirmation dialog as an NFC tap.
        confirmDialog().findViewById<View>(R.id.btnConfirmTap)!!.performClick()
        assertEquals(listOf("REG-3001"), logs().map { it.getString("reg_id") })

        qr.click(R.id.btnInputStartNo)
        val input = ShadowDialog.getLatestDialog()
        // A start number missing from the rider list gives a not-found banner and leaves the
        // dialog open for another try.
        input.findViewById<TextView>(R.id.etDialogStartNo)!!.text = "999"
        input.findViewById<View>(R.id.btnCheckRider)!!.performClick()
        assertTrue(bannerText()!!.contains("999 tidak ditemukan"))
        input.findViewById<TextView>(R.id.etDialogStartNo)!!.text = "10"
        input.findViewById<View>(R.id.btnCheckRider)!!.performClick()
        assertEquals("Kevin Wanggai", input.findViewById<TextView>(R.id.tvResultRiderName)!!.text)
        // Confirming the found rider leads to the usual tap confirmation, and the new record is
        // appended after the QR one.
        input.findViewById<View>(R.id.btnConfirmTiming)!!.performClick()
        confirmDialog().findViewById<View>(R.id.btnConfirmTap)!!.performClick()
        assertEquals(listOf("REG-3001", "REG-3002"), logs().map { it.getString("reg_id") })
    }

    @Test
    fun restZoneAlternatesInAndOut() {
        openHome("panitia2", online = false)
        // At this assignment, taps on the same card alternate, so three taps store IN, OUT and IN
        // in that order.
        tapAndConfirm(0x04, 0xA1, 0xB2, 0xC3)
        tapAndConfirm(0x04, 0xA1, 0xB2, 0xC3)
        tapAndConfirm(0x04, 0xA1, 0xB2, 0xC3)
        assertEquals(listOf("IN", "OUT", "IN"), logs().map { it.getString("tap_type") })
    }

    @Test
    fun laporanPagesAndSendsPendingLogs() {
        val records = JSONArray()
        // This builds twelve pending records. i % 4 + 1 cycles the reg ids from 1001 to 1004, the
        // first four records are IN, and i / 4 puts records 0-3, 4-7 and 8-11 on checkpoints 102,
        // 103 and 104.
        for (i in 0 until 12) {
            records.put(JSONObject().put("device_identifier", "UNKNOWN_DEVICE").put("reg_id", "REG-100${i % 4 + 1}")
                .put("start_number", "$i").put("rider_name", "Rider $i").put("tap_type", if (i < 4) "IN" else "OUT")
                .put("recorded_at", "2026-12-20 08:00:$i").put("status", "PENDING").put("event_id", "1")
                .put("checkpoint_id", "${102 + i / 4}").put("class_id", "11").put("marshal_id", "202"))
        }
        // The records are stored before signing in so that the report screen finds them on its
        // first load.
        logsPrefs.edit().putString("pending_logs_list", records.toString()).apply()
        val home = openHome("panitia2", online = false)
        home.click(R.id.navPanitiaLaporan)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("12 Data", home.text(R.id.tvCountUnsent))
        // The first page holds ten records, and the table has two further rows besides them.
        assertEquals(2 + 10, home.view<TableLayout>(R.id.tableLogs).childCount)
        home.click(R.id.btnNextPage)
        // Twelve records at ten per page leave records 11 and 12 on page two.
        assertEquals("Menampilkan 11 - 12 dari 12 Data", home.text(R.id.tvShowingInfo))

        home.click(R.id.btnSendData)
        // With no network, the send button only warns and sends nothing.
        assertEquals("⚠️ Perangkat Anda tidak terhubung ke internet.", bannerText())

        // Reporting a connected mobile network lets the next send go out.
        shadowOf(connectivity).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true))
        home.click(R.id.btnSendData)
        idleUntil("the logs to be sent") { home.text(R.id.tvCountSent) == "12 Data" }
        assertEquals("0 Data", home.text(R.id.tvCountUnsent))
        // Re-posting the last record returns is_duplicate, so all twelve records reached the
        // backend.
        assertTrue(backend("save_checkpoint_log.php", body = records.getJSONObject(11).toString()).getBoolean("is_duplicate"))
        // Switching to the sent list starts paging again at record 1.
        home.click(R.id.cardSent)
        assertEquals("Menampilkan 1 - 10 dari 12 Data", home.text(R.id.tvShowingInfo))

        home.click(R.id.btnSendData)
        // With nothing left unsent, sending only shows the all-sent banner.
        assertEquals("✅ Seluruh data pencatatan waktu sudah terkirim ke database.", bannerText())
    }

    @Test
    fun akunShowsAccountAndLogsOutWithReason() {
        val home = openHome("panitia3")
        home.click(R.id.navPanitiaAkun)
        // This is a lambda, so each call asks the backend again for this marshal's active device
        // count.
        val devices = { backend("panitia_account_info.php", "marshal_id=203").getJSONObject("data").getInt("active_devices") }
        val before = devices()
        // The screen is expected to show the backend's current count out of a limit of three.
        idleUntil("the account data") { home.text(R.id.tvPanitiaDeviceCount) == "$before dari 3 Perangkat Aktif" }
        assertEquals("panitia3", home.text(R.id.tvPanitiaUsername))
        assertEquals("Finish QR | Kelas: Grasstrack Open", home.text(R.id.tvPanitiaCpId))

        home.click(R.id.btnLogoutPanitia)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btnConfirmFinalLogout)!!.performClick()
        // Confirming without choosing a reason only shows a toast.
        assertEquals("Silakan pilih alasan keluar terlebih dahulu", ShadowToast.getTextOfLatestToast())
        // The item at position 4 is the one that reveals the other-reason field.
        sheet.findViewById<Spinner>(R.id.spinnerLogoutReason)!!.setSelection(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tilOtherReason)!!.visibility)
        sheet.findViewById<View>(R.id.btnConfirmFinalLogout)!!.performClick()
        assertEquals("Silakan isi penjelasan alasan lainnya terlebih dahulu", ShadowToast.getTextOfLatestToast())
        // Each refused confirmation leaves the session stored.
        assertTrue(SessionManager(app).isLoggedIn())

        sheet.findViewById<TextView>(R.id.etOtherReasonDetails)!!.text = "Baterai habis"
        sheet.findViewById<View>(R.id.btnConfirmFinalLogout)!!.performClick()
        // With both a reason and details given, the session is cleared and MainActivity is
        // started.
        assertFalse(SessionManager(app).isLoggedIn())
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Logging out is expected to lower the backend's active count by one, which is polled
        // until it shows.
        idleUntil("the device count to drop") { devices() == before - 1 }
    }
}
