/*
 * Shows the admin's account details, filled first from the session and then from the admin profile
 * endpoint, and offers logout behind a bottom-sheet confirmation. onViewCreated fills the views
 * from session values, wires the logout button, then queues a fetch on a single background thread.
 * The result is posted back to the main thread through mainHandler and applied only while the view
 * binding still exists. Confirming logout clears the session and starts MainActivity in a new,
 * cleared task.
 */
package com.torravo.timing

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.torravo.timing.databinding.DialogConfirmAdminLogoutBinding
import com.torravo.timing.databinding.FragmentAkunBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

class AkunFragment : Fragment() {

    private var _binding: FragmentAkunBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; outside that window the double bang
     * throws, so delayed callbacks test _binding instead.
     */
    private val binding get() = _binding!!

    private lateinit var sessionManager: SessionManager
    /**
     * Requests run off the main thread, where Android forbids network calls, and queued fetches
     * run one at a time.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAkunBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sessionManager = SessionManager(requireContext())

        // Memuat data dari session
        val userName = sessionManager.getUserName()
        val userEmail = sessionManager.getUserEmail()

        // Tampilkan profil dasar dari session dulu
        binding.tvAccountName.text = if (userName.isNotEmpty() && userName != "Pengguna") userName else "Admin Event"
        binding.tvAccountEmail.text = if (userEmail.isNotEmpty()) userEmail else "-"
        binding.tvAccountPhone.text = "-"
        binding.tvAccountAddress.text = "-"

        setupListeners()

        // Ambil profil admin asli dari server menggunakan admin_id dari session
        loadAdminProfileFromBackend()
    }

    private fun loadAdminProfileFromBackend() {
        // Read on the main thread before the work is queued, then placed in the query string of
        // each candidate URL.
        val adminId = sessionManager.getUserId()
        executor.execute {
            val urlCandidates = listOf(
                "${ApiConfig.ADMIN_PROFILE_URL}?admin_id=$adminId",
                "${ApiConfig.ADMIN_PROFILE_URL}?admin_id=$adminId"
            )

            var response: String? = null

            // Candidates are tried in order. A 200 response with a non-empty body ends the loop,
            // while a non-200 code or an exception moves on to the next one. A 200 response with
            // an empty body leaves response as an empty string rather than null, so JSONObject
            // throws below and the session values stay on screen.
            for (endpoint in urlCandidates) {
                try {
                    val url = URL(endpoint)
                    val connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.connectTimeout = 4000
                    connection.readTimeout = 4000

                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        response = connection.inputStream.bufferedReader().use { it.readText() }
                        if (response.isNotEmpty()) {
                            break
                        }
                    }
                } catch (e: Exception) {
                    // try next candidate
                }
            }

            mainHandler.post {
                // The view may have been destroyed while the request ran, and touching binding
                // then would throw.
                if (_binding == null) return@post

                // No candidate answered with 200, so the session values are shown again, with the
                // same placeholders, and phone and address stay as dashes.
                if (response == null) {
                    binding.tvAccountName.text = sessionManager.getUserName().takeIf { it.isNotEmpty() && it != "Pengguna" } ?: "Admin Event"
                    binding.tvAccountEmail.text = sessionManager.getUserEmail().ifEmpty { "-" }
                    return@post
                }

                try {
                    val jsonObj = JSONObject(response!!)
                    // Only success true replaces the texts, and a missing or false flag leaves
                    // them unchanged. Each optString falls back to its default when the key is
                    // absent, so a reply without "phone" shows "-".
                    if (jsonObj.optBoolean("success", false)) {
                        // Throws when "admin" is missing; the catch prints the stack trace and
                        // leaves the current texts.
                        val adminData = jsonObj.getJSONObject("admin")
                        binding.tvAccountName.text = adminData.optString("name", "Admin Event")
                        binding.tvAccountEmail.text = adminData.optString("email", "-")
                        binding.tvAccountPhone.text = adminData.optString("phone", "-")
                        binding.tvAccountAddress.text = adminData.optString("address", "-")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setupListeners() {
        binding.btnLogoutAccount.setOnClickListener {
            showModernAdminLogoutDialog()
        }
    }

    private fun showModernAdminLogoutDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val sheetBinding = DialogConfirmAdminLogoutBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.root)

        // CLEAR_TASK finishes the hosting activity too, so no explicit finish is needed after
        // starting MainActivity.
        sheetBinding.btnConfirmAdminLogout.setOnClickListener {
            dialog.dismiss()
            sessionManager.logoutSession()
            Toast.makeText(requireContext(), "Berhasil Keluar dari Akun Admin", Toast.LENGTH_SHORT).show()
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

        sheetBinding.btnCancelAdminLogout.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views and makes pending posted updates skip
        // themselves.
        _binding = null
    }
}
