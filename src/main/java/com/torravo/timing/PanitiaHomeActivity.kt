package com.torravo.timing

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.torravo.timing.databinding.ActivityPanitiaHomeBinding

/**
 * Activity utama bagi Panitia Lapangan.
 * Navigasi antar halaman dilakukan dengan switching Fragment.
 */
class PanitiaHomeActivity : AppCompatActivity() {

    // 1. Variabel untuk ViewBinding
    private lateinit var binding: ActivityPanitiaHomeBinding

    // 2. Inisialisasi Fragment untuk navigasi switching
    private val berandaFragment = PanitiaBerandaFragment()
    /**
     * These instances live as long as the activity; replace drops the previous fragment's view,
     * and switching back re-adds the same instance, which rebuilds its view.
     */
    private val laporanFragment = PanitiaLaporanFragment()
    private val akunFragment = PanitiaAkunFragment()

    // Fragment yang saat ini aktif
    private var activeFragment: Fragment = berandaFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inisialisasi Binding
        binding = ActivityPanitiaHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 3. Setup Navigasi Awal (Tampilkan Beranda secara default)
        setupInitialFragment()

        // 4. Setup Listener untuk Bottom Navigation
        setupBottomNavListeners()
    }

    /**
     * This runs on every onCreate, including recreation, so Beranda is shown again and
     * activeFragment matches it. The bar is not restyled here; updateNavUI runs only on a switch.
     */
    private fun setupInitialFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.panitiaFragmentContainer, berandaFragment)
            .commit()
    }

    private fun setupBottomNavListeners() {
        // Klik Beranda -> Ganti ke PanitiaBerandaFragment
        binding.navPanitiaBeranda.setOnClickListener {
            switchFragment(berandaFragment, 0)
        }

        // Klik Laporan -> Ganti ke PanitiaLaporanFragment
        binding.navPanitiaLaporan.setOnClickListener {
            switchFragment(laporanFragment, 1)
        }

        // Klik Akun -> Ganti ke PanitiaAkunFragment
        binding.navPanitiaAkun.setOnClickListener {
            switchFragment(akunFragment, 2)
        }
    }

    /**
     * Mengganti fragment yang tampil dengan metode replace,
     * lalu memperbarui tampilan Bottom Navigation.
     * Tidak melakukan apa-apa bila fragment tujuan sudah aktif.
     */
    private fun switchFragment(targetFragment: Fragment, navIndex: Int) {
        // Fragments have no custom equality, so this is an identity check: tapping the already
        // active tab starts no transaction and leaves the bar styling as it is.
        if (activeFragment == targetFragment) return

        supportFragmentManager.beginTransaction()
            .replace(R.id.panitiaFragmentContainer, targetFragment)
            .commit()

        // commit() runs later, so this records the requested fragment, not necessarily the one on
        // screen yet.
        activeFragment = targetFragment
        // navIndex must be 0, 1 or 2 to match updateNavUI; any other value leaves every tab
        // inactive.
        updateNavUI(navIndex)
    }

    /**
     * Memperbarui tampilan Bottom Navigation (Warna & Teks Bold) secara manual
     */
    private fun updateNavUI(selectedIndex: Int) {
        val colorActive = Color.parseColor("#FF5500")
        val colorInactive = Color.parseColor("#64748B") // Slate gray

        // Reset semua ke inactive
        binding.ivNavBeranda.imageTintList = ColorStateList.valueOf(colorInactive)
        binding.tvNavBeranda.setTextColor(colorInactive)
        binding.tvNavBeranda.paint.isFakeBoldText = false

        binding.ivNavLaporan.imageTintList = ColorStateList.valueOf(colorInactive)
        binding.tvNavLaporan.setTextColor(colorInactive)
        binding.tvNavLaporan.paint.isFakeBoldText = false

        binding.ivNavAkun.imageTintList = ColorStateList.valueOf(colorInactive)
        binding.tvNavAkun.setTextColor(colorInactive)
        binding.tvNavAkun.paint.isFakeBoldText = false

        // Aktifkan pada yang dipilih
        when (selectedIndex) {
            // The reset above runs first so exactly one tab ends up highlighted.
            0 -> {
                binding.ivNavBeranda.imageTintList = ColorStateList.valueOf(colorActive)
                binding.tvNavBeranda.setTextColor(colorActive)
                binding.tvNavBeranda.paint.isFakeBoldText = true
            }
            1 -> {
                binding.ivNavLaporan.imageTintList = ColorStateList.valueOf(colorActive)
                binding.tvNavLaporan.setTextColor(colorActive)
                binding.tvNavLaporan.paint.isFakeBoldText = true
            }
            2 -> {
                binding.ivNavAkun.imageTintList = ColorStateList.valueOf(colorActive)
                binding.tvNavAkun.setTextColor(colorActive)
                binding.tvNavAkun.paint.isFakeBoldText = true
            }
        }
    }
}
