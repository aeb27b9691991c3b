/*
 * Shows an event committee member's account details and runs a two-step logout. The screen first
 * fills from locally stored session values, then a background request on a single-thread executor
 * fetches live account info, and the result is posted back to the main thread to overwrite the
 * same text views. Logout passes through a confirmation alert, then a bottom sheet that requires a
 * reason. After that it queues a server logout request on the same executor, clears the local
 * session and restarts MainActivity in a fresh task.
 */
package com.torravo.timing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.torravo.timing.databinding.DialogLogoutReasonBinding
import com.torravo.timing.databinding.FragmentPanitiaAkunBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

class PanitiaAkunFragment : Fragment() {

    private var _binding: FragmentPanitiaAkunBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; reading it outside that
     * window throws because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var sessionManager: SessionManager

    /**
     * One worker thread, so account fetches and the logout request run one at a time in the order
     * they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Used to hop back to the main thread, since views may only be touched there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPanitiaAkunBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return
        // Must be assigned before setupDefaultUIFromSession and fetchLivePanitiaAccountInfo run,
        // because both read from it.
        sessionManager = SessionManager(context)

        setupDefaultUIFromSession()
        setupListeners()
        fetchLivePanitiaAccountInfo()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes live data on each return to the screen. On first display this follows the
        // fetch started in onViewCreated, so two requests queue back to back.
        fetchLivePanitiaAccountInfo()
    }

    /**
     * Fills the header from cached session values so the screen shows something before the network
     * answers. Empty name, event or username values fall back to fixed labels.
     */
    private fun setupDefaultUIFromSession() {
        try {
            val userName = sessionManager.getUserName()
            val event = sessionManager.getEventName()
            val cp = sessionManager.getCheckpointName()
            val kelas = sessionManager.getClassName()
            val username = sessionManager.getUserEmail()

            binding.tvPanitiaName.text = if (userName.isNotEmpty()) userName else "Panitia Event"
            binding.tvPanitiaEvent.text = if (event.isNotEmpty()) event else "Event Live"
            binding.tvPanitiaCpId.text = "$cp | Kelas: $kelas"
            binding.tvPanitiaUsername.text = if (username.isNotEmpty()) username else "panitia"
            binding.tvPanitiaDeviceCount.text = "1 Perangkat Aktif"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchLivePanitiaAccountInfo() {
        val marshalId = sessionManager.getUserId()
        // Skips the network entirely when there is no usable id, leaving the session-based values
        // on screen.
        if (marshalId.isEmpty() || marshalId == "0") return

        executor.execute {
            try {
                val urls = listOf(
                    "${ApiConfig.PANITIA_ACCOUNT_INFO_URL}?marshal_id=$marshalId",
                    "${ApiConfig.PANITIA_ACCOUNT_INFO_URL}?marshal_id=$marshalId"
                )
                var responseText: String? = null

                // Tries each URL in turn. It stops at the first one that answers HTTP 200 with a
                // non-empty body; failures or empty replies move on to the next.
                for (urlStr in urls) {
                    try {
                        val url = URL(urlStr)
                        val connection = url.openConnection() as HttpURLConnection
                        connection.requestMethod = "GET"
                        connection.connectTimeout = 4000
                        connection.readTimeout = 4000

                        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                            responseText = connection.inputStream.bufferedReader().use { it.readText() }
                            // A 200 with an empty body does not stop the loop, so the next URL is
                            // still tried.
                            if (responseText.isNotEmpty()) {
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // Continue to loop
                    }
                }

                mainHandler.post {
                    // The view may have been destroyed, or the fragment detached, while the
                    // request was running; updating then would crash on binding.
                    if (_binding == null || !isAdded) return@post

                    val jsonStr = responseText
                    if (!jsonStr.isNullOrEmpty()) {
                        try {
                            val json = JSONObject(jsonStr)
                            // The response must carry success=true and a data object. Anything
                            // else, including malformed JSON caught below, leaves the current text
                            // unchanged.
                            if (json.optBoolean("success", false)) {
                                val dataObj = json.optJSONObject("data")
                                if (dataObj != null) {
                                    // Each field falls back to the matching session value when its
                                    // key is absent. Empty results are then replaced by the same
                                    // fixed labels used at startup.
                                    val liveName = dataObj.optString("name", sessionManager.getUserName())
                                    val liveUsername = dataObj.optString("username", sessionManager.getUserEmail())
                                    val liveEvent = dataObj.optString("event_name", sessionManager.getEventName())
                                    val liveCpName = dataObj.optString("checkpoint_name", sessionManager.getCheckpointName())
                                    val liveClassName = dataObj.optString("class_name", sessionManager.getClassName())
                                    val activeDevices = dataObj.optInt("active_devices", 1)
                                    val deviceLimit = dataObj.optInt("device_limit", 1)

                                    binding.tvPanitiaName.text = if (liveName.isNotEmpty()) liveName else "Panitia Event"
                                    binding.tvPanitiaUsername.text = if (liveUsername.isNotEmpty()) liveUsername else "panitia"
                                    binding.tvPanitiaEvent.text = if (liveEvent.isNotEmpty()) liveEvent else "Event Live"
                                    binding.tvPanitiaCpId.text = "$liveCpName | Kelas: $liveClassName"

                                    // A limit above 1 reads as a share, e.g. active 2, limit 3
                                    // gives "2 dari 3 Perangkat Aktif". A limit of 1 or less reads
                                    // e.g. "1 Perangkat Aktif (Limit: 1)".
                                    val deviceDesc = if (deviceLimit > 1) {
                                        "$activeDevices dari $deviceLimit Perangkat Aktif"
                                    } else {
                                        "$activeDevices Perangkat Aktif (Limit: $deviceLimit)"
                                    }
                                    binding.tvPanitiaDeviceCount.text = deviceDesc
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupListeners() {
        binding.btnLogoutPanitia.setOnClickListener {
            showFirstLogoutConfirmation()
        }
    }

    /**
     * 1st Step Dialog - Standard simple confirmation alert
     */
    private fun showFirstLogoutConfirmation() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle("Konfirmasi Keluar")
            .setMessage("Apakah Anda yakin ingin keluar dari akun panitia?")
            .setPositiveButton("YA, KELUAR") { dialog, _ ->
                dialog.dismiss()
                // The first dialog is dismissed before the bottom sheet opens, so only one is on
                // screen.
                showSecondLogoutReasonDialog()
            }
            .setNegativeButton("BATAL") { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    /**
     * 2nd Step Dialog - BottomSheetDialog with Reasons Selector
     */
    private fun showSecondLogoutReasonDialog() {
        val context = context ?: return
        val bottomSheetDialog = BottomSheetDialog(context)
        val dialogBinding = DialogLogoutReasonBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogBinding.root)

        // Setup Spinner choices
        val reasons = arrayOf(
            "-- Pilih Alasan --",
            "Event Sudah Berakhir",
            "Mengganti Perangkat",
            "Mengganti Akun",
            "Lainnya"
        )
        // Spinner positions match array indexes: 0 is the placeholder and 4 is "Lainnya". The
        // checks below rely on this order, so reordering the array means updating them too.
        val spinnerAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, reasons)
        dialogBinding.spinnerLogoutReason.adapter = spinnerAdapter

        dialogBinding.spinnerLogoutReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 4 is "Lainnya" according to array index
                if (position == 4) {
                    // The free-text field is shown only for "Lainnya" and hidden again when
                    // another reason is picked.
                    dialogBinding.tilOtherReason.visibility = View.VISIBLE
                } else {
                    dialogBinding.tilOtherReason.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        dialogBinding.btnConfirmFinalLogout.setOnClickListener {
            val selectedIndex = dialogBinding.spinnerLogoutReason.selectedItemPosition
            // The placeholder counts as no choice, so the sheet stays open with a hint.
            if (selectedIndex == 0) {
                Toast.makeText(context, "Silakan pilih alasan keluar terlebih dahulu", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (selectedIndex == 4) {
                // The text is trimmed, so a whitespace-only answer is treated as empty and
                // rejected.
                val explicitReason = dialogBinding.etOtherReasonDetails.text?.toString()?.trim() ?: ""
                if (explicitReason.isEmpty()) {
                    Toast.makeText(context, "Silakan isi penjelasan alasan lainnya terlebih dahulu", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            // Execute Logout immediately
            bottomSheetDialog.dismiss()
            // The user id is read here, before logoutSession below clears the session. The request
            // itself runs later on the executor, behind any fetch still queued.
            performPanitiaLogout(sessionManager.getUserId())

            // Clear Local Session
            sessionManager.logoutSession()
            Toast.makeText(context, "Berhasil Keluar dari Akun Panitia", Toast.LENGTH_SHORT).show()

            // Restart at MainActivity in a fresh task
            val intent = Intent(context, MainActivity::class.java)
            // Together these flags start MainActivity as the root of a new task and drop the
            // existing back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

        bottomSheetDialog.show()
    }

    /**
     * Notifies the server of the logout in the background
     */
    private fun performPanitiaLogout(marshalId: String) {
        // Fire-and-forget: the result is never reported back, and local logout goes ahead whether
        // or not the server is reached.
        executor.execute {
            try {
                val urls = listOf(
                    "${ApiConfig.LOGOUT_PANITIA_URL}?marshal_id=$marshalId",
                    "${ApiConfig.LOGOUT_PANITIA_URL}?marshal_id=$marshalId"
                )
                for (urlStr in urls) {
                    try {
                        val url = URL(urlStr)
                        val connection = url.openConnection() as HttpURLConnection
                        connection.requestMethod = "GET"
                        connection.connectTimeout = 3000
                        connection.readTimeout = 3000
                        // Stops at the first HTTP 200. A non-200 reply or a swallowed exception
                        // moves on to the next URL.
                        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                            break
                        }
                    } catch (e: Exception) {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive. Pending main-thread
        // posts check this null before touching views.
        _binding = null
    }
}
