/*
 * Shows the timing log entries stored on this device in SharedPreferences, split into an unsent
 * tab and a sent tab with ten rows per page, and uploads unsent entries to a server.
 * loadLocalLogsData reads the stored JSON array into pendingLogsList and sentLogsList.
 * updateTabSelectionUI then picks the active list and page and hands that slice to
 * populateTableData, which rebuilds the table. The send button runs triggerSyncPendingLogs, which
 * posts entries on a background thread, marks accepted ones as SENT in storage and reloads the
 * lists on the main thread. Connectivity is tracked by a default-network callback registered in
 * onViewCreated and unregistered in onDestroyView.
 */
package com.torravo.timing

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.torravo.timing.databinding.FragmentPanitiaLaporanBinding
import com.torravo.timing.databinding.ToastTopBannerBinding
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

class PanitiaLaporanFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so code that can run later, such as posted sync results, checks _binding first.
     */
    private var _binding: FragmentPanitiaLaporanBinding? = null
    private val binding get() = _binding!!

    private var connectivityManager: ConnectivityManager? = null
    /**
     * Kept so onDestroyView can unregister the same callback instance that was registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Single thread, so syncs queued by repeated taps run one after another rather than in
     * parallel.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Used to move network callback results and sync results back onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Chooses which list the table shows; true means the unsent tab. Switching tabs resets
     * currentPage to 1.
     */
    private var showingUnsent: Boolean = true
    private var pendingLogsList: MutableList<JSONObject> = mutableListOf()
    private var sentLogsList: MutableList<JSONObject> = mutableListOf()

    /**
     * One-based page index into the active list; updateTabSelectionUI clamps it into
     * 1..totalPages.
     */
    private var currentPage: Int = 1
    private val pageSize: Int = 10

    /**
     * Written from onResume, from the network callback and from isOnline. The sync path reads a
     * fresh value through isOnline rather than trusting this field.
     */
    private var isDeviceOnline: Boolean = true

    // ===================================================================================
    // PENGAMBILAN ANDROID ID PERANGKAT UNTUK IDENTIFIKASI
    // ===================================================================================
    private fun getDeviceId(): String {
        // Falls back to UNKNOWN_DEVICE when the fragment is detached, when the lookup returns null
        // or when it throws. loadLocalLogsData compares this value with each entry's
        // device_identifier.
        val context = context ?: return "UNKNOWN_DEVICE"
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "UNKNOWN_DEVICE"
        } catch (e: Exception) {
            "UNKNOWN_DEVICE"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPanitiaLaporanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view; the callback registered here is unregistered in onDestroyView, so
        // each new view registers its own.
        setupNetworkListenerKasirStoreStyle()
        setupListeners()
        loadLocalLogsData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the online flag and reloads the lists each time the fragment returns to the
        // foreground, so entries written to storage while it was paused show up.
        isDeviceOnline = checkDeviceIsOnline()
        loadLocalLogsData()
    }

    // ===================================================================================
    // LOGIKA PEMANTAUAN KONEKTIVITAS INTERNET
    // ===================================================================================
    private fun setupNetworkListenerKasirStoreStyle() {
        val context = context ?: activity?.applicationContext ?: return
        try {
            connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            
            isDeviceOnline = checkDeviceIsOnline()

            // Callbacks arrive off the main thread, so each one posts to mainHandler to keep
            // writes to isDeviceOnline on the main thread.
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    mainHandler.post { isDeviceOnline = true }
                }

                override fun onLost(network: Network) {
                    mainHandler.post { isDeviceOnline = false }
                }

                override fun onUnavailable() {
                    mainHandler.post { isDeviceOnline = false }
                }
            }
            // Skipped when the manager is null, and exceptions are only printed. isOnline still
            // checks the active network directly before a sync.
            connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Online means the active network has a Wi-Fi, cellular, Ethernet or VPN transport. It does
     * not test whether the server is reachable. Returns false when detached or when any lookup
     * yields null.
     */
    private fun checkDeviceIsOnline(): Boolean {
        val context = context ?: activity?.applicationContext ?: return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
               capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
               capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
               capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * Re-queries connectivity instead of relying on the callback-driven field, and stores the
     * result.
     */
    private fun isOnline(): Boolean {
        isDeviceOnline = checkDeviceIsOnline()
        return isDeviceOnline
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            val cm = connectivityManager
            val callback = networkCallback
            if (cm != null && callback != null) {
                cm.unregisterNetworkCallback(callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared last so later posted results see null and skip view updates.
        _binding = null
    }

    /**
     * Inflates a banner layout tinted by isSuccess and shows it at the top of the screen, offset
     * 70 px down. If building the custom toast throws, a plain text toast with the same message is
     * shown instead.
     */
    private fun showTopBannerToast(message: String, isSuccess: Boolean) {
        val context = context ?: return
        try {
            val toast = Toast(context)
            val toastBinding = ToastTopBannerBinding.inflate(LayoutInflater.from(context))
            toastBinding.tvToastBannerMessage.text = message
            val bgColor = if (isSuccess) Color.parseColor("#16A34A") else Color.parseColor("#DC2626")
            toastBinding.cardToastBanner.setCardBackgroundColor(bgColor)
            toast.view = toastBinding.root
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 70)
            toast.show()
        } catch (e: Exception) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun loadLocalLogsData() {
        val context = context ?: return
        try {
            val prefs = context.getSharedPreferences("PanitiaLogsStorage", Context.MODE_PRIVATE)
            // Storage holds one JSON array of log objects, both sent and unsent, under
            // pending_logs_list; a missing key reads as an empty array.
            val logsJsonStr = prefs.getString("pending_logs_list", "[]") ?: "[]"
            val logsArray = JSONArray(logsJsonStr)

            // Both lists are rebuilt from scratch on each load, so repeated loads do not
            // accumulate duplicates.
            pendingLogsList.clear()
            sentLogsList.clear()

            val currentDeviceId = getDeviceId()

            for (i in 0 until logsArray.length()) {
                val obj = logsArray.optJSONObject(i) ?: continue
                
                // Hanya tampilkan log milik Android ID perangkat ini
                val objDeviceId = obj.optString("device_identifier", "")
                // Entries from other devices stay in storage but are left out of both lists.
                if (objDeviceId != currentDeviceId) {
                    continue
                }

                // Status is compared case-insensitively. Anything other than SENT, including a
                // missing status, counts as pending.
                val status = obj.optString("status", "PENDING").uppercase(Locale.ROOT)
                if (status == "SENT") {
                    sentLogsList.add(obj)
                } else {
                    pendingLogsList.add(obj)
                }
            }

            // The lists are refreshed even without a view; only the counters and the table need
            // the binding.
            if (_binding != null) {
                binding.tvCountUnsent.text = "${pendingLogsList.size} Data"
                binding.tvCountSent.text = "${sentLogsList.size} Data"
                updateTabSelectionUI()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupListeners() {
        // Tapping the tab that is already active does nothing, so the current page is kept.
        binding.cardUnsent.setOnClickListener {
            if (!showingUnsent) {
                showingUnsent = true
                currentPage = 1
                updateTabSelectionUI()
            }
        }

        binding.cardSent.setOnClickListener {
            if (showingUnsent) {
                showingUnsent = false
                currentPage = 1
                updateTabSelectionUI()
            }
        }

        binding.btnSendData.setOnClickListener {
            triggerSyncPendingLogs()
        }

        binding.btnPrevPage.setOnClickListener {
            if (currentPage > 1) {
                currentPage--
                updateTabSelectionUI()
            }
        }

        binding.btnNextPage.setOnClickListener {
            // Uses the same page count formula as updateTabSelectionUI. For 23 items, ceil(23 /
            // 10) gives 3 pages, so Next stops at page 3.
            val totalItems = if (showingUnsent) pendingLogsList.size else sentLogsList.size
            val totalPages = if (totalItems > 0) Math.ceil(totalItems.toDouble() / pageSize).toInt() else 1
            if (currentPage < totalPages) {
                currentPage++
                updateTabSelectionUI()
            }
        }
    }

    private fun updateTabSelectionUI() {
        val safeBinding = _binding ?: return
        val list = if (showingUnsent) pendingLogsList else sentLogsList
        val totalItems = list.size
        val totalPages = if (totalItems > 0) Math.ceil(totalItems.toDouble() / pageSize).toInt() else 1

        // Clamping handles a list that has shrunk since the page was chosen, for example after a
        // sync moves entries out of the unsent list. On page 3 with 12 items left, totalPages is 2
        // and the page drops to 2.
        if (currentPage < 1) currentPage = 1
        if (currentPage > totalPages) currentPage = totalPages

        // Example: page 3 of 23 items gives startIndex 20 and endIndex min(30, 23) = 23, shown as
        // 21 - 23 of 23.
        val startIndex = (currentPage - 1) * pageSize
        val endIndex = minOf(startIndex + pageSize, totalItems)

        val paginatedList = if (totalItems > 0 && startIndex < totalItems) {
            list.subList(startIndex, endIndex)
        } else {
            listOf()
        }

        // The active tab card gets its own tint and a 2 dp stroke; the other card gets a neutral
        // tint and a 1 dp stroke.
        if (showingUnsent) {
            safeBinding.cardUnsent.setCardBackgroundColor(Color.parseColor("#FEF2F2"))
            safeBinding.cardUnsent.strokeColor = Color.parseColor("#EF4444")
            safeBinding.cardUnsent.strokeWidth = dpToPx(2)
            safeBinding.cardSent.setCardBackgroundColor(Color.parseColor("#F8FAFC"))
            safeBinding.cardSent.strokeColor = Color.parseColor("#E2E8F0")
            safeBinding.cardSent.strokeWidth = dpToPx(1)
        } else {
            safeBinding.cardSent.setCardBackgroundColor(Color.parseColor("#DCFCE7"))
            safeBinding.cardSent.strokeColor = Color.parseColor("#16A34A")
            safeBinding.cardSent.strokeWidth = dpToPx(2)
            safeBinding.cardUnsent.setCardBackgroundColor(Color.parseColor("#F8FAFC"))
            safeBinding.cardUnsent.strokeColor = Color.parseColor("#E2E8F0")
            safeBinding.cardUnsent.strokeWidth = dpToPx(1)
        }

        if (totalItems > 0) {
            safeBinding.tvShowingInfo.text = "Menampilkan ${startIndex + 1} - $endIndex dari $totalItems Data"
        } else {
            safeBinding.tvShowingInfo.text = "Menampilkan 0 - 0 dari 0 Data"
        }

        safeBinding.tvPageNumber.text = currentPage.toString()
        safeBinding.btnPrevPage.isEnabled = currentPage > 1
        safeBinding.btnNextPage.isEnabled = currentPage < totalPages

        populateTableData(paginatedList)
    }

    private fun populateTableData(logsList: List<JSONObject>) {
        val safeBinding = _binding ?: return
        // The first two children of the table are kept. Every row from index 2 on is removed
        // before the new rows are added.
        if (safeBinding.tableLogs.childCount > 2) {
            safeBinding.tableLogs.removeViews(2, safeBinding.tableLogs.childCount - 2)
        }

        if (logsList.isEmpty()) {
            // With no entries, a single row spanning four columns shows an empty message that
            // depends on the active tab.
            val row = TableRow(requireContext())
            val emptyText = TextView(requireContext()).apply {
                text = if (showingUnsent) "Tidak ada data pencatatan waktu yang pending." else "Belum ada data pencatatan waktu yang terkirim."
                setPadding(24, 32, 24, 32)
                textSize = 13f
                setTextColor(Color.parseColor("#64748B"))
                gravity = Gravity.CENTER
                layoutParams = TableRow.LayoutParams().apply {
                    span = 4
                }
            }
            row.addView(emptyText)
            safeBinding.tableLogs.addView(row)
            return
        }

        for (log in logsList) {
            val row = TableRow(requireContext())
            row.setPadding(0, 10, 0, 10)
            
            val regId = log.optString("reg_id", "-")
            val startNumberRaw = log.optString("start_number", "-")
            // Every # is stripped so the prefix added below does not double it, e.g. #12 becomes
            // 12 and then #12 - Rider. An empty value or - leaves the name unprefixed.
            val startNumber = startNumberRaw.replace("#", "")
            var riderName = log.optString("rider_name", "Rider")
            val tapType = log.optString("tap_type", "IN")
            val recordedAt = log.optString("recorded_at", "-")
            val status = log.optString("status", "PENDING").uppercase(Locale.ROOT)

            if (startNumber.isNotEmpty() && startNumber != "-") {
                riderName = "#$startNumber - $riderName"
            }

            row.addView(createTableCell(riderName, true))
            // Only the exact string IN gets the first colour; any other tap type uses the second.
            val typeColor = if (tapType == "IN") "#15803D" else "#B45309"
            row.addView(createTableCell(tapType, true, typeColor))
            row.addView(createTableCell(recordedAt, false))

            // The label sits inside a FrameLayout so its background covers the label rather than
            // the whole cell.
            val statusCell = FrameLayout(requireContext()).apply {
                setPadding(12, 6, 16, 6)
            }
            val statusText = TextView(requireContext()).apply {
                text = if (status == "SENT") "TERKIRIM" else "PENDING"
                textSize = 10f
                paint.isFakeBoldText = true
                setPadding(10, 4, 10, 4)
                gravity = Gravity.CENTER

                if (status == "SENT") {
                    setTextColor(Color.parseColor("#15803D"))
                    setBackgroundColor(Color.parseColor("#DCFCE7"))
                } else {
                    setTextColor(Color.parseColor("#B91C1C"))
                    setBackgroundColor(Color.parseColor("#FEF2F2"))
                }
            }
            statusCell.addView(statusText)
            row.addView(statusCell)

            safeBinding.tableLogs.addView(row)
        }
    }

    private fun createTableCell(text: String, isBold: Boolean = false, textColor: String = "#0F172A"): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            setPadding(12, 10, 12, 10)
            textSize = 12f
            setTextColor(Color.parseColor(textColor))
            if (isBold) paint.isFakeBoldText = true
        }
    }

    // ===================================================================================
    // PENGIRIMAN DATA PENCATATAN WAKTU YANG PENDING KE DATABASE
    // ===================================================================================
    private fun triggerSyncPendingLogs() {
        // This context is captured for the background job, which keeps using it even if the
        // fragment detaches meanwhile.
        val context = context ?: return
        if (!isOnline()) {
            showTopBannerToast("⚠️ Perangkat Anda tidak terhubung ke internet.", false)
            return
        }
        // Judged on the list loaded for this device only.
        if (pendingLogsList.isEmpty()) {
            showTopBannerToast("✅ Seluruh data pencatatan waktu sudah terkirim ke database.", true)
            return
        }

        // The overlay and the disabled button block further taps until the posted result restores
        // them.
        binding.layoutLaporanLoadingOverlay.visibility = View.VISIBLE
        binding.btnSendData.isEnabled = false

        executor.execute {
            var successCount = 0
            // totalCount is the number of this device's pending entries at the start. The loop
            // below re-reads the stored array, which may also hold other devices' entries, and it
            // posts every unsent entry it finds there.
            val totalCount = pendingLogsList.size
            try {
                val prefs = context.getSharedPreferences("PanitiaLogsStorage", Context.MODE_PRIVATE)
                val logsJsonStr = prefs.getString("pending_logs_list", "[]") ?: "[]"
                val logsArray = JSONArray(logsJsonStr)

                // Each entry not yet SENT is posted as its own JSON body. Status changes are made
                // in place on logsArray so the whole array can be written back at once.
                for (i in 0 until logsArray.length()) {
                    val logObj = logsArray.optJSONObject(i) ?: continue
                    val status = logObj.optString("status", "PENDING").uppercase(Locale.ROOT)
                    if (status == "SENT") continue

                    var isSent = false
                    // Endpoint dicoba berurutan sampai salah satu berhasil
                    val endpoints = listOf(
                        ApiConfig.SAVE_CHECKPOINT_LOG_URL,
                        ApiConfig.SAVE_CHECKPOINT_LOG_URL
                    )

                    // An entry counts as sent only on HTTP 200 with a JSON body whose success or
                    // is_duplicate is true. A different code, a body that is not JSON, or any I/O
                    // error moves on to the next endpoint.
                    for (endpointUrl in endpoints) {
                        try {
                            val url = URL(endpointUrl)
                            val conn = url.openConnection() as HttpURLConnection
                            conn.requestMethod = "POST"
                            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                            // The 4 s connect and read timeouts bound how long one attempt can
                            // hold up the single worker thread.
                            conn.connectTimeout = 4000
                            conn.readTimeout = 4000
                            conn.doOutput = true

                            val os = conn.outputStream
                            os.write(logObj.toString().toByteArray(Charsets.UTF_8))
                            os.flush()
                            os.close()

                            val responseCode = conn.responseCode
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                val responseText = conn.inputStream.bufferedReader().use { it.readText() }

                                val responseJson = JSONObject(responseText)
                                val success = responseJson.optBoolean("success", false)
                                val isDuplicate = responseJson.optBoolean("is_duplicate", false)

                                // is_duplicate counts as accepted, so an entry the server already
                                // has is marked SENT and not resent.
                                if (success || isDuplicate) {
                                    isSent = true
                                    break // Sukses via endpoint ini, lanjut ke item berikutnya
                                }
                            }
                        } catch (e: Exception) {
                            // Lanjut ke endpoint berikutnya
                        }
                    }

                    if (isSent) {
                        logObj.put("status", "SENT")
                        successCount++
                    }
                }

                // Written back only if no exception escaped the loop; if the stored array fails to
                // parse, storage is left unchanged. apply saves asynchronously.
                prefs.edit().putString("pending_logs_list", logsArray.toString()).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mainHandler.post {
                // The view may have been destroyed during the upload. In that case the UI reset
                // and the reload are skipped, but the updated statuses are already saved.
                if (_binding != null && isAdded) {
                    binding.layoutLaporanLoadingOverlay.visibility = View.GONE
                    binding.btnSendData.isEnabled = true
                    loadLocalLogsData()

                    // The message is chosen after the reload: no pending entries left, some
                    // uploaded (for example 3 of 5), or none uploaded.
                    if (pendingLogsList.isEmpty()) {
                        showTopBannerToast("✅ Seluruh data pencatatan waktu telah berhasil dikirim ke database.", true)
                    } else if (successCount > 0) {
                        showTopBannerToast("✅ Berhasil mengunggah $successCount dari $totalCount data ke database.", true)
                    } else {
                        showTopBannerToast("⚠️ Gagal mengunggah data ke server. Periksa koneksi internet Anda.", false)
                    }
                }
            }
        }
    }

    /**
     * The result is truncated: at density 1.5, 1 dp gives 1 px and 2 dp gives 3 px.
     */
    private fun dpToPx(dp: Int): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale).toInt()
    }
}
