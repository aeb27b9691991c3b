/*
 * Shows a checkpoint marshal's assignment with a once-a-second server clock, and records riders
 * passing the checkpoint. Riders are looked up in a locally cached list by NFC card UID, by
 * scanned QR code or by typed start number. onViewCreated loads the cached list from
 * SharedPreferences, then refreshes it, the server time offset and the event date from the sync
 * endpoint on a single background thread. onResume starts either the barcode scanner or NFC reader
 * mode according to the session's timing method, and onPause stops the same one. Every match goes
 * through showConfirmTapDialog, whose confirm button appends a PENDING record to pending_logs_list
 * and, when a network is up, posts it and flips it to SENT once the server accepts it.
 */
package com.torravo.timing

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.journeyapps.barcodescanner.BarcodeCallback
import com.torravo.timing.databinding.DialogConfirmPanitiaTapBinding
import com.torravo.timing.databinding.DialogInputStartNoBinding
import com.torravo.timing.databinding.FragmentPanitiaBerandaBinding
import com.torravo.timing.databinding.ToastTopBannerBinding
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * Beranda Panitia: the assignment, the server clock, the network badge and the NFC card or QR
 * scanner by the session's timing method. A rider found by card, code or start number is recorded
 * at this checkpoint through the confirm dialog.
 */
class PanitiaBerandaFragment : Fragment(), NfcAdapter.ReaderCallback {

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that can land after the view
     * is gone read _binding and return early instead of going through binding, which would throw.
     */
    private var _binding: FragmentPanitiaBerandaBinding? = null
    private val binding get() = _binding!!

    private lateinit var sessionManager: SessionManager
    /**
     * One background thread serves both the assignment sync and every log post, so network calls
     * run one at a time in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Clock ticks and results from the worker thread and the NFC binder thread are posted here, so
     * views are only touched on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The assignment's riders from panitia_sync.php, kept on the device so taps work offline. */
    private var riders = JSONArray()
    /**
     * Holds the most recent confirm dialog, so the QR callback can ignore codes while that dialog
     * is still open.
     */
    private var confirmDialog: AlertDialog? = null

