/*
 * Hosts four screens in one container and switches between them from a custom bottom bar. onCreate
 * inflates the view binding, shows the Beranda screen, and wires one click listener per tab. Each
 * tap calls switchFragment, which replaces the container content, records the shown fragment and
 * then repaints the bar through updateNavUI. The binding and activeFragment are shared by every
 * method.
 */
package com.torravo.timing

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torravo.timing.databinding.ActivityHomeBinding

class HomeActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; the click listeners and updateNavUI read it, so it must be set before
     * they run.
     */
    private lateinit var binding: ActivityHomeBinding

    // Inisialisasi antarmuka utama mesin Fragment
    private val berandaFragment = BerandaFragment()
    /**
     * Each screen is created once with the activity and the same instance is reused on every
     * switch.
     */
    private val riderFragment = RiderFragment()
    private val laporanFragment = LaporanFragment()
    private val akunFragment = AkunFragment()

    // Mencatat fragment mana yang sedang tampil di layar aktif
    private var activeFragment: Fragment = berandaFragment

    /**
     * The binding is inflated before setContentView and before the listeners are attached, because
     * both use its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The first screen shown is Beranda, which matches the starting value of activeFragment,
        // so a first tap on Beranda is ignored.
        setupFragments()
        setupBottomNavListeners()
    }

    private fun setupFragments() {
        // Tampilkan Beranda saat pertama kali aplikasi terbuka
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, berandaFragment)
            .commit()
    }

    /**
     * The index passed with each tab (0 to 3) must match a branch in updateNavUI, or no tab is
     * highlighted.
     */
    private fun setupBottomNavListeners() {
        binding.navBeranda.setOnClickListener {
            switchFragment(berandaFragment, 0)
        }
        binding.navRider.setOnClickListener {
            switchFragment(riderFragment, 1)
        }
        binding.navLaporan.setOnClickListener {
            switchFragment(laporanFragment, 2)
        }
        binding.navAkun.setOnClickListener {
            // Membuka halaman Profil atau Akun melalui bar navigasi utama
            switchFragment(akunFragment, 3)
        }
    }

    private fun switchFragment(targetFragment: Fragment, navIndex: Int) {
        // Fragment equality is by instance, so this returns only when the tapped screen is the one
        // already shown.
        if (activeFragment == targetFragment) return // Cegah klik ganda bertumpuk

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, targetFragment)
            .commit()

        // Set right after commit, so a quick repeat tap on the same tab returns early.
        activeFragment = targetFragment
        updateNavUI(navIndex) // Perbarui warna vektor dan teks arsiran secara visual
    }

    /**
     * All four tabs are first set to gray and normal weight, and then only the chosen one is made
     * orange and bold. For example, index 2 leaves Laporan orange and the other three gray. An
     * index outside 0 to 3 leaves every tab inactive.
     */
    private fun updateNavUI(selectedIndex: Int) {
        val activeColor = Color.parseColor("#FF5500")   // Oranye
        val inactiveColor = Color.parseColor("#64748B") // Abu-abu gelap

        // Reset semua ke warna pasif
        binding.ivNavBeranda.imageTintList = ColorStateList.valueOf(inactiveColor)
        binding.tvNavBeranda.setTextColor(inactiveColor)
        binding.tvNavBeranda.paint.isFakeBoldText = false

        binding.ivNavRider.imageTintList = ColorStateList.valueOf(inactiveColor)
        binding.tvNavRider.setTextColor(inactiveColor)
        binding.tvNavRider.paint.isFakeBoldText = false

        binding.ivNavLaporan.imageTintList = ColorStateList.valueOf(inactiveColor)
        binding.tvNavLaporan.setTextColor(inactiveColor)
        binding.tvNavLaporan.paint.isFakeBoldText = false

        binding.ivNavAkun.imageTintList = ColorStateList.valueOf(inactiveColor)
        binding.tvNavAkun.setTextColor(inactiveColor)
        binding.tvNavAkun.paint.isFakeBoldText = false

        // Aktifkan hanya yang sedang diklik pengguna
        when (selectedIndex) {
            0 -> {
                binding.ivNavBeranda.imageTintList = ColorStateList.valueOf(activeColor)
                binding.tvNavBeranda.setTextColor(activeColor)
                binding.tvNavBeranda.paint.isFakeBoldText = true
            }
            1 -> {
                binding.ivNavRider.imageTintList = ColorStateList.valueOf(activeColor)
                binding.tvNavRider.setTextColor(activeColor)
                binding.tvNavRider.paint.isFakeBoldText = true
            }
            2 -> {
                binding.ivNavLaporan.imageTintList = ColorStateList.valueOf(activeColor)
                binding.tvNavLaporan.setTextColor(activeColor)
                binding.tvNavLaporan.paint.isFakeBoldText = true
            }
            // The Akun tab is index 3, as passed by its listener.
            3 -> {
                binding.ivNavAkun.imageTintList = ColorStateList.valueOf(activeColor)
                binding.tvNavAkun.setTextColor(activeColor)
                binding.tvNavAkun.paint.isFakeBoldText = true
            }
        }
    }
}
