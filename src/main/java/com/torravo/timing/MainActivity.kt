/*
 * Runs the login screen. If a stored session already exists, it routes straight to the home screen
 * for that role and closes itself without inflating the layout. Otherwise it shows the form, and
 * the login button checks the input and hands the request to a single background thread. That
 * thread POSTs JSON to each configured URL in turn until one returns a non-empty body. It then
 * posts back to the main thread to restore the form and either save the session and navigate, or
 * show a red banner.
 */
package com.torravo.timing

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.torravo.timing.databinding.ActivityMainBinding
import com.torravo.timing.databinding.ToastTopBannerBinding
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var sessionManager: SessionManager
    /**
     * One background thread runs the network work off the UI thread; it is shut down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Result handling is posted through this handler because views and the toasts may only be
     * touched on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)

        // On this path binding is never initialized, so nothing that runs after this return may
        // read it.
        if (sessionManager.isLoggedIn()) {
            navigateToHome(sessionManager.getRole())
            finish()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupVersionInfo()
        setupListeners()
    }

    /**
     * If building the custom banner view throws for any reason, the same message is still shown as
     * a plain long toast.
     */
    private fun showTopBannerToast(message: String, isSuccess: Boolean) {
        try {
            val toast = Toast(this)
            val inflater = LayoutInflater.from(this)
            val toastBinding = ToastTopBannerBinding.inflate(inflater)

            toastBinding.tvToastBannerMessage.text = message
            val bgColor = if (isSuccess) "#16A34A" else "#DC2626" // Hijau (Success) atau Merah (Error)
            toastBinding.cardToastBanner.setCardBackgroundColor(Color.parseColor(bgColor))

            toast.view = toastBinding.root
            toast.duration = Toast.LENGTH_LONG
            // Stretches the banner across the full width at the top, pushed 70 px down from the
            // edge.
            toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 70)
            toast.show()
        } catch (e: Exception) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Only the exact string "panitia" opens PanitiaHomeActivity; null, empty or any other role
     * opens HomeActivity.
     */
    private fun navigateToHome(role: String?) {
        if (role == "panitia") {
            val intent = Intent(this, PanitiaHomeActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setupVersionInfo() {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // A null versionName falls back to "1.0", so the footer always shows some version.
            val version = packageInfo.versionName ?: "1.0"
            binding.tvFooter.text = "v$version • EventLive Official Platform"
        } catch (e: Exception) {
            binding.tvFooter.text = "v1.0 • EventLive Official Platform"
        }
    }

    private fun setupListeners() {
        binding.btnLogin.setOnClickListener {
            // Null text becomes "", and trimming means input that is only spaces counts as empty
            // and is rejected below.
            val usernameOrEmail = binding.etUsernameOrEmail.text?.toString()?.trim() ?: ""
            val password = binding.etPassword.text?.toString()?.trim() ?: ""

            if (usernameOrEmail.isEmpty() || password.isEmpty()) {
                showTopBannerToast("Username / Email dan Password wajib diisi!", false)
                return@setOnClickListener
            }

            performDatabaseLogin(usernameOrEmail, password)
        }
    }

    private fun performDatabaseLogin(usernameOrEmail: String, password: String) {
        showLoading(true)

        executor.execute {
            // Order matters: the second URL is tried only if the first throws or answers with an
            // empty body.
            val targetUrls = listOf(
                ApiConfig.LOGIN_URL,
                ApiConfig.FALLBACK_EMULATOR_LOGIN_URL
            )

            var responseString: String? = null
            var errorMessage: String? = null

            // Coba URL berikutnya bila gagal terhubung atau respon kosong
            for (urlString in targetUrls) {
                try {
                    val url = URL(urlString)
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "POST"
                    conn.connectTimeout = 5000
                    conn.readTimeout = 5000
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    conn.setRequestProperty("Accept", "application/json")

                    // The same input is sent as both username and email, so the server can match
                    // it against either field.
                    val postData = JSONObject().apply {
                        put("username", usernameOrEmail)
                        put("email", usernameOrEmail)
                        put("password", password)
                    }

                    val wr = OutputStreamWriter(conn.outputStream)
                    wr.write(postData.toString())
                    wr.flush()
                    wr.close()

                    // Reading responseCode sends the request. For any non-200 status the error
                    // stream is read instead, so a JSON error message from the server is still
                    // shown to the user.
                    val responseCode = conn.responseCode
                    val inputStream = if (responseCode == HttpURLConnection.HTTP_OK) conn.inputStream else conn.errorStream
                    val responseText = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                    responseString = responseText
                    // An empty body is kept but the loop moves on. If every URL answers empty,
                    // responseString ends as "", JSONObject("") throws, and the user sees the
                    // response-processing error.
                    if (responseText.isNotEmpty()) break
                } catch (e: Exception) {
                    // Only the last exception's message survives. If the first URL throws and the
                    // second returns a body, the body is used and this message is ignored.
                    errorMessage = e.localizedMessage
                }
            }

            // Copied into vals so the lambdas posted below capture fixed values.
            val finalResponseString = responseString
            val finalErrorMessage = errorMessage

            // Null only when every URL threw before a body was read.
            if (finalResponseString != null) {
                try {
                    val jsonResult = JSONObject(finalResponseString)
                    // A missing or non-boolean "success" field counts as a failed login.
                    val isSuccess = jsonResult.optBoolean("success", false)
                    val message = jsonResult.optString("message", "Login gagal")
                    // Role is read from the top level of the response, not from the "data" object.
                    val role = jsonResult.optString("role", "")

                    val dataObj = jsonResult.optJSONObject("data")

                    mainHandler.post {
                        showLoading(false)
                        if (isSuccess) {
                            // When "data" is absent, every field takes its default, for example id
                            // "0", name "Pengguna", class "all" / "Semua Kelas".
                            val userId = dataObj?.optString("id", "0") ?: "0"
                            val userName = dataObj?.optString("name", "Pengguna") ?: "Pengguna"
                            val userEmail = dataObj?.optString("email", "") ?: ""
                            val eventId = dataObj?.optString("event_id", "") ?: ""
                            val eventName = dataObj?.optString("event_name", "") ?: ""
                            val eventDate = dataObj?.optString("event_date", "") ?: ""
                            val checkpointId = dataObj?.optString("checkpoint_id", "") ?: ""
                            val checkpointName = dataObj?.optString("checkpoint_name", "") ?: ""
                            val classId = dataObj?.optString("class_id", "all") ?: "all"
                            val className = dataObj?.optString("class_name", "Semua Kelas") ?: "Semua Kelas"
                            // If "data" is null, null == 1 is false, so the flag defaults to not a
                            // rest zone.
                            val isRestZone = dataObj?.optInt("is_rest_zone", 0) == 1

                            // Simpan sinkronisasi waktu server
                            val serverTimeMs = dataObj?.optLong("server_time_ms", 0L) ?: 0L
                            val serverTimezone = dataObj?.optString("timezone", "WIB") ?: "WIB"
                            // A zero or missing server_time_ms is not saved at all, rather than
                            // being stored as time 0.
                            if (serverTimeMs > 0L) {
                                sessionManager.saveServerTimeSync(serverTimeMs, serverTimezone)
                            }
                            
                            val timingMethod = dataObj?.optString("timing_method", "nfc") ?: "nfc"
                            sessionManager.setTimingMethod(timingMethod)

                            // The session is stored before navigateToHome and finish run.
                            sessionManager.createLoginSession(
                                role = role,
                                userId = userId,
                                name = userName,
                                email = userEmail,
                                eventName = eventName,
                                checkpointName = checkpointName,
                                eventId = eventId,
                                checkpointId = checkpointId,
                                classId = classId,
                                className = className,
                                isRestZone = isRestZone,
                                eventDate = eventDate
                            )

                            Toast.makeText(this@MainActivity, message, Toast.LENGTH_SHORT).show()
                            navigateToHome(role)
                            // Finishing removes the login screen, so Back from the home screen
                            // does not return here.
                            finish()
                        } else {
                            showTopBannerToast(message, false)
                        }
                    }
                } catch (e: Exception) {
                    mainHandler.post {
                        showLoading(false)
                        showTopBannerToast("Gagal memproses respon server: ${e.localizedMessage}", false)
                    }
                }
            } else {
                mainHandler.post {
                    showLoading(false)
                    // The text in parentheses can read "null" when the exception had no localized
                    // message.
                    showTopBannerToast("Gagal terhubung ke server ($finalErrorMessage)", false)
                }
            }
        }
    }

    /**
     * Disabling the button and both fields during a request keeps a second login from being
     * started while one is running.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.btnLogin.isEnabled = !isLoading
        binding.etUsernameOrEmail.isEnabled = !isLoading
        binding.etPassword.isEnabled = !isLoading
        if (isLoading) {
            binding.btnLogin.text = "MEMPROSES..."
        } else {
            binding.btnLogin.text = "MASUK KE APLIKASI"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown() stops the executor from accepting new tasks but does not interrupt a login
        // already in progress.
        executor.shutdown()
    }
}