    /**
     * Re-posts itself every 1000 ms. onResume starts the chain and onPause and onDestroyView
     * remove it, so one chain runs at a time, and it stops on its own if the view is gone.
     */
    private val clockRunnable = object : Runnable {
        override fun run() {
            val b = _binding ?: return
            b.tvServerClock.text = formatServerTime(sessionManager.getAdjustedServerTimeMs(), "HH:mm:ss")
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * decodeContinuous calls this for every successful decode, so the same code held in view fires
     * repeatedly. The code is compared case-insensitively against both reg_id and kode_rider, and
     * the tap time is the adjusted server time at decode.
     */
    private val barcodeCallback = BarcodeCallback { result ->
        val code = result.text?.trim() ?: ""
        // A blank decode, or one arriving while a confirm dialog is showing, is dropped, so a held
        // code does not stack dialogs.
        if (code.isEmpty() || confirmDialog?.isShowing == true) return@BarcodeCallback
        val rider = findRider { it.optString("reg_id").equals(code, true) || it.optString("kode_rider").equals(code, true) }
        if (rider == null) {
            showTopBannerToast("⚠️ Kode QR $code tidak terdaftar pada penugasan ini.", false)
        } else {
            showConfirmTapDialog(rider, sessionManager.getAdjustedServerTimeMs())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPanitiaBerandaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireContext())

        binding.tvPanitiaEventTitle.text = sessionManager.getEventName()
        binding.tvPanitiaAssignmentSubtitle.text = "${sessionManager.getCheckpointName()} | Kelas: ${sessionManager.getClassName()}"
        binding.tvTimezoneBadge.text = sessionManager.getTimezone()

        // Only the exact value "QR" selects the camera. Any other timing method, including an
        // empty one, shows the NFC card.
        val isQr = sessionManager.getTimingMethod() == "QR"
        binding.cardNfcStatus.visibility = if (isQr) View.GONE else View.VISIBLE
        binding.cardQrScanner.visibility = if (isQr) View.VISIBLE else View.GONE
        if (isQr) binding.barcodeScannerView.decodeContinuous(barcodeCallback)

        binding.btnInputStartNo.setOnClickListener { showInputStartNoDialog() }

        // The cached list is loaded before the sync starts, so lookups work straight away and keep
        // working when the sync fails. A missing key parses as an empty array.
        riders = JSONArray(logsPrefs().getString(KEY_RIDERS, "[]") ?: "[]")
        syncAssignmentFromBackend()
    }

    override fun onResume() {
        super.onResume()
        mainHandler.post(clockRunnable)
        updateNetworkBadge()
        if (sessionManager.getTimingMethod() == "QR") {
            // Without camera permission the scanner stays paused here, and
            // onRequestPermissionsResult resumes it once permission is granted.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                binding.barcodeScannerView.resume()
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        } else {
            updateNfcStatus()
            val adapter = NfcAdapter.getDefaultAdapter(requireContext())
            if (adapter != null && adapter.isEnabled) {
                // Reader mode sends tags of every listed technology to onTagDiscovered while this
                // screen is resumed. The system tap sound is turned off because onTagDiscovered
                // plays its own beep.
                adapter.enableReaderMode(requireActivity(), this, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or
                    NfcAdapter.FLAG_READER_NFC_F or NfcAdapter.FLAG_READER_NFC_V or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, null)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(clockRunnable)
        if (sessionManager.getTimingMethod() == "QR") {
            binding.barcodeScannerView.pause()
        } else {
            // The ?. skips devices that have no NFC adapter. Reader mode is disabled whether or
            // not onResume enabled it.
            NfcAdapter.getDefaultAdapter(requireContext())?.disableReaderMode(requireActivity())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked. A denial leaves the scanner paused and shows no
        // message.
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            _binding?.barcodeScannerView?.resume()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(clockRunnable)
        _binding = null
    }

    private fun formatServerTime(timeMs: Long, pattern: String): String {
        // The session's zone label picks the display zone: WITA maps to Asia/Makassar, WIT to
        // Asia/Jayapura, and anything else, WIB or unknown, to Asia/Jakarta. For example, an
        // instant shown as 10:00:00 under the Jakarta zone prints as 11:00:00 for WITA and
        // 12:00:00 for WIT.
        val zone = when (sessionManager.getTimezone()) {
            "WITA" -> "Asia/Makassar"
            "WIT" -> "Asia/Jayapura"
            else -> "Asia/Jakarta"
        }
        // Locale.US keeps the digits ASCII whatever the device language, which matters because the
        // same pattern output is stored as recorded_at.
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone(zone)
        return format.format(Date(timeMs))
    }

    private fun isDeviceOnline(): Boolean {
        // Returns false when there is no context, no active network or no capabilities. An active
        // network on any transport other than the four below, such as Bluetooth, also counts as
        // offline.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
               capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
               capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
               capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    private fun updateNetworkBadge() {
        // The badge is only evaluated in onResume, so it keeps its value while the screen stays in
        // front.
        val online = isDeviceOnline()
        binding.tvBerandaNetworkBadge.text = if (online) "ONLINE" else "OFFLINE"
        binding.tvBerandaNetworkBadge.setTextColor(Color.WHITE)
        binding.tvBerandaNetworkBadge.setBackgroundColor(Color.parseColor(if (online) "#16A34A" else "#DC2626"))
    }

    private fun updateNfcStatus() {
        val adapter = NfcAdapter.getDefaultAdapter(requireContext())
        // A device without NFC hardware (null adapter) and one with NFC switched off get the same
        // card.
        if (adapter == null || !adapter.isEnabled) {
            binding.cardNfcStatus.setCardBackgroundColor(Color.parseColor("#FEF2F2"))
            binding.tvNfcTitle.setTextColor(Color.parseColor("#DC2626"))
            binding.tvNfcTitle.text = "NFC Tidak Aktif"
            binding.tvNfcDescription.text = "Fitur NFC anda belum aktif. Silahkan Aktifkan NFC di pengaturan perangkat anda"
        } else {
            binding.cardNfcStatus.setCardBackgroundColor(Color.parseColor("#FFFBEB"))
            binding.tvNfcTitle.setTextColor(Color.parseColor("#B45309"))
            binding.tvNfcTitle.text = "NFC Siap"
            binding.tvNfcDescription.text = "NFC aktif. Silahkan Tempelkan Kartu NFC rider."
        }
    }

    private fun showTopBannerToast(message: String, isSuccess: Boolean) {
        // With no context nothing is shown. If inflating or setting up the custom top banner
        // throws, the same message falls back to a plain long toast.
        val ctx = context ?: return
        try {
            val toast = Toast(ctx)
            val toastBinding = ToastTopBannerBinding.inflate(LayoutInflater.from(ctx))
            toastBinding.tvToastBannerMessage.text = message
            toastBinding.cardToastBanner.setCardBackgroundColor(Color.parseColor(if (isSuccess) "#16A34A" else "#DC2626"))
            toast.view = toastBinding.root
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 70)
            toast.show()
        } catch (e: Exception) {
            Toast.makeText(ctx, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun logsPrefs() = requireContext().getSharedPreferences("PanitiaLogsStorage", Context.MODE_PRIVATE)

    private fun syncAssignmentFromBackend() {
        // The event and class ids are URL-encoded with enc; the marshal and checkpoint ids are
        // appended as returned.
        val params = "marshal_id=${sessionManager.getUserId()}&event_id=${enc(sessionManager.getEventId())}" +
            "&checkpoint_id=${sessionManager.getCheckpointId()}&class_id=${enc(sessionManager.getClassId())}"
        // The overlay stays up until the response is handled and is hidden whether the request
        // succeeded or not, as long as the view still exists.
        binding.layoutPanitiaLoadingOverlay.visibility = View.VISIBLE
        executor.execute {
            val responseText = try {
                val conn = URL("${ApiConfig.PANITIA_SYNC_URL}?$params").openConnection() as HttpURLConnection
                conn.connectTimeout = 4000
                conn.readTimeout = 4000
                // A status other than 200 gives null, exactly like a connection error or timeout.
                // Each timeout is 4 seconds.
                if (conn.responseCode == HttpURLConnection.HTTP_OK) conn.inputStream.bufferedReader().use { it.readText() } else null
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                // If the view was destroyed while the request ran, the whole result is dropped,
                // including the rider cache and the time sync.
                val b = _binding ?: return@post
                b.layoutPanitiaLoadingOverlay.visibility = View.GONE
                try {
                    // A failed request returns here and leaves the cached riders and time offset
                    // as they were.
                    val json = JSONObject(responseText ?: return@post)
                    if (!json.optBoolean("success", false)) return@post
                    // A successful response replaces the whole list. A response without a riders
                    // array clears it, and that empty list is cached too.
                    riders = json.optJSONArray("riders") ?: JSONArray()
                    logsPrefs().edit().putString(KEY_RIDERS, riders.toString()).apply()
                    val serverTimeMs = json.optLong("server_time_ms", 0L)
                    // The clock offset is only re-synced for a positive server_time_ms. The stored
                    // timezone falls back to the current one when the response has none.
                    if (serverTimeMs > 0L) {
                        sessionManager.saveServerTimeSync(serverTimeMs, json.optString("timezone", sessionManager.getTimezone()))
                        b.tvTimezoneBadge.text = sessionManager.getTimezone()
                    }
                    val eventDate = json.optString("event_date", "")
                    if (eventDate.isNotEmpty()) sessionManager.setEventDate(eventDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Form-encodes as UTF-8, e.g. "EV 01" becomes "EV+01".
     */
    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    /**
     * Linear scan in list order, and the first match wins. Entries that are not JSON objects are
     * skipped, and an empty list returns null.
     */
    private fun findRider(match: (JSONObject) -> Boolean): JSONObject? {
        for (i in 0 until riders.length()) {
            val rider = riders.optJSONObject(i) ?: continue
            if (match(rider)) return rider
        }
        return null
    }

    /** Runs on a binder thread: the time is taken here, the rest goes to the main thread. */
    override fun onTagDiscovered(tag: Tag?) {
        // The time is read before posting, so the record reflects the moment of the tap and not
        // when the main thread gets to it.
        val tapTimeMs = sessionManager.getAdjustedServerTimeMs()
        // Each UID byte becomes two uppercase hex digits joined by colons, e.g. bytes 0x04 0xA1
        // 0xB2 0xC3 give "04:A1:B2:C3". %02X prints negative bytes unsigned. A null tag or id
        // gives "", which the isNotEmpty guard below keeps from matching any rider.
        val uid = tag?.id?.joinToString(":") { String.format("%02X", it) } ?: ""
        mainHandler.post {
            val ctx = context ?: return@post
            // The beep and vibration happen for every tap, matched or not.
            NfcFeedbackHelper.playNfcBeepAndVibrate(ctx)
            val rider = findRider { uid.isNotEmpty() && it.optString("nfc_uid").equals(uid, true) }
            if (rider == null) {
                showTopBannerToast("⚠️ Kartu NFC ini belum terhubung dengan rider pada penugasan ini.", false)
            } else {
                showConfirmTapDialog(rider, tapTimeMs)
            }
        }
    }

    /**
     * Two-step dialog: the input step looks a rider up by start number, and the result step shows
     * the rider and offers confirm or back.
     */
    private fun showInputStartNoDialog() {
        val dialogBinding = DialogInputStartNoBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        // Shared by the check and confirm listeners, so confirm uses whichever rider the last
        // successful check found.
        var foundRider: JSONObject? = null

        dialogBinding.btnCheckRider.setOnClickListener {
            // A leading "#" is stripped from both the input and the stored value, so "#41" and
            // "41" both match a stored "41" or "#41". Otherwise the match is exact text, so "041"
            // does not match "41".
            val startNo = dialogBinding.etDialogStartNo.text?.toString()?.trim()?.removePrefix("#") ?: ""
            foundRider = findRider { startNo.isNotEmpty() && it.optString("start_number").removePrefix("#") == startNo }
            val rider = foundRider
            // On a miss, foundRider is already null and the dialog stays on the input step.
            if (rider == null) {
                showTopBannerToast("⚠️ Nomor start $startNo tidak ditemukan pada penugasan ini.", false)
                return@setOnClickListener
            }
            dialogBinding.tvResultRegId.text = rider.optString("reg_id")
            dialogBinding.tvResultRiderName.text = rider.optString("full_name")
            dialogBinding.tvResultStartNo.text = "#${rider.optString("start_number")}"
            dialogBinding.layoutStepInput.visibility = View.GONE
            dialogBinding.layoutStepResult.visibility = View.VISIBLE
        }
        dialogBinding.btnBackToSearch.setOnClickListener {
            dialogBinding.layoutStepResult.visibility = View.GONE
            dialogBinding.layoutStepInput.visibility = View.VISIBLE
        }
        dialogBinding.btnConfirmTiming.setOnClickListener {
            val rider = foundRider ?: return@setOnClickListener
            dialog.dismiss()
            // For a typed start number, the tap time is taken when confirm is pressed, not when
            // the rider was found.
            showConfirmTapDialog(rider, sessionManager.getAdjustedServerTimeMs())
        }
        dialog.show()
    }

    /**
     * The time shown and the time later stored both come from the caller's tapTimeMs, so they
     * always agree.
     */
    private fun showConfirmTapDialog(rider: JSONObject, tapTimeMs: Long) {
        val dialogBinding = DialogConfirmPanitiaTapBinding.inflate(layoutInflater)
        dialogBinding.tvConfirmRiderName.text = rider.optString("full_name")
        dialogBinding.tvConfirmStartNo.text = "#${rider.optString("start_number")}"
        dialogBinding.tvConfirmKodeRider.text = rider.optString("kode_rider")
        dialogBinding.tvConfirmMotor.text = rider.optString("bike_brand")
        dialogBinding.tvConfirmClassName.text = rider.optString("kelas")
        dialogBinding.tvConfirmCheckpoint.text = sessionManager.getCheckpointName()
        dialogBinding.tvConfirmTime.text = "${formatServerTime(tapTimeMs, "HH:mm:ss")} ${sessionManager.getTimezone()}"
        // This text reflects the network at the moment the dialog opens. recordCheckpointLog
        // checks again before deciding whether to send.
        dialogBinding.tvDialogNetworkStatus.text = if (isDeviceOnline()) {
            "Online: data langsung dikirim ke server."
        } else {
            "Offline: data disimpan dan dikirim saat perangkat online."
        }

        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.btnConfirmTap.setOnClickListener {
            dialog.dismiss()
            recordCheckpointLog(rider, tapTimeMs)
        }
        dialogBinding.btnCancelTap.setOnClickListener { dialog.dismiss() }
        // Stored before show so the QR callback sees the dialog as open from this point.
        confirmDialog = dialog
        dialog.show()
    }

    private fun recordCheckpointLog(rider: JSONObject, tapTimeMs: Long) {
        val prefs = logsPrefs()
        // The pending list is re-read from preferences for each record, so earlier records,
        // including ones marked SENT, are kept.
        val logs = JSONArray(prefs.getString("pending_logs_list", "[]") ?: "[]")
        val regId = rider.optString("reg_id")
        val checkpointId = sessionManager.getCheckpointId().toString()

        // At a rest zone a rider's records alternate IN, OUT, IN, ...
        var lastTapType = ""
        // Later entries overwrite earlier ones, so lastTapType ends up as this rider's most recent
        // type at this checkpoint, or "" if there is none.
        for (i in 0 until logs.length()) {
            val log = logs.optJSONObject(i) ?: continue
            if (log.optString("reg_id") == regId && log.optString("checkpoint_id") == checkpointId) {
                lastTapType = log.optString("tap_type")
            }
        }
        // At a rest zone, a rider whose last record is IN gets OUT, and one whose last is OUT or
        // who has none gets IN. Outside a rest zone every record is IN.
        val tapType = if (sessionManager.getIsRestZone() && lastTapType == "IN") "OUT" else "IN"

        val log = JSONObject().apply {
            put("device_identifier", getDeviceId())
            put("reg_id", regId)
            put("start_number", rider.optString("start_number"))
            put("rider_name", rider.optString("full_name"))
            put("tap_type", tapType)
            // Stored as wall-clock text in the session's zone, with no offset, for example
            // "2024-…" style date then HH:mm:ss.
            put("recorded_at", formatServerTime(tapTimeMs, "yyyy-MM-dd HH:mm:ss"))
            put("status", "PENDING")
            put("event_id", sessionManager.getEventId())
            put("checkpoint_id", checkpointId)
            put("class_id", sessionManager.getClassId())
            put("marshal_id", sessionManager.getUserId())
        }
        logs.put(log)
        // The record is saved before any send is tried, so a tap made offline, or whose send
        // fails, stays in the list as PENDING.
        prefs.edit().putString("pending_logs_list", logs.toString()).apply()
        showTopBannerToast("✅ Waktu ${rider.optString("full_name")} ($tapType) tercatat.", true)

        // When offline nothing is sent from here, and the record keeps status PENDING.
        if (isDeviceOnline()) sendCheckpointLog(log)
    }

    /** Posts the record as PanitiaLaporanFragment does and marks it SENT once the server holds it. */
    private fun sendCheckpointLog(log: JSONObject) {
        // Preferences are fetched on the main thread before going to the worker, because logsPrefs
        // uses requireContext, which throws once the fragment is detached.
        val prefs = logsPrefs()
        executor.execute {
            val delivered = try {
                val conn = URL(ApiConfig.SAVE_CHECKPOINT_LOG_URL).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                conn.connectTimeout = 4000
                conn.readTimeout = 4000
                conn.doOutput = true
                conn.outputStream.use { it.write(log.toString().toByteArray(Charsets.UTF_8)) }
                val json = JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
                // A duplicate reply counts as delivered, so a record the server already holds is
                // marked SENT too. An HTTP error status makes getInputStream throw, which lands in
                // the catch as not delivered.
                json.optBoolean("success", false) || json.optBoolean("is_duplicate", false)
            } catch (e: Exception) {
                false
            }
            // An undelivered record stays PENDING, and nothing here retries it.
            if (!delivered) return@execute
            mainHandler.post {
                // The list is re-read on the main thread, so records appended while the request
                // was in flight are not overwritten.
                val logs = JSONArray(prefs.getString("pending_logs_list", "[]") ?: "[]")
                for (i in 0 until logs.length()) {
                    val stored = logs.optJSONObject(i) ?: continue
                    // The re-parsed list holds new objects, so the record is found by these four
                    // fields rather than by identity. Every entry that equals it on all four is
                    // marked.
                    if (listOf("reg_id", "tap_type", "recorded_at", "checkpoint_id").all { stored.optString(it) == log.optString(it) }) {
                        stored.put("status", "SENT")
                    }
                }
                prefs.edit().putString("pending_logs_list", logs.toString()).apply()
            }
        }
    }

    private fun getDeviceId(): String {
        return try {
            // Uses the platform's per-device ANDROID_ID, and falls back to a fixed label when it
            // is null or the lookup throws.
            Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: "UNKNOWN_DEVICE"
        } catch (e: Exception) {
            "UNKNOWN_DEVICE"
        }
    }

    companion object {
        /**
         * Preference key for the cached rider array inside the PanitiaLogsStorage file.
         */
        private const val KEY_RIDERS = "synced_riders_list"
        /**
         * Only compared in onRequestPermissionsResult to recognise the camera request.
         */
        private const val REQUEST_CAMERA = 2001
    }
}
