/*
 * Shows a report table of riders who have no UID yet, and shows it only after both the event and
 * class dropdowns have a real choice. onCreate inflates the binding, then fills the two spinners
 * and gives them one shared listener. Each selection runs checkFilterSelection, which switches
 * between the empty-state layout and the content container, and rebuilds the table from the fixed
 * in-memory list. The chosen event and class texts never filter the rows; only whether a choice
 * was made matters. The bottom navigation buttons start other screens and close this one.
 */
package com.torravo.timing

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.torravo.timing.databinding.ActivityLaporanBinding

class LaporanActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any setup method runs, because every helper reads views through
     * it.
     */
    private lateinit var binding: ActivityLaporanBinding

    // Kumpulan data dummy rider yang BELUM terdaftar UID
    data class DummyRiderNoUid(
        val regId: String,
        val kodeRider: String,
        val name: String,
        val startNo: String,
        val phone: String,
        val domisili: String,
        val kelas: String,
        val uid: String = "Belum Ada"
    )

    /**
     * Every entry keeps the default uid, so each row's last column shows the same marker. The list
     * order sets the row order and which rows are striped.
     */
    private val dummyNoUidList = listOf(
        DummyRiderNoUid("REG-16116", "RDR-5544", "Budi Santosa", "#05", "081234567890", "KABUPATEN BANDUNG", "Adventure"),
        DummyRiderNoUid("REG-16117", "RDR-5545", "Ahmad Subagja", "#12", "082198765432", "KOTA BANDUNG", "Adventure"),
        DummyRiderNoUid("REG-16118", "RDR-5546", "Dedi Kurniawan", "#77", "085712345678", "SUMEDANG", "Adventure"),
        DummyRiderNoUid("REG-16119", "RDR-5547", "Rian Hidayat", "#88", "089611223344", "GARUT", "Adventure"),
        DummyRiderNoUid("REG-16120", "RDR-5548", "Eko Prasetyo", "#99", "081344556677", "TASIKMALAYA", "Adventure"),
        DummyRiderNoUid("REG-16121", "RDR-5549", "Fajar Ramadhan", "#104", "087899001122", "CIMAHI", "Adventure"),
        DummyRiderNoUid("REG-16122", "RDR-5550", "Ginanjar Rahayu", "#112", "085233445566", "SUBANG", "Adventure"),
        DummyRiderNoUid("REG-16123", "RDR-5551", "Hendra Setiawan", "#150", "081977889900", "PURWAKARTA", "Adventure")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaporanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupSpinners()
        setupListeners()
    }

    //fungsi setup spinner dengan data dummy
    private fun setupSpinners() {
        // Setup Dropdown Event
        val eventList = arrayOf("-- Pilih Event --", "Jawa Barat Enduro Championship 2026", "Kejurda Motocross Seri 2 Bandung", "Indonesia Grasstrack Grand Prix")
        // Position 0 holds the placeholder, which checkFilterSelection treats as nothing chosen.
        val eventAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, eventList)
        binding.spinnerEvent.adapter = eventAdapter

        // Setup Dropdown Kelas
        val kelasList = arrayOf("-- Pilih Kelas --", "Adventure", "FFA 250cc Open", "Trail 150cc Pemula", "Executive 40+")
        val kelasAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, kelasList)
        binding.spinnerKelas.adapter = kelasAdapter

        // Listener saat spinner dipilih
        val filterListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkFilterSelection()
            }
            // Does nothing, so the current layout state stays as it is.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinnerEvent.onItemSelectedListener = filterListener
        binding.spinnerKelas.onItemSelectedListener = filterListener
    }

    //indikator state layar
    private fun checkFilterSelection() {
        // Index 0 is the placeholder, so only positions above 0 count. For example, event at 2 and
        // class at 0 keeps the empty state.
        val isEventSelected = binding.spinnerEvent.selectedItemPosition > 0
        val isKelasSelected = binding.spinnerKelas.selectedItemPosition > 0

        if (isEventSelected && isKelasSelected) {
            binding.layoutEmptyState.visibility = View.GONE
            binding.layoutContentContainer.visibility = View.VISIBLE
            // Runs on every selection that passes the check, so the table is rebuilt each time.
            // This relies on populateTableData clearing old rows to avoid duplicates.
            populateTableData()
        } else {
            binding.layoutEmptyState.visibility = View.VISIBLE
            binding.layoutContentContainer.visibility = View.GONE
        }
    }

    //injected data dummy
    private fun populateTableData() {
        // Bersihkan baris tabel lama, sisakan baris 0 yang berisi header
        val childCount = binding.tableLaporan.childCount
        // Row 0 is the header and is kept. With the header plus 8 rider rows, childCount is 9, and
        // removeViews(1, 8) leaves only the header. A count of 0 or 1 removes nothing.
        if (childCount > 1) {
            binding.tableLaporan.removeViews(1, childCount - 1)
        }

        // Tambahkan satu baris per rider
        dummyNoUidList.forEachIndexed { index, rider ->
            val tableRow = TableRow(this).apply {
                setPadding(0, 8, 0, 8)
                // Only odd indices get a background. Of the 8 riders, the rows at indices 1, 3, 5
                // and 7 are striped.
                if (index % 2 == 1) {
                    setBackgroundColor(Color.parseColor("#FEF2F2"))
                }
            }

            // One cell per rider field, added in this fixed order, so each column lines up across
            // all rows.
            tableRow.addView(createTableCell(rider.regId))
            tableRow.addView(createTableCell(rider.kodeRider, isBold = true))
            tableRow.addView(createTableCell(rider.name, isBold = true))
            tableRow.addView(createTableCell(rider.startNo, isBold = true, textColor = "#FF5500"))
            tableRow.addView(createTableCell(rider.phone))
            tableRow.addView(createTableCell(rider.domisili))
            tableRow.addView(createTableCell(rider.kelas))
            // Shows the data class's default uid, since no list entry sets one.
            tableRow.addView(createTableCell(rider.uid, isBold = true, textColor = "#DC2626")) // Merah menandakan kosong

            // Appended after the header and any rows already added in this pass.
            binding.tableLaporan.addView(tableRow)
        }
    }

    // Helper membuat TextView sel tabel secara dinamis
    private fun createTableCell(text: String, isBold: Boolean = false, textColor: String = "#0F172A"): TextView {
        // setPadding takes pixels and this textSize setter takes sp, so padding does not scale the
        // way the text does.
        return TextView(this).apply {
            this.text = text
            setPadding(16, 12, 16, 12)
            this.textSize = 12f
            this.setTextColor(Color.parseColor(textColor))
            if (isBold) {
                // Bolds by drawing through the paint rather than by switching the typeface.
                this.paint.isFakeBoldText = true
            }
        }
    }

    // Navigasi Bottom Navigation Antar Halaman
    private fun setupListeners() {
        // finish() closes this screen after starting the next one, so it does not stay in the back
        // stack.
        binding.navBeranda.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
        binding.navRider.setOnClickListener {
            startActivity(Intent(this, RiderActivity::class.java))
            finish() //Menutup activity ini
        }
        // Already on this screen, so it only shows a toast and does not navigate.
        binding.navLaporan.setOnClickListener {
            // Sudah di halaman ini
            Toast.makeText(this, "Anda berada di Menu Laporan", Toast.LENGTH_SHORT).show()
        }
        binding.navAkun.setOnClickListener {
            startActivity(Intent(this, AkunActivity::class.java))
            finish()
        }
    }
}
