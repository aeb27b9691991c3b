/*
 * Shows riders for a chosen event and class. When the view is created it fetches the admin's
 * events and each event's class list, then fills an event spinner and a class spinner that depends
 * on it. A selection change or a search click requests the matching riders and draws them as table
 * rows. Network calls run on one background thread and post their results back to the main thread,
 * where each callback first checks that the view still exists. Events whose timing method is QR
 * never lead to a rider request.
 */
package com.torravo.timing

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.torravo.timing.databinding.FragmentRiderBinding

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONObject

class RiderFragment : Fragment() {

    private var _binding: FragmentRiderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the posted network callbacks
     * test _binding instead of using this getter.
     */
    private val binding get() = _binding!!
    private lateinit var sessionManager: SessionManager
    /**
     * A single worker thread, so the event load and any rider loads run one at a time in the order
     * they are submitted rather than overlapping.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * After a successful load, index 0 is the placeholder entry, so spinner positions map directly
     * onto indexes of this list.
     */
    private val eventList = mutableListOf<Triple<String, String, String>>() // (id, name, timing_method)
    private val classMap = mutableMapOf<String, MutableList<Pair<String, String>>>() // event_id to list of (class_id, class_name)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRiderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before loadActiveEventsFromBackend, which reads the user id from it.
        sessionManager = SessionManager(requireContext())

