/*
 * Shows the account screen and routes its buttons. Logout clears the stored session through
 * SessionManager and restarts MainActivity in a fresh task. The bottom navigation items open the
 * other screens and close this one, and the current tab only shows a toast.
 */
package com.torravo.timing

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.torravo.timing.databinding.ActivityAkunBinding

class AkunActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupListeners reads it, so every listener sees an inflated
     * binding.
     */
    private lateinit var binding: ActivityAkunBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAkunBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
    }

    private fun setupListeners() {
        binding.btnLogoutAccount.setOnClickListener {
            SessionManager(this).logoutSession()
            Toast.makeText(this, "Berhasil Keluar dari Akun", Toast.LENGTH_SHORT).show()
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
            // pressing Back after logout cannot reach a logged-in screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }

        binding.navBeranda.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            // Finishing after the start swaps one tab screen for the next instead of stacking them
            // on the back stack.
            finish()
        }
        binding.navRider.setOnClickListener {
            startActivity(Intent(this, RiderActivity::class.java))
            finish()
        }
        binding.navLaporan.setOnClickListener {
            startActivity(Intent(this, LaporanActivity::class.java))
            finish()
        }
        binding.navAkun.setOnClickListener {
            Toast.makeText(this, "Anda berada di Menu Akun", Toast.LENGTH_SHORT).show()
        }
    }
}
