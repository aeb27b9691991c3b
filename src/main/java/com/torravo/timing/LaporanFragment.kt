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

import androidx.fragment.app.Fragment

import com.torravo.timing.databinding.FragmentLaporanBinding

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONObject

/**
 * Report screen. Once the view exists, it loads the admin's events and classes, then lets the user
 * pick an event and a class from two spinners. For events that are not QR, it fetches rider stats
 * for that class and lists the riders without a UID in a table. QR events are intercepted and only
 * the empty state is shown. Network requests run on one background thread, and results are applied
 * to views on the main thread.
 */
class LaporanFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Posted callbacks check it for null
     * because a network result can arrive after the view is gone.
     */
    private var _binding: FragmentLaporanBinding? = null
    /**
     * Throws while _binding is null, so it is only used after a null guard or from view callbacks.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated; both loaders read the admin id from it, so neither may run earlier.
     */
    private lateinit var sessionManager: SessionManager
    /**
     * With a single thread, the event request and report requests run one at a time in submission
     * order, so a slow request delays the ones queued behind it.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Used to move parsed results back to the main thread, where views and the lists below are
     * touched.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Lists adapter data
    private val eventList = mutableListOf<Triple<String, String, String>>() // id, name, timing_method
    /**
     * Keys are the event ids exactly as the JSON object's keys give them. An event with no key
     * here gets only the class placeholder.
     */
    private val classMap = mutableMapOf<String, MutableList<Pair<String, String>>>() // event_id -> list of (class_id, class_name)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLaporanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireContext())
        // Runs each time the view is created, so both lists and the event spinner are rebuilt on
        // every new view.
        loadActiveEventsFromBackend()
    }

    private fun loadActiveEventsFromBackend() {
        // Read on the main thread before the work moves to the executor.
        val adminId = sessionManager.getUserId()

        executor.execute {
            // Each URL is tried in order until one returns a non-empty HTTP 200 body.
            val endpoints = listOf(
                "${ApiConfig.ADMIN_EVENTS_URL}?admin_id=$adminId",
                "${ApiConfig.ADMIN_EVENTS_URL}?admin_id=$adminId",
            )

            var responseText: String? = null
            for (url in endpoints) {
                try {
                    val urlConnection = URL(url).openConnection() as HttpURLConnection
                    urlConnection.requestMethod = "GET"
                    // Both the connect and read limits are 4000 ms, so one unreachable or slow URL
                    // can cost several seconds before the next is tried.
                    urlConnection.connectTimeout = 4000
                    urlConnection.readTimeout = 4000
                    // A non-200 status leaves responseText unchanged and moves on. Any exception,
                    // such as a timeout or unknown host, is swallowed the same way.
                    if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        responseText = urlConnection.inputStream.bufferedReader().use { it.readText() }
                        // An empty 200 body stays in responseText without stopping the loop. If no
                        // later URL succeeds, that empty string reaches the JSON parser and ends
                        // in the read-failure toast.
                        if (responseText.isNotEmpty()) break
                    }
                } catch (e: Exception) {
                    // continue
                }
            }

            // Copied into a val so the posted lambda captures a fixed, smart-castable value rather
            // than the loop's var.
            val finalRes = responseText
            mainHandler.post {
                // The view may have been destroyed while the request ran; without this check, the
                // binding getter would throw.
                if (_binding == null) return@post
                if (finalRes != null) {
                    try {
                        val json = JSONObject(finalRes)
                        // If success is false or missing, nothing changes: the lists and spinners
                        // keep their earlier contents and no message is shown.
                        if (json.optBoolean("success", false)) {
                            // Parse active events
                            eventList.clear()
                            // The placeholder at index 0 keeps eventList indexes equal to spinner
                            // positions, so real events start at position 1.
                            eventList.add(Triple("", "-- Pilih Event --", "NFC"))
                            
                            val eventsArr = json.optJSONArray("events") ?: JSONArray()
                            for (i in 0 until eventsArr.length()) {
                                val obj = eventsArr.getJSONObject(i)
                                val eventId = obj.optString("id")
                                val eventName = obj.optString("name")
                                // Anything other than QR, compared case-insensitively, is stored
                                // as NFC. For example, "qr" becomes "QR" and "RFID" becomes "NFC".
                                val timingMethod = obj.optString("timing_method", "NFC")
                                eventList.add(Triple(eventId, eventName, if (timingMethod.equals("QR", true)) "QR" else "NFC"))
                            }

                            // Parse classes
                            val classesObj = json.optJSONObject("classes")
                            classMap.clear()
                            if (classesObj != null) {
                                val keys = classesObj.keys()
                                while (keys.hasNext()) {
                                    val eid = keys.next()
                                    // getJSONArray throws if a value is not an array. That sends
                                    // the whole parse to the toast after eventList has already
                                    // been refilled but before the spinner is rebuilt.
                                    val cArr = classesObj.getJSONArray(eid)
                                    val classList = mutableListOf<Pair<String, String>>()
                                    for (j in 0 until cArr.length()) {
                                        val cObj = cArr.getJSONObject(j)
                                        classList.add(Pair(cObj.optString("id"), cObj.optString("name")))
                                    }
                                    classMap[eid] = classList
                                }
                            }

                            // Called only after both lists are rebuilt, so the new adapter and
                            // listener see matching data.
                            populateEventSpinner()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(requireContext(), "Gagal membaca data dari server", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(requireContext(), "Gagal terhubung ke server database", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showQrEventWarningDialog() {
        // The context is null once the fragment is detached; the dialog is then skipped.
        val ctx = context ?: return
        androidx.appcompat.app.AlertDialog.Builder(ctx)
            .setTitle("Informasi")
            .setMessage("Tidak ada data yang bisa di tampilkan pada Aplikasi untuk event yang menggunakan Metode QR.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Rebuilds the event spinner from eventList and installs a listener that routes each
     * selection. A QR event clears the class list and shows the empty state; any other event loads
     * its classes and re-runs the filter check.
     */
    private fun populateEventSpinner() {
        // Must guard against binding being null if fragment view has been destroyed when callback is running
        if (_binding == null) return

        val names = eventList.map { it.second }
        // map produces a new list, so the adapter will not reflect later changes to eventList
        // until this method runs again.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
        binding.spinnerEvent.setAdapter(adapter)

        binding.spinnerEvent.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Ignores positions outside eventList, such as a stale position after the list
                // shrank.
                if (position < 0 || position >= eventList.size) return
                val selectedEventTriple = eventList[position]
                val selectedEventId = selectedEventTriple.first
                val selectedTimingMethod = selectedEventTriple.third
                
                // Intercept selection (If event uses QR method)
                if (selectedTimingMethod.equals("QR", true)) {
                    showQrEventWarningDialog()
                    // Reset class spinner
                    populateClassSpinner("")
                    // An empty id leaves only the class placeholder, so the class filter reads as
                    // unset.
                    binding.layoutEmptyState.visibility = View.VISIBLE
                    binding.layoutContentContainer.visibility = View.GONE
                    return
                }

                // The class spinner is rebuilt first, so the check below reads the class position
                // from the new list.
                populateClassSpinner(selectedEventId)
                checkFilterAndLoadLaporan()
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }

    /**
     * Builds the class spinner for one event from classMap, with a placeholder at index 0. Every
     * class selection re-runs the filter check.
     */
    private fun populateClassSpinner(eventId: String) {
        if (_binding == null) return

        val classNames = mutableListOf<Pair<String, String>>(Pair("", "-- Pilih Kelas --"))
        // An empty or unknown event id yields just the placeholder.
        if (eventId.isNotEmpty() && classMap.containsKey(eventId)) {
            classNames.addAll(classMap[eventId]!!)
        }

        val namesList = classNames.map { it.second }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, namesList)
        binding.spinnerKelas.setAdapter(adapter)

        binding.spinnerKelas.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Fires for every position, including the placeholder, which then leads to the
                // empty state.
                checkFilterAndLoadLaporan()
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }

    /**
     * Shows the empty state unless both spinners are past their placeholders and the event is not
     * QR. Otherwise, it requests the report for that event id and class name.
     */
    private fun checkFilterAndLoadLaporan() {
        val selectedEventIdx = binding.spinnerEvent.selectedItemPosition
        val selectedClassIdx = binding.spinnerKelas.selectedItemPosition

        // Position 0 is the placeholder and -1 means no selection, so both count as unset. For
        // example, event 2 with class 0 shows the empty state.
        if (selectedEventIdx <= 0 || selectedClassIdx <= 0) {
            binding.layoutEmptyState.visibility = View.VISIBLE
            binding.layoutContentContainer.visibility = View.GONE
            return
        }

        // Relies on spinner positions matching eventList indexes, as built by
        // populateEventSpinner.
        val selectedEventTriple = eventList[selectedEventIdx]
        val eventId = selectedEventTriple.first
        val timingMethod = selectedEventTriple.third

        // This second QR check covers the path from the class spinner, which bypasses the event
        // listener's interception.
        if (timingMethod.equals("QR", true)) {
            binding.layoutEmptyState.visibility = View.VISIBLE
            binding.layoutContentContainer.visibility = View.GONE
            return
        }

        // The class's display name is sent as the filter; class ids from classMap are not used
        // here.
        val className = binding.spinnerKelas.selectedItem.toString()
        loadLaporanDataFromBackend(eventId, className)
    }

    /**
     * Fetches rider stats for one event and class, then shows one of three states: no riders,
     * every rider has a UID, or a table of riders without a UID.
     */
    private fun loadLaporanDataFromBackend(eventId: String, className: String) {
        val adminId = sessionManager.getUserId()

        executor.execute {
            // Form-encoding keeps spaces and & in a class name from breaking the query string.
            // adminId is inserted without encoding.
            val encEventId = URLEncoder.encode(eventId, "UTF-8")
            val encClass = URLEncoder.encode(className, "UTF-8")

            val endpoints = listOf(
                "${ApiConfig.LAPORAN_STATS_URL}?admin_id=$adminId&event_id=$encEventId&class_name=$encClass",
                "${ApiConfig.LAPORAN_STATS_URL}?admin_id=$adminId&event_id=$encEventId&class_name=$encClass",
            )

            var responseText: String? = null
            for (url in endpoints) {
                try {
                    val urlConnection = URL(url).openConnection() as HttpURLConnection
                    urlConnection.requestMethod = "GET"
                    urlConnection.connectTimeout = 4000
                    urlConnection.readTimeout = 4000
                    if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        responseText = urlConnection.inputStream.bufferedReader().use { it.readText() }
                        if (responseText.isNotEmpty()) break
                    }
                } catch (e: Exception) {
                    // try next
                }
            }

            val textResult = responseText
            mainHandler.post {
                // Same destroyed-view guard as in the event loader.
                if (_binding == null) return@post
                if (textResult != null) {
                    try {
                        // Missing fields fall back to 0, an empty array or an empty state string.
                        // A bare {} therefore shows zero riders instead of failing.
                        val json = JSONObject(textResult)
                        val totalRiders = json.optInt("total_riders", 0)
                        val noUidCount = json.optInt("no_uid_count", 0)
                        val ridersNoUidArr = json.optJSONArray("riders_no_uid") ?: JSONArray()
                        val stateDesc = json.optString("state", "")

                        // The content area is made visible first; the branches below choose which
                        // inner section shows.
                        binding.layoutEmptyState.visibility = View.GONE
                        binding.layoutContentContainer.visibility = View.VISIBLE

                        // Update Stats Values
                        binding.tvTotalRiderCount.text = "$totalRiders Rider"
                        binding.tvNoUidCount.text = "$noUidCount Rider"

                        // Either the counts or the server's state string can pick a branch. The
                        // no-riders check wins, so total_riders 0 with no_uid_count 3 still shows
                        // the no-riders state.
                        if (totalRiders == 0 || stateDesc == "no_riders") {
                            binding.layoutNoRidersState.visibility = View.VISIBLE
                            binding.layoutAllHasUidState.visibility = View.GONE
                            binding.tvTitleDaftarNoUid.visibility = View.GONE
                            binding.cardTableLaporan.visibility = View.GONE
                        } else if (noUidCount == 0 || stateDesc == "all_has_uid") {
                            // Reached when there are riders and either no_uid_count is 0 or the
                            // state is all_has_uid, even if riders_no_uid holds entries.
                            binding.layoutNoRidersState.visibility = View.GONE
                            binding.layoutAllHasUidState.visibility = View.VISIBLE
                            binding.tvTitleDaftarNoUid.visibility = View.GONE
                            binding.cardTableLaporan.visibility = View.GONE
                        } else {
                            // Has entries with missing UIDs - Show List!
                            binding.layoutNoRidersState.visibility = View.GONE
                            binding.layoutAllHasUidState.visibility = View.GONE
                            binding.tvTitleDaftarNoUid.visibility = View.VISIBLE
                            binding.cardTableLaporan.visibility = View.VISIBLE

                            // Only this branch rewrites the table, so rows from an earlier load
                            // stay in the hidden table until it is filled again.
                            populateTableNoUidRiders(ridersNoUidArr)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On a parse failure, the content area is hidden.
                        binding.layoutContentContainer.visibility = View.GONE
                        Toast.makeText(requireContext(), "Gagal membaca data dari server", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // On connection failure, views are left as they were, so the previous results
                    // stay on screen.
                    Toast.makeText(requireContext(), "Gagal terhubung ke server database", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Rebuilds the table body from the array while keeping row 0. Each rider becomes one TableRow
     * of eight TextViews, in the order of cols.
     */
    private fun populateTableNoUidRiders(ridersArr: JSONArray) {
        val table = binding.tableLaporan
        // Removes old rows except the first header row
        val childCount = table.childCount
        if (childCount > 1) {
            // Drops rows 1 to n-1. For example, a header plus 5 rows gives childCount 6, which
            // removes 5 views starting at index 1.
            table.removeViews(1, childCount - 1)
        }

        // Converts 8 dp to pixels, truncated by toInt. At density 2.0 this is 16 px, used as
        // padding on all four sides.
        val dp8 = (8 * resources.displayMetrics.density).toInt()

        for (i in 0 until ridersArr.length()) {
            val riderObj = ridersArr.getJSONObject(i)

            val row = TableRow(requireContext())
            // Even rows (0, 2, 4 and so on) are tinted and odd rows are white.
            if (i % 2 == 0) {
                row.setBackgroundColor(Color.parseColor("#FEF2F2")) // Light red tint for riders missing UID
            } else {
                row.setBackgroundColor(Color.WHITE)
            }

            // Missing keys become empty strings, so each row always has eight cells.
            val cols = listOf(
                riderObj.optString("reg_id"),
                riderObj.optString("kode_rider"),
                riderObj.optString("full_name"),
                riderObj.optString("start_number"),
                riderObj.optString("bike_brand"),
                riderObj.optString("domisili"),
                riderObj.optString("kelas"),
                "BELUM PUNYA UID" // highlighted col
            )

            for ((idx, value) in cols.withIndex()) {
                val tv = TextView(requireContext())
                tv.setPadding(dp8, dp8, dp8, dp8)
                tv.text = value
                tv.textSize = 12f
                tv.setTextColor(Color.parseColor("#334155"))

                // Index 3 is start_number and index 7 is the fixed label. These indexes must move
                // if the order of cols changes.
                if (idx == 3) {
                    tv.setTypeface(null, Typeface.BOLD)
                    tv.setTextColor(Color.parseColor("#EA580C"))
                }

                if (idx == 7) {
                    tv.setTypeface(null, Typeface.BOLD)
                    tv.setTextColor(Color.parseColor("#DC2626"))
                }

                row.addView(tv)
            }

            table.addView(row)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, pending posted callbacks see it and return without touching views.
        _binding = null
    }
}