        setupListeners()
        loadActiveEventsFromBackend()
    }

    // ── Memuat Pilihan Dropdown Aktif dari Backend ──────────────────────────
    private fun loadActiveEventsFromBackend() {
        // Inserted into the query string as it is, without URL encoding.
        val adminId = sessionManager.getUserId()

        executor.execute {
            val urlsToTry = listOf(
                "${ApiConfig.ADMIN_EVENTS_URL}?admin_id=$adminId",
                "${ApiConfig.ADMIN_EVENTS_URL}?admin_id=$adminId"
            )

            var responseString: String? = null

            // Tries each URL in order and stops at the first HTTP 200 with a non-empty body.
            // Non-200 replies and exceptions move on to the next URL. If every attempt fails the
            // value stays null. A 200 with an empty body leaves "", which later fails JSON parsing
            // and shows the read-failure toast.
            for (targetUrl in urlsToTry) {
                try {
                    val url = URL(targetUrl)
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    // Each timeout is 4000 ms, so one attempt can block the worker for up to about
                    // 8 seconds.
                    conn.connectTimeout = 4000
                    conn.readTimeout = 4000
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        responseString = conn.inputStream.bufferedReader().use { it.readText() }
                        if (responseString.isNotEmpty()) break
                    }
                } catch (e: Exception) {
                    // Abaikan, coba URL berikutnya
                }
            }

            mainHandler.post {
                // The view may have been destroyed while the request ran; touching binding then
                // would throw.
                if (_binding == null) return@post
                if (responseString != null) {
                    try {
                        // The !! is needed because a local var captured by this lambda cannot be
                        // smart-cast after the null check.
                        val json = JSONObject(responseString!!)
                        // If success is false or missing, the earlier lists and spinners are left
                        // unchanged and no message is shown.
                        if (json.optBoolean("success", false)) {
                            eventList.clear()
                            // Placeholder with an empty id, so checkFilterAndLoadRiders can reject
                            // position 0.
                            eventList.add(Triple("", "-- Pilih Event --", "NFC"))
                            
                            // Muat daftar event
                            val eventsArr = json.optJSONArray("events") ?: JSONArray()
                            for (i in 0 until eventsArr.length()) {
                                val e = eventsArr.getJSONObject(i)
                                // Normalises the method case-insensitively: "qr" or "Qr" become
                                // "QR", and any other value, such as "RFID" or a missing key,
                                // becomes "NFC".
                                eventList.add(Triple(e.optString("id"), e.optString("name"), e.optString("timing_method", "NFC").let { if (it.equals("QR", true)) "QR" else "NFC" }))
                            }

                            // Muat kategori kelas per event
                            val classesObj = json.optJSONObject("classes")
                            classMap.clear()
                            if (classesObj != null) {
                                val keys = classesObj.keys()
                                while (keys.hasNext()) {
                                    val eventId = keys.next()
                                    // getJSONArray throws if a key does not hold an array. The
                                    // catch below then runs with classMap only partly filled, and
                                    // the spinner is not repopulated.
                                    val arr = classesObj.getJSONArray(eventId)
                                    val list = mutableListOf<Pair<String, String>>()
                                    for (j in 0 until arr.length()) {
                                        val c = arr.getJSONObject(j)
                                        list.add(Pair(c.optString("id"), c.optString("name")))
                                    }
                                    classMap[eventId] = list
                                }
                            }

                            // Update spinner
                            populateEventSpinner()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The same toast covers malformed JSON and the empty-body case from the
                        // fetch loop.
                        Toast.makeText(requireContext(), "Gagal membaca data dari server", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(requireContext(), "Gagal terhubung ke server database", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // ── Tampilkan Dialog Peringatan Event QR ────────────────────────────────
    private fun showQrEventWarningDialog() {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setTitle("Informasi")
            .setMessage("Tidak ada data yang bisa di tampilkan pada Aplikasi untuk event yang menggunakan Metode QR.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    // ── Isi Spinner Event ──────────────────────────────────────────────────
    private fun populateEventSpinner() {
        // Guards against a callback arriving after onDestroyView.
        if (_binding == null) return
        val eventNames = eventList.map { it.second }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, eventNames)
        binding.spinnerEvent.adapter = adapter
        
        binding.spinnerEvent.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Bounds check, so a stale position cannot index past eventList.
                if (position >= 0 && position < eventList.size) {
                    val selectedEvent = eventList[position]
                    val eventId = selectedEvent.first
                    val timingMethod = selectedEvent.third
                    
                    // For QR events the class spinner is reset to just its placeholder and the
                    // empty state is shown, without any rider request.
                    if (timingMethod.equals("QR", true)) {
                        showQrEventWarningDialog()
                        // An empty id skips the classMap lookup, so only the placeholder is
                        // listed.
                        populateClassSpinner("")
                        binding.layoutEmptyState.visibility = View.VISIBLE
                        binding.layoutNoNfcUidState.visibility = View.GONE
                        binding.layoutTableContainer.visibility = View.GONE
                    } else {
                        populateClassSpinner(eventId)
                        checkFilterAndLoadRiders()
                    }
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }

    // ── Isi Spinner Kelas ──────────────────────────────────────────────────
    private fun populateClassSpinner(eventId: String) {
        if (_binding == null) return
        val classes = mutableListOf<Pair<String, String>>()
        classes.add(Pair("", "-- Pilih Kelas --"))
        
        // Events with no entry in classMap get only the placeholder, and the rider search then
        // stays blocked at position 0.
        if (eventId.isNotEmpty() && classMap.containsKey(eventId)) {
            classes.addAll(classMap[eventId]!!)
        }

        val classNames = classes.map { it.second }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, classNames)
        binding.spinnerKelas.adapter = adapter

        binding.spinnerKelas.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Fires for every class choice, including the placeholder; the placeholder ends in
                // the empty state inside checkFilterAndLoadRiders.
                checkFilterAndLoadRiders()
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }

    // ── Setup Event Listeners ──────────────────────────────────────────────
    private fun setupListeners() {
        // A manual search reuses the current spinner choices and adds the text typed in the search
        // field.
        binding.btnSearchRider.setOnClickListener {
            checkFilterAndLoadRiders()
        }
    }

    // ── Lakukan Filter Rider ───────────────────────────────────────────────
    private fun checkFilterAndLoadRiders() {
        // selectedItemPosition is -1 when nothing is selected.
        val selectedEventPos = binding.spinnerEvent.selectedItemPosition
        val selectedClassPos = binding.spinnerKelas.selectedItemPosition

        // Position 0 is the placeholder in both spinners, so this covers both "no selection" and
        // "placeholder chosen".
        if (selectedEventPos <= 0 || selectedClassPos <= 0) {
            binding.layoutEmptyState.visibility = View.VISIBLE
            binding.layoutNoNfcUidState.visibility = View.GONE
            binding.layoutTableContainer.visibility = View.GONE
            return
        }

        val eventId = eventList[selectedEventPos].first
        val eventTimingMethod = eventList[selectedEventPos].third
        
        // Repeats the QR check for calls from the search button and the class spinner, which do
        // not check the event's method.
        if (eventTimingMethod.equals("QR", true)) {
            binding.layoutEmptyState.visibility = View.VISIBLE
            binding.layoutNoNfcUidState.visibility = View.GONE
            binding.layoutTableContainer.visibility = View.GONE
            return
        }

        // Sends the class display name, not the class id kept in classMap.
        val className = binding.spinnerKelas.selectedItem.toString()
        // A null text field becomes "", so an empty query is still sent as a parameter.
        val query = binding.etSearchRider.text?.toString()?.trim() ?: ""

        loadRidersFromBackend(eventId, className, query)
    }

    // ── Memuat List Rider dari Backend ──────────────────────────────────────
    private fun loadRidersFromBackend(eventId: String, className: String, query: String) {
        val adminId = sessionManager.getUserId()
        executor.execute {
            // URLEncoder uses form encoding: for example, "Pro 250" becomes "Pro+250" and "&"
            // becomes "%26", so values cannot break the query string.
            val encodedEventId = URLEncoder.encode(eventId, "UTF-8")
            val encodedClassName = URLEncoder.encode(className, "UTF-8")
            val encodedQuery = URLEncoder.encode(query, "UTF-8")

            val urlsToTry = listOf(
                "${ApiConfig.RIDER_LIST_URL}?admin_id=$adminId&event_id=$encodedEventId&class_name=$encodedClassName&query=$encodedQuery",
                "${ApiConfig.RIDER_LIST_URL}?admin_id=$adminId&event_id=$encodedEventId&class_name=$encodedClassName&query=$encodedQuery"
            )

            var responseString: String? = null
            // Same retry rule as the event load: stop at the first non-empty HTTP 200 body,
            // otherwise keep null.
            for (targetUrl in urlsToTry) {
                try {
                    val url = URL(targetUrl)
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "GET"
                    conn.connectTimeout = 4000
                    conn.readTimeout = 4000
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        responseString = conn.inputStream.bufferedReader().use { it.readText() }
                        if (responseString.isNotEmpty()) break
                    }
                } catch (e: Exception) {
                    // Abaikan, coba berikutnya
                }
            }

            mainHandler.post {
                if (_binding == null) return@post
                if (responseString != null) {
                    try {
                        val json = JSONObject(responseString!!)
                        val total = json.optInt("total", 0)
                        val ridersArr = json.optJSONArray("riders") ?: JSONArray()

                        // Both conditions must hold: a reply with total 3 but an empty riders
                        // array shows the no-UID state instead of a table.
                        if (total > 0 && ridersArr.length() > 0) {
                            binding.layoutEmptyState.visibility = View.GONE
                            binding.layoutNoNfcUidState.visibility = View.GONE
                            binding.layoutTableContainer.visibility = View.VISIBLE
                            // The badge shows the server's total, which may differ from the number
                            // of rows drawn from the array.
                            binding.tvTotalRiderBadge.text = "Total: $total Rider (Memiliki UID)"
                            populateTableWithBackendData(ridersArr)
                        } else {
                            binding.layoutEmptyState.visibility = View.GONE
                            binding.layoutNoNfcUidState.visibility = View.VISIBLE
                            binding.layoutTableContainer.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A parse failure hides the table but leaves the other two state layouts
                        // as they were.
                        binding.layoutTableContainer.visibility = View.GONE
                        Toast.makeText(requireContext(), "Gagal membaca data dari server", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // On a connection failure every layout keeps its previous visibility, so an
                    // older table can stay on screen.
                    Toast.makeText(requireContext(), "Gagal terhubung ke server database", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // ── Render Data Peserta ke Table ────────────────────────────────────────
    private fun populateTableWithBackendData(ridersArr: JSONArray) {
        val tableRider = binding.tableRider
        val childCount = tableRider.childCount
        // Keeps the first child and removes all later rows. For example, 5 children gives
        // removeViews(1, 4), leaving 1 child.
        if (childCount > 1) {
            tableRider.removeViews(1, childCount - 1)
        }

        // Converts 8 dp to pixels: at a density of 2.0 this gives 16 px, truncated by toInt.
        val padding = (8 * resources.displayMetrics.density).toInt()

        for (i in 0 until ridersArr.length()) {
            val r = ridersArr.getJSONObject(i)
            val row = TableRow(requireContext())
            // Even indexes (0, 2, …) get the tinted background and odd ones white, which gives
            // alternating row colours.
            if (i % 2 == 0) {
                row.setBackgroundColor(Color.parseColor("#F8FAFC"))
            } else {
                row.setBackgroundColor(Color.WHITE)
            }

            // The order of these eight values is the column order of each row. optString returns
            // "" for a missing key, so absent fields show as blank cells.
            val data = listOf(
                r.optString("reg_id"),
                r.optString("start_number"),
                r.optString("full_name"),
                r.optString("kode_rider"),
                r.optString("bike_brand"),
                r.optString("domisili"),
                r.optString("kelas"),
                r.optString("nfc_uid")
            )

            for ((colIdx, value) in data.withIndex()) {
                val tv = TextView(requireContext())
                tv.setPadding(padding, padding, padding, padding)
                tv.text = value
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12f)
                tv.setTextColor(Color.parseColor("#334155"))
                // Column 1 (start_number) and column 7 (nfc_uid) are bold and override the default
                // text colour set just above.
                if (colIdx == 1) {
                    tv.setTypeface(null, Typeface.BOLD)
                    tv.setTextColor(Color.parseColor("#EA580C"))
                }
                if (colIdx == 7) {
                    tv.setTypeface(null, Typeface.BOLD)
                    tv.setTextColor(Color.parseColor("#15803D"))
                }
                row.addView(tv)
            }
            tableRider.addView(row)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes pending posted callbacks and populate methods return early
        // instead of touching a destroyed view.
        _binding = null
    }
}
