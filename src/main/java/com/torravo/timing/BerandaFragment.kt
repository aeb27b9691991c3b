/*
 * Links a registered rider to a physical NFC card. It loads the admin's events and classes from
 * the backend into two spinners, finds a rider by text within the chosen event and class, writes
 * that rider onto a tapped card, and then posts the card UID to the server. Tags arrive through
 * NFC reader mode and are held in detectedTag, which the write, read, erase and test-card actions
 * consume and a 5.5 second timer clears. Network jobs run one at a time on a single background
 * thread and post their results back through mainHandler, where each callback first checks that
 * the view still exists.
 */
package com.torravo.timing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.torravo.timing.databinding.DialogConfirmEraseNfcBinding
import com.torravo.timing.databinding.FragmentBerandaBinding
import com.torravo.timing.databinding.ToastTopBannerBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONObject

class BerandaFragment : Fragment(), NfcAdapter.ReaderCallback {

    /**
     * Set in onCreateView and nulled in onDestroyView. Background results may arrive after the
     * view is gone, so they test this field rather than the binding getter.
     */
    private var _binding: FragmentBerandaBinding? = null
    /**
     * Throws a NullPointerException when read outside the view's lifetime, so only UI-thread code
     * that runs while the view exists uses it.
     */
    private val binding get() = _binding!!
    private var nfcAdapter: NfcAdapter? = null
    private lateinit var sessionManager: SessionManager
    
    /**
     * Runs one job at a time in submission order. A UID update queued before a UID clear, for
     * example, always finishes first.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Every UI change made after background or NFC work is posted here, because both run off the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    
    /**
     * True only while the test-card dialog is open and waiting. A tap sees it and calls
     * processTestCardCreation instead of just holding the tag.
     */
    private var isWaitingForTestCardScan = false
    private var createTestCardDialog: AlertDialog? = null
    /**
     * The last tapped tag. The write, read and erase actions need it. It is cleared by the
     * auto-reset timer, after a read, after a successful write sync and after an erase.
     */
    private var detectedTag: Tag? = null
    /**
     * Hex bytes joined by colons, for example id bytes 0x04, 0xA1 give "04:A1". Empty when the tag
     * had no id.
     */
    private var detectedTagUid: String = ""

    /**
     * Reader mode is only switched on while the adapter is enabled. This receiver re-runs the
     * status check and the enable call whenever NFC is switched on or off while the fragment is
     * resumed.
     */
    private val nfcStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The broadcast is delivered on the main thread. Posting defers the refresh to a later
            // turn of the main looper.
            if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED == intent?.action) {
                mainHandler.post {
                    checkNfcStatusState()
                    enableNfcReaderMode()
                }
            }
        }
    }

    // Data event dan kelas dari API Backend
    private val eventList = mutableListOf<Triple<String, String, String>>() // ID Event, Nama Event, Timing Method (NFC/QR)
    private val classMap = mutableMapOf<String, MutableList<Pair<String, String>>>() // KEY: ID Event -> List<Pair<ID Kelas, Nama Kelas>>

    /**
     * Drops the held tag 5.5 seconds after the latest tap. The status box then falls back from
     * state 3 to state 2, or to state 1 if NFC went off, so a stale tag cannot be written later.
     */
    private val autoResetNfcRunnable = Runnable {
        if (_binding != null) {
            detectedTag = null
            checkNfcStatusState()
        }
    }

    // Rider Holder aktif yang terbaca/terpilih untuk di tulis
    private var currentRegId = ""
    /**
     * These fields and currentRegId above are filled together by a successful search or card read
     * and cleared together by resetRiderDataBox. Only the reg id, start number, name and class are
     * written to the card.
     */
    private var currentStartNo = ""
    private var currentRiderName = ""
    private var currentMotor = ""
    private var currentDomisili = ""
    private var currentKelas = ""
    private var currentKodeRider = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBerandaBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter and session must exist before the listeners and the event load use them. The
     * event load runs once per view and is not repeated on resume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nfcAdapter = NfcAdapter.getDefaultAdapter(requireContext())
        sessionManager = SessionManager(requireContext())

        setupListeners()
        loadActiveEventsFromBackend()
        checkNfcStatusState()
    }

    /**
     * Clears any loaded rider on every resume, so returning from NFC settings starts an empty
     * search box.
     */
    override fun onResume() {
        super.onResume()
        checkNfcStatusState()
        enableNfcReaderMode()
        resetRiderDataBox()
        try {
            // Registered here and unregistered in onPause, so state changes are only handled while
            // the screen is in front.
            context?.registerReceiver(nfcStateReceiver, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reader mode belongs to the foreground activity, so it is switched off here, and a pending
     * auto-reset is cancelled.
     */
    override fun onPause() {
        super.onPause()
        disableNfcReaderMode()
        mainHandler.removeCallbacks(autoResetNfcRunnable)
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, and
            // the catch absorbs that case.
            context?.unregisterReceiver(nfcStateReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reader mode routes every tag of types A, B, F and V to onTagDiscovered. It also mutes the
     * system sound, because onTagDiscovered plays its own beep and vibration.
     */
    private fun enableNfcReaderMode() {
        try {
            activity?.let {
                val adapter = NfcAdapter.getDefaultAdapter(it)
                if (adapter != null && adapter.isEnabled) {
                    // The last argument passes no extra options bundle.
                    adapter.enableReaderMode(it, this, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or
                        NfcAdapter.FLAG_READER_NFC_F or NfcAdapter.FLAG_READER_NFC_V or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun disableNfcReaderMode() {
        try {
            activity?.let {
                val adapter = NfcAdapter.getDefaultAdapter(it)
                if (adapter != null) {
                    adapter.disableReaderMode(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a green (success) or red (failure) banner pinned to the top edge, 70 px down. If the
     * custom view cannot be built, it falls back to a plain toast with the same text.
     */
    private fun showTopBannerToast(message: String, isSuccess: Boolean) {
        val ctx = context ?: return
        try {
            val toast = Toast(ctx)
            val toastBinding = ToastTopBannerBinding.inflate(LayoutInflater.from(ctx))
            toastBinding.tvToastBannerMessage.text = message
            val color = if (isSuccess) Color.parseColor("#16A34A") else Color.parseColor("#DC2626")
            toastBinding.cardToastBanner.setCardBackgroundColor(color)
            toast.view = toastBinding.root
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 70)
            toast.show()
        } catch (e: Exception) {
            Toast.makeText(ctx, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reader mode calls this off the main thread. Only the tag fields are set here, and all UI
     * work is posted.
     */
    override fun onTagDiscovered(tag: Tag?) {
        detectedTag = tag
        // String.format with %02X on a Byte prints its unsigned value, so -95 becomes "A1" and not
        // a negative number.
        detectedTagUid = tag?.id?.joinToString(":") { String.format("%02X", it) } ?: ""

        mainHandler.post {
            context?.let { ctx ->
                NfcFeedbackHelper.playNfcBeepAndVibrate(ctx)
            }
            
            // State 3 is shown straight away, even if checkNfcStatusState would pick another
            // state.
            updateNfcStatus(3)

            // Tangkap Test Card jika sedang menunggu tempelan
            if (isWaitingForTestCardScan) {
                // The test card is written from the same tap, so the user does not press anything
                // else.
                processTestCardCreation(tag)
            }
            
            // Removing before posting restarts the 5.5 second window on every new tap instead of
            // stacking timers.
            mainHandler.removeCallbacks(autoResetNfcRunnable)
            mainHandler.postDelayed(autoResetNfcRunnable, 5500)
        }
    }

    /**
     * Picks the status state in priority order: state 1 when NFC is missing or off, then state 3
     * when a tag is held, otherwise state 2. It also refreshes the cached adapter used by the
     * status-box click.
     */
    private fun checkNfcStatusState() {
        val ctx = context ?: return
        val adapter = NfcAdapter.getDefaultAdapter(ctx)
        nfcAdapter = adapter
        if (adapter == null || !adapter.isEnabled) {
            updateNfcStatus(1)
        } else if (detectedTag != null) {
            updateNfcStatus(3)
        } else {
            updateNfcStatus(2)
        }
    }

    /**
     * States are 1 for NFC off, 2 for ready and waiting, and 3 for tag detected. Any other number
     * leaves the box unchanged. It returns quietly once the view is gone.
     */
    private fun updateNfcStatus(state: Int) {
        val b = _binding ?: return
        val cardBox = b.cardNfcStatusBox
        val statusText = b.tvStatusReadyNfc

        when (state) {
            1 -> {
                cardBox.setCardBackgroundColor(Color.parseColor("#FEF2F2"))
                cardBox.setStrokeColor(Color.parseColor("#FECACA"))
                statusText.setTextColor(Color.parseColor("#DC2626"))
                statusText.text = "Fitur NFC anda belum aktif. Silahkan Aktifkan NFC di pengaturan perangkat anda"
            }
            2 -> {
                cardBox.setCardBackgroundColor(Color.parseColor("#FFFBEB"))
                cardBox.setStrokeColor(Color.parseColor("#FDE68A"))
                statusText.setTextColor(Color.parseColor("#B45309"))
                statusText.text = "NFC aktif. Silahkan Tempelkan Kartu NFC."
            }
            3 -> {
                cardBox.setCardBackgroundColor(Color.parseColor("#DCFCE7"))
                cardBox.setStrokeColor(Color.parseColor("#86EFAC"))
                statusText.setTextColor(Color.parseColor("#15803D"))
                statusText.text = "Terdeteksi. Data siap dimasukkan ke kartu NFC."
            }
        }
    }

    /**
     * Fetches the admin's events and classes off the main thread, then rebuilds both lists and the
     * event spinner on the main thread. Failure leaves the old lists in place and shows a banner.
     */
    private fun loadActiveEventsFromBackend() {
        val adminId = sessionManager.getUserId()
        executor.execute {
            val timeoutMs = 4000
            // Both entries are the same URL. A loop try stops at the first 200 reply with a
            // non-empty body.
            val endpoints = listOf(
                "${ApiConfig.ADMIN_EVENTS_URL}?admin_id=$adminId",
                "${ApiConfig.ADMIN_EVENTS_URL}?admin_id=$adminId"
            )
            var responseStr: String? = null
            for (urlStr in endpoints) {
                try {
                    val conn = URL(urlStr).openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    conn.connectTimeout = timeoutMs
                    conn.readTimeout = timeoutMs
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        responseStr = conn.inputStream.bufferedReader().use { it.readText() }
                        // An empty 200 body leaves responseStr as "" and not null. The loop moves
                        // on, and if it still ends on "", the JSON parse fails and the read-error
                        // banner shows.
                        if (!responseStr.isNullOrEmpty()) break
                    }
                } catch (e: Exception) { /* skip/continue */ }
            }

            mainHandler.post {
                if (_binding == null) return@post
                if (responseStr != null) {
                    try {
                        val json = JSONObject(responseStr)
                        // When success is false or missing, nothing changes and no banner is
                        // shown.
                        if (json.optBoolean("success", false)) {
                            eventList.clear()
                            // Index 0 is a placeholder with an empty id. The search treats
                            // position 0 as no selection, and the read sends an empty event id for
                            // it.
                            eventList.add(Triple("", "-- Pilih Event --", "NFC"))
                            val eventsArray = json.optJSONArray("events") ?: JSONArray()
                            for (i in 0 until eventsArray.length()) {
                                val obj = eventsArray.getJSONObject(i)
                                val tMethod = obj.optString("timing_method", "NFC")
                                // Any timing_method other than "QR" in any letter case, including
                                // a missing one, is stored as "NFC".
                                eventList.add(Triple(obj.optString("id"), obj.optString("name"), if (tMethod.equals("QR", ignoreCase = true)) "QR" else "NFC"))
                            }

                            // Keys of this object are event ids and must match the first element
                            // of the eventList triples, because populateClassSpinner looks classes
                            // up by that id.
                            val classesObj = json.optJSONObject("classes")
                            classMap.clear()
                            if (classesObj != null) {
                                val keys = classesObj.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next()
                                    // A key whose value is not an array throws here and drops the
                                    // whole response into the catch.
                                    val arr = classesObj.getJSONArray(key)
                                    val classes = mutableListOf<Pair<String, String>>()
                                    for (i in 0 until arr.length()) {
                                        val co = arr.getJSONObject(i)
                                        classes.add(Pair(co.optString("id"), co.optString("name")))
                                    }
                                    classMap[key] = classes
                                }
                            }
                            populateEventSpinner()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showTopBannerToast("Gagal membaca data dari server", false)
                    }
                } else {
                    showTopBannerToast("Gagal terhubung ke database server", false)
                }
            }
        }
    }

    private fun showQrEventWarningDialog() {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setTitle("Informasi")
            .setMessage("Tidak ada data yang bisa di tampilkan pada Aplikasi untuk event yang menggunakan Metode QR.")
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Setting a new adapter makes the spinner fire onItemSelected for its first position, which
     * fills the class spinner with just its placeholder.
     */
    private fun populateEventSpinner() {
        if (_binding == null) return
        val eventNames = eventList.map { it.second }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, eventNames)
        binding.spinnerEvent.adapter = adapter
        binding.spinnerEvent.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position < 0 || position >= eventList.size) return
                val selectedId = eventList[position].first
                // QR events get no rider data here. Choosing one clears the loaded rider and
                // leaves the class spinner with only its placeholder.
                val isQr = eventList[position].third.equals("QR", ignoreCase = true)
                
                if (isQr) {
                    showQrEventWarningDialog()
                    // Reset Box Data Rider Jika QR
                    resetRiderDataBox()
                    populateClassSpinner("")
                    return
                }
                // The placeholder has an empty id, so choosing it also leaves only the class
                // placeholder.
                populateClassSpinner(selectedId)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Always puts the placeholder at position 0. An event id with no entry in classMap gives a
     * spinner holding only that placeholder.
     */
    private fun populateClassSpinner(eventId: String) {
        if (_binding == null) return
        val classNames = mutableListOf("" to "-- Pilih Kelas --")
        if (eventId.isNotEmpty() && classMap.containsKey(eventId)) {
            val classesList: List<Pair<String, String>> = classMap[eventId] ?: listOf()
            classNames.addAll(classesList)
        }
        val names = classNames.map { it.second }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
        binding.spinnerKelas.adapter = adapter
    }

    /**
     * Wires all button handlers. It must run after the binding exists, and it reads sessionManager
     * and the lists only when clicked.
     */
    private fun setupListeners() {
        // Shortcut aktivasi NFC
        binding.cardNfcStatusBox.setOnClickListener {
            context?.let { ctx ->
                val adapter = nfcAdapter ?: NfcAdapter.getDefaultAdapter(ctx)
                if (adapter == null || !adapter.isEnabled) {
                    try {
                        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                    } catch (e: Exception) {
                        try {
                            startActivity(Intent(Settings.ACTION_SETTINGS))
                        } catch (e2: Exception) {}
                    }
                }
            }
        }

        // 1. Pencarian Pendaftar
        binding.btnSearchRider.setOnClickListener {
            val query = binding.etSearchRider.text?.toString()?.trim() ?: ""
            if (query.isEmpty()) {
                showTopBannerToast("Ketik No Reg / Nama / No Start terlebih dahulu", false)
                return@setOnClickListener
            }
            val evIndex = binding.spinnerEvent.selectedItemPosition
            val klsIndex = binding.spinnerKelas.selectedItemPosition
            
            // A placeholder in either spinner stops the search before any request is sent.
            if (evIndex <= 0 || klsIndex <= 0) {
                showTopBannerToast("Data rider tidak ditemukan dalam Database", false)
                return@setOnClickListener
            }
            val selectedEventId = eventList[evIndex].first
            // The class is filtered by its display name, not by its id.
            val selectedClassName = binding.spinnerKelas.selectedItem.toString()
            
            performRiderSearch(query, selectedEventId, selectedClassName)
        }

        // 2. Tombol Tulis NFC
        binding.btnTulisNfc.setOnClickListener {
            if (currentRegId.isEmpty()) {
                showTopBannerToast("Silakan cari dan tampilkan data rider terlebih dahulu!", false)
                return@setOnClickListener
            }

            val tagRef = detectedTag
            if (tagRef == null) {
                // Resets the box from state 3 to the ready state, since a write needs a fresh tap.
                updateNfcStatus(2) // Revert to orange border sign
                showTopBannerToast("Silakan tempelkan Kartu NFC ke HP Anda terlebih dahulu!", false)
                return@setOnClickListener
            }

            // Anti double-write : Cek apakah kartu sudah ada isinya (Bukan kartu kosong)
            if (isCardHasData(tagRef)) {
                showTopBannerToast("⚠️ Kartu NFC ini sudah berisi data rider. Silakan hapus/kosongkan kartu terlebih dahulu!", false)
                return@setOnClickListener
            }

            // When the tag gave no id bytes, this fixed text is sent as the UID instead.
            val nfcUidStr = if (detectedTagUid.isNotEmpty()) detectedTagUid else "UID-SIMULATED-NFC-CARD"

            // Tulis ke Fisik NFC
            if (!writeNdefDataToCard(tagRef, currentRegId, currentStartNo, currentRiderName, currentKelas)) {
                showTopBannerToast("⚠️ Gagal menulis data ke Kartu NFC. Pastikan kartu masih menempel dan dapat ditulis.", false)
                return@setOnClickListener
            }
            
            // Lanjut sinkronkan UID ke backend
            updateNfcUidToBackend(currentRegId, nfcUidStr)
        }

        // 3. Tombol Baca NFC
        binding.btnBacaNfc.setOnClickListener {
            // The lookup is made by card UID through the search endpoint. It does not parse the
            // text written on the card.
            val tag = detectedTag
            if (tag == null) {
                updateNfcStatus(2)
                showTopBannerToast("Silakan tempelkan Kartu NFC ke HP Anda terlebih dahulu untuk membaca!", false)
                return@setOnClickListener
            }
            executeReadNfcCardData(detectedTagUid)
        }

        // 4. Tombol Hapus NFC (Tampilkan BottomSheet Konfirmasi Modern)
        binding.btnHapusNfc.setOnClickListener {
            // The erase happens only after confirmation in the bottom sheet.
            showModernConfirmEraseDialog()
        }

        // 5. Tombol Buat Kartu Test NFC
        binding.btnBuatKartuTestNfc.setOnClickListener {
            showCreateTestCardDialog()
        }
    }

    /**
     * Clears the rider fields even without a view, so a write cannot reuse an old rider. Only the
     * layout reset needs the binding.
     */
    private fun resetRiderDataBox() {
        currentRegId = ""
        currentStartNo = ""
        currentRiderName = ""
        currentMotor = ""
        currentDomisili = ""
        currentKelas = ""
        currentKodeRider = ""
        val b = _binding ?: return
        b.etSearchRider.text?.clear()
        b.layoutDefaultInitialBox.visibility = View.VISIBLE
        b.layoutValidRiderData.visibility = View.GONE
        b.layoutUnregisteredWarning.visibility = View.GONE
    }

    // --- KERANGKA UTILITAS NFC FISIK ---

    private fun isCardHasData(tag: Tag?): Boolean {
        if (tag == null) return false
        try {
            val ndef = Ndef.get(tag) ?: return false
            val msg = ndef.use { it.connect(); it.ndefMessage }
            if (msg != null && msg.records.isNotEmpty()) {
                val payload = msg.records[0].payload
                // A text record payload starts with a status byte and the language code. An erased
                // card holds status, 'e' and 'n', which decode to 3 characters, so it still counts
                // as blank under the length test.
                val text = String(payload, Charsets.UTF_8)
                // Any payload longer than 5 characters counts as data, whether or not it holds the
                // REG_ID marker.
                return text.contains("REG_ID:") || text.length > 5
            }
        } catch (e: Exception) {
            // A card that cannot be read (moved away, malformed content) is not taken as blank, so
            // the anti double-write check still holds.
            return true
        }
        return false
    }

    /**
     * Returns true only after a completed write or format. A read-only tag, a tag with neither
     * technology, or any exception gives false.
     */
    private fun writeNdefDataToCard(tag: Tag?, regId: String, startNo: String, name: String, className: String): Boolean {
        if (tag == null) return false
        try {
            // Fields are joined in a fixed order, for example regId "R1", startNo "12", name "A",
            // class "B" gives "REG_ID:R1|START:12|NAME:A|CLASS:B". Values are not escaped.
            val payloadString = "REG_ID:$regId|START:$startNo|NAME:$name|CLASS:$className"
            val rec = NdefRecord.createTextRecord("en", payloadString)
            val msg = NdefMessage(arrayOf(rec))

            val ndef = Ndef.get(tag)
            if (ndef != null) {
                // Returning inside use still closes the connection before leaving.
                ndef.use {
                    ndef.connect()
                    if (ndef.isWritable) {
                        ndef.writeNdefMessage(msg)
                        return true
                    }
                    return false
                }
            } else {
                // Coba format jika kartu kosong murni
                val ndefFormatable = android.nfc.tech.NdefFormatable.get(tag)
                if (ndefFormatable != null) {
                    ndefFormatable.use {
                        ndefFormatable.connect()
                        ndefFormatable.format(msg)
                    }
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Blanks a card by writing one empty text record, not by removing all records. The card stays
     * formatted for NDEF, and isCardHasData then sees it as blank. Return rules match
     * writeNdefDataToCard.
     */
    private fun eraseNdefTagContent(tag: Tag?): Boolean {
        if (tag == null) return false
        try {
            val rec = NdefRecord.createTextRecord("en", "")
            val msg = NdefMessage(arrayOf(rec))

            val ndef = Ndef.get(tag)
            if (ndef != null) {
                ndef.use {
                    ndef.connect()
                    if (ndef.isWritable) {
                        ndef.writeNdefMessage(msg)
                        return true
                    }
                    return false
                }
            } else {
                val ndefFormatable = android.nfc.tech.NdefFormatable.get(tag)
                if (ndefFormatable != null) {
                    ndefFormatable.use {
                        ndefFormatable.connect()
                        ndefFormatable.format(msg)
                    }
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Spinner selections are read on the main thread before the background job starts. The
     * placeholders send an empty event id and class name. A valid reply loads the rider exactly as
     * a text search does.
     */
    private fun executeReadNfcCardData(nfcUid: String) {
        val queryUid = if (nfcUid.isNotEmpty()) nfcUid else "UID-SIMULATED-NFC-CARD"
        val evIndex = binding.spinnerEvent.selectedItemPosition
        val selectedEventId = if (evIndex > 0 && evIndex < eventList.size) eventList[evIndex].first else ""
        val selectedClassName = if (binding.spinnerKelas.selectedItemPosition > 0) binding.spinnerKelas.selectedItem.toString() else ""

        executor.execute {
            val encQuery = java.net.URLEncoder.encode(queryUid, "UTF-8")
            val encEventId = java.net.URLEncoder.encode(selectedEventId, "UTF-8")
            val encClass = java.net.URLEncoder.encode(selectedClassName, "UTF-8")
            
            val timeoutMs = 4000
            val endpoints = listOf(
                "${ApiConfig.SEARCH_RIDER_URL}?query=$encQuery&event_id=$encEventId&class_name=$encClass",
                "${ApiConfig.SEARCH_RIDER_URL}?query=$encQuery&event_id=$encEventId&class_name=$encClass"
            )

            var responseStr: String? = null
            for (urlStr in endpoints) {
                try {
                    val conn = URL(urlStr).openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    conn.connectTimeout = timeoutMs
                    conn.readTimeout = timeoutMs
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        responseStr = conn.inputStream.bufferedReader().use { it.readText() }
                        if (!responseStr.isNullOrEmpty()) break
                    }
                } catch (e: Exception) { }
            }

            mainHandler.post {
                if (_binding == null) return@post
                if (responseStr != null) {
                    try {
                        val json = JSONObject(responseStr)
                        if (json.optBoolean("success", false)) {
                            // With success true, is_valid chooses between showing the rider and
                            // showing the server's warning message. With success false, the card
                            // is treated as linked to no rider.
                            val isValid = json.optBoolean("is_valid", false)
                            if (isValid) {
                                val rider = json.getJSONObject("rider")
                                currentRegId = rider.optString("reg_id")
                                currentStartNo = rider.optString("start_number")
                                currentRiderName = rider.optString("full_name")
                                currentMotor = rider.optString("bike_brand")
                                currentDomisili = rider.optString("domisili")
                                currentKelas = rider.optString("kelas")
                                currentKodeRider = rider.optString("kode_rider")

                                binding.layoutDefaultInitialBox.visibility = View.GONE
                                binding.layoutValidRiderData.visibility = View.VISIBLE
                                binding.layoutUnregisteredWarning.visibility = View.GONE

                                binding.tvRiderStartNo.text = currentStartNo
                                binding.tvRiderName.text = currentRiderName
                                binding.tvRiderRegId.text = "REG ID: $currentRegId"
                                binding.tvRiderMotor.text = currentMotor
                                binding.tvRiderClass.text = currentKelas
                                binding.tvRiderCity.text = currentDomisili
                                binding.tvRiderCode.text = currentKodeRider
                                
                                showTopBannerToast("✅ Berhasil Membaca Kartu NFC! Data Rider ($currentRiderName) Ditampilkan.", true)
                            } else {
                                // Rider terbaca tapi Unregistered / Tidak cocok
                                binding.layoutDefaultInitialBox.visibility = View.GONE
                                binding.layoutValidRiderData.visibility = View.GONE
                                binding.layoutUnregisteredWarning.visibility = View.VISIBLE
                                // The fallback text applies only to the layout. The banner shows
                                // the raw message, which is empty when the server sent none.
                                binding.tvUnregisteredWarningText.text = json.optString("message", "Peserta tidak terdaftar pada kelas yang dipilih.")
                                showTopBannerToast("⚠️ ${json.optString("message")}", false)
                            }
                        } else {
                            // Kartu NFC ditempelkan tapi UID belum terdaftar / tidak ada pendaftar
                            showTopBannerToast("⚠️ Kartu NFC ini belum terhubung dengan data rider.", false)
                        }
                    } catch (e: Exception) {
                        showTopBannerToast("⚠️ Gagal memproses data pembacaan Kartu NFC", false)
                    }
                } else {
                    showTopBannerToast("⚠️ Gagal terhubung ke database server", false)
                }
                // Reset Tag setelah operasi baca selesai
                detectedTag = null
                checkNfcStatusState()
            }
        }
    }

    /**
     * Sends the query, event id and class name URL-encoded together with the admin id. A valid
     * rider fills the current fields and the rider layout, and any other reply shows a banner.
     */
    private fun performRiderSearch(query: String, eventId: String, classNameFilter: String) {
        val adminId = sessionManager.getUserId()
        executor.execute {
            val encQuery = java.net.URLEncoder.encode(query, "UTF-8")
            val encEventId = java.net.URLEncoder.encode(eventId, "UTF-8")
            val encClass = java.net.URLEncoder.encode(classNameFilter, "UTF-8")
            
            val timeoutMs = 4000
            val endpoints = listOf(
                "${ApiConfig.SEARCH_RIDER_URL}?admin_id=$adminId&query=$encQuery&event_id=$encEventId&class_name=$encClass",
                "${ApiConfig.SEARCH_RIDER_URL}?admin_id=$adminId&query=$encQuery&event_id=$encEventId&class_name=$encClass"
            )

            var responseStr: String? = null
            for (urlStr in endpoints) {
                try {
                    val conn = URL(urlStr).openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    conn.connectTimeout = timeoutMs
                    conn.readTimeout = timeoutMs
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        responseStr = conn.inputStream.bufferedReader().use { it.readText() }
                        if (!responseStr.isNullOrEmpty()) break
                    }
                } catch (e: Exception) { }
            }

            mainHandler.post {
                if (_binding == null) return@post
                if (responseStr != null) {
                    try {
                        val json = JSONObject(responseStr)
                        if (json.optBoolean("success", false)) {
                            val isValid = json.optBoolean("is_valid", false)
                            // A rider found but not matching the chosen class or event gets the
                            // warning layout. The current fields keep whatever they held before.
                            if (isValid) {
                                val rider = json.getJSONObject("rider")
                                currentRegId = rider.optString("reg_id")
                                currentStartNo = rider.optString("start_number")
                                currentRiderName = rider.optString("full_name")
                                currentMotor = rider.optString("bike_brand")
                                currentDomisili = rider.optString("domisili")
                                currentKelas = rider.optString("kelas")
                                currentKodeRider = rider.optString("kode_rider")

                                binding.layoutDefaultInitialBox.visibility = View.GONE
                                binding.layoutValidRiderData.visibility = View.VISIBLE
                                binding.layoutUnregisteredWarning.visibility = View.GONE

                                binding.tvRiderStartNo.text = currentStartNo
                                binding.tvRiderName.text = currentRiderName
                                binding.tvRiderRegId.text = "REG ID: $currentRegId"
                                binding.tvRiderMotor.text = currentMotor
                                binding.tvRiderClass.text = currentKelas
                                binding.tvRiderCity.text = currentDomisili
                                binding.tvRiderCode.text = currentKodeRider
                                
                                showTopBannerToast("✅ Data rider $currentRiderName (${currentStartNo}) Ditemukan!", true)
                            } else {
                                // Rider terbaca tapi Unregistered / Tidak cocok
                                binding.layoutDefaultInitialBox.visibility = View.GONE
                                binding.layoutValidRiderData.visibility = View.GONE
                                binding.layoutUnregisteredWarning.visibility = View.VISIBLE
                                binding.tvUnregisteredWarningText.text = json.optString("message", "Peserta tidak terdaftar pada kelas yang dipilih.")
                                showTopBannerToast("⚠️ ${json.optString("message")}", false)
                            }
                        } else {
                            // success false keeps the layout as it was and shows only the server's
                            // message or the default text.
                            showTopBannerToast("⚠️ ${json.optString("message", "Rider tidak ditemukan")}", false)
                        }
                    } catch (e: Exception) {
                        showTopBannerToast("Gagal membaca data dari server", false)
                    }
                } else {
                    showTopBannerToast("Gagal terhubung ke database server", false)
                }
            }
        }
    }

    /**
     * Posts the reg id and UID as JSON. It counts as sent only on a 200 reply with a non-empty
     * body. Success also ends the write flow by clearing the rider and the held tag.
     */
    private fun updateNfcUidToBackend(regId: String, nfcUid: String) {
        executor.execute {
            val timeoutMs = 4000
            val endpoints = listOf(
                ApiConfig.UPDATE_NFC_UID_URL,
                ApiConfig.UPDATE_NFC_UID_URL
            )
            var sent = false
            for (urlStr in endpoints) {
                try {
                    val conn = URL(urlStr).openConnection() as HttpURLConnection
                    conn.requestMethod = "POST"
                    conn.connectTimeout = timeoutMs
                    conn.readTimeout = timeoutMs
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    
                    val jsonObj = JSONObject()
                    jsonObj.put("reg_id", regId)
                    jsonObj.put("nfc_uid", nfcUid)
                    
                    // The body goes through the platform default charset, while the header
                    // declares UTF-8.
                    val writer = OutputStreamWriter(conn.outputStream)
                    writer.write(jsonObj.toString())
                    writer.flush()
                    writer.close()
                    
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        val resp = conn.inputStream.bufferedReader().use { it.readText() }
                        if (resp.isNotEmpty()) {
                            sent = true
                            break
                        }
                    }
                } catch (e: Exception) { }
            }

            // Runs once the loop ends. The held rider and tag stay set until this point, and stay
            // when no attempt got an answer.
            mainHandler.post {
                if (_binding == null) return@post
                if (!sent) {
                    showTopBannerToast("⚠️ Kartu NFC sudah ditulis, tetapi UID gagal terkirim ke database server", false)
                    return@post
                }
                showTopBannerToast("✅ Seluruh Data Rider Berhasil Terkirim & Tertulis pada Kartu NFC!", true)
                resetRiderDataBox()
                detectedTag = null
                checkNfcStatusState()
            }
        }
    }

    /**
     * Sends the same JSON as the UID update plus action "clear" to the same endpoint. The reg id
     * is empty when no rider was loaded before the erase.
     */
    private fun clearNfcUidFromBackend(regId: String, nfcUid: String) {
        executor.execute {
            val timeoutMs = 4000
            val endpoints = listOf(
                ApiConfig.UPDATE_NFC_UID_URL,
                ApiConfig.UPDATE_NFC_UID_URL
            )
            var cleared = false
            for (urlStr in endpoints) {
                try {
                    val conn = URL(urlStr).openConnection() as HttpURLConnection
                    conn.requestMethod = "POST"
                    conn.connectTimeout = timeoutMs
                    conn.readTimeout = timeoutMs
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    
                    val jsonObj = JSONObject()
                    jsonObj.put("reg_id", regId)
                    jsonObj.put("nfc_uid", nfcUid)
                    jsonObj.put("action", "clear")
                    
                    val writer = OutputStreamWriter(conn.outputStream)
                    writer.write(jsonObj.toString())
                    writer.flush()
                    writer.close()
                    
                    // Any 200 ends the loop without reading the body.
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        cleared = true
                        break
                    }
                } catch (e: Exception) { }
            }

            mainHandler.post {
                if (_binding == null) return@post
                if (cleared) {
                    showTopBannerToast("✅ Berhasil mengosongkan dan menghapus data pada Kartu NFC fisik & Database!", true)
                } else {
                    showTopBannerToast("⚠️ Kartu NFC sudah dikosongkan, tetapi UID gagal dihapus dari database server", false)
                }
            }
        }
    }

    /**
     * The confirm button erases the held tag, asks the server to clear the UID and resets the
     * screen. Cancel only closes the sheet.
     */
    private fun showModernConfirmEraseDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val dialogBinding = DialogConfirmEraseNfcBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.btnConfirmEraseCard.setOnClickListener {
            dialog.dismiss()

            // The values are captured before the resets below clear them. The background clear
            // gets these copies.
            val tagRef = detectedTag
            val regIdTarget = currentRegId
            val nfcUidStr = detectedTagUid

            // 1. Clear & Bersihkan Fisik NFC
            if (!eraseNdefTagContent(tagRef)) {
                showTopBannerToast("⚠️ Gagal mengosongkan Kartu NFC. Pastikan kartu masih menempel dan dapat ditulis.", false)
                return@setOnClickListener
            }
            
            // 2. Clear UID di backend
            clearNfcUidFromBackend(regIdTarget, nfcUidStr)
            
            // 3. Bersihkan Tag memori & State layar
            detectedTag = null
            detectedTagUid = ""
            resetRiderDataBox()
            checkNfcStatusState()
        }

        dialogBinding.btnCancelEraseCard.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Opens a waiting dialog and arms the tap capture. Both the cancel button and the dismiss
     * listener disarm it. A tag already held is written at once, and that also closes the dialog.
     */
    private fun showCreateTestCardDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Buat Kartu Test NFC")
        builder.setMessage("Tempelkan kartu NFC pada perangkat anda")
        builder.setNegativeButton("Batal") { dialog, _ ->
            isWaitingForTestCardScan = false
            dialog.dismiss()
        }
        createTestCardDialog = builder.create()
        createTestCardDialog?.setOnDismissListener {
            isWaitingForTestCardScan = false
        }
        
        isWaitingForTestCardScan = true
        createTestCardDialog?.show()

        // Cek jika sebelumnya sudah ada kartu menempel (langsung otomatis buat)
        detectedTag?.let { tag ->
            processTestCardCreation(tag)
        }
    }

    /**
     * Disarms and closes the dialog before anything else, so a second tap cannot start another
     * creation. It writes fixed test values only onto a card that isCardHasData reports as blank.
     */
    private fun processTestCardCreation(tag: Tag?) {
        isWaitingForTestCardScan = false
        createTestCardDialog?.dismiss()

        if (tag == null) {
            // A null tag shows the same banner as a card that already holds data.
            showTopBannerToast("Kartu NFC berisi data lain.", false)
            return
        }

        // Cek apakah sudah ada isinya (Harus kartu kosong murni)
        if (isCardHasData(tag)) {
            showTopBannerToast("Kartu NFC berisi data lain.", false)
            return
        }

        // Tulis Kartu Test NFC
        if (writeNdefDataToCard(tag, "REG-TEST-000", "00", "KARTU TEST NFC PANITIA", "TEST MODE")) {
            showTopBannerToast("Kartu Test NFC berhasil dibuat.", true)
        } else {
            showTopBannerToast("Kartu Test NFC gagal dibuat.", false)
        }
    }

    /**
     * The executor and handler live on after this, so the posted callbacks rely on the null
     * binding to skip their UI work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
