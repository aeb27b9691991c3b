/*
 * Shows a fixed table of riders once both an event and a class are picked, and wires a search
 * button and bottom navigation. onCreate inflates the view binding, then attaches one shared
 * selection listener to both spinners. Each selection runs checkFilterSelection, which switches
 * between the empty-state layout and the table. When both are picked, it rebuilds the rows from
 * the in-memory list through populateTableData and createTableCell, whichever entries are chosen.
 * The navigation buttons open another activity and finish this one.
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
import com.torravo.timing.databinding.ActivityRiderBinding

class RiderActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any setup call, so every listener below can read it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityRiderBinding

    /**
     * One table row; populateTableData places its fields in column order regNo, code, name, start
     * number, motor, domicile, class, uid.
     */
    data class DummyRider(
        val regId: String,
        val startNo: String,
        val name: String,
        val kodeRider: String,
        val motor: String,
        val domisili: String,
        val kelas: String,
        val uid: String
    )

    /**
     * The same ten rows are redrawn every time both spinners hold a real choice.
     */
    private val dummyList = listOf(
        DummyRider("REG-16116", "#05", "Budi Santosa", "RDR-5544", "KLX", "KABUPATEN BANDUNG", "Adventure", "04A1B2C3D4"),
        DummyRider("REG-16117", "#12", "Ahmad Subagja", "RDR-5545", "CRF 150", "KOTA BANDUNG", "Adventure", "04B2C3D4E5"),
        DummyRider("REG-16118", "#77", "Dedi Kurniawan", "RDR-5546", "WR 155", "SUMEDANG", "Adventure", "04C3D4E5F6"),
        DummyRider("REG-16119", "#88", "Rian Hidayat", "RDR-5547", "KTM 250", "GARUT", "Adventure", "04D4E5F6A7"),
        DummyRider("REG-16120", "#99", "Eko Prasetyo", "RDR-5548", "Husqvarna 300", "TASIKMALAYA", "Adventure", "04E5F6A7B8"),
        DummyRider("REG-16121", "#104", "Fajar Ramadhan", "RDR-5549", "YZ 250F", "CIMAHI", "Adventure", "04F6A7B8C9"),
        DummyRider("REG-16122", "#112", "Ginanjar Rahayu", "RDR-5550", "KX 250F", "SUBANG", "Adventure", "04A7B8C9D0"),
        DummyRider("REG-16123", "#150", "Hendra Setiawan", "RDR-5551", "CRF 250R", "PURWAKARTA", "Adventure", "04B8C9D0E1"),
        DummyRider("REG-16124", "#202", "Irfan Pratama", "RDR-5552", "KLX 230", "CIANJUR", "Adventure", "04C9D0E1F2"),
        DummyRider("REG-16125", "#303", "Joko Susilo", "RDR-5553", "Beta 300", "BOGOR", "Adventure", "04D0E1F2A3")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and setContentView must come before setupSpinners and setupListeners, since
        // both reach views through binding.
        binding = ActivityRiderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupSpinners()
        setupListeners()
    }

    private fun setupSpinners() {
        // Position 0 is a placeholder that checkFilterSelection counts as no selection.
        val events = arrayOf("-- Pilih Event --", "Jawa Barat Enduro Championship 2026", "Kejurda Motocross Seri 2 Bandung", "Indonesia Grasstrack Grand Prix")
        val eventAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, events)
        binding.spinnerEvent.adapter = eventAdapter

        val classes = arrayOf("-- Pilih Kelas --", "Adventure", "FFA 250cc Open", "Trail 150cc Pemula", "Executive 40+")
        val classAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, classes)
        binding.spinnerKelas.adapter = classAdapter

        // One listener serves both spinners, so changing either one re-evaluates the pair
        // together.
        val listener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                checkFilterSelection()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinnerEvent.onItemSelectedListener = listener
        binding.spinnerKelas.onItemSelectedListener = listener
    }

    private fun checkFilterSelection() {
        // Greater than zero skips the placeholder: event at 2 with class at 0 keeps the empty
        // state and hides the table.
        val isEventSelected = binding.spinnerEvent.selectedItemPosition > 0
        val isClassSelected = binding.spinnerKelas.selectedItemPosition > 0

        if (isEventSelected && isClassSelected) {
            binding.layoutEmptyState.visibility = View.GONE
            binding.layoutTableContainer.visibility = View.VISIBLE
            populateTableData()
        } else {
            binding.layoutEmptyState.visibility = View.VISIBLE
            binding.layoutTableContainer.visibility = View.GONE
        }
    }

    private fun populateTableData() {
        // Hapus baris list lama jika ada (selain header index 0)
        val childCount = binding.tableRider.childCount
        // Child 0 is kept as the header, and the old rows are cleared before re-adding so rows
        // never pile up. With a header plus 10 rows that is 11 children, so removeViews(1, 10)
        // runs.
        if (childCount > 1) {
            binding.tableRider.removeViews(1, childCount - 1)
        }

        for ((index, rider) in dummyList.withIndex()) {
            val row = TableRow(this)
            row.setPadding(0, 8, 0, 8)
            // Odd indices 1, 3, 5, 7 and 9 get the light shade, giving alternating row colours.
            if (index % 2 == 1) {
                row.setBackgroundColor(Color.parseColor("#F8FAFC"))
            }

            // Tambahkan cell satu per satu
            row.addView(createTableCell(rider.regId))
            row.addView(createTableCell(rider.kodeRider, isBold = true))
            row.addView(createTableCell(rider.name, isBold = true))
            row.addView(createTableCell(rider.startNo, isBold = true, textColor = "#FF5500"))
            row.addView(createTableCell(rider.motor))
            row.addView(createTableCell(rider.domisili))
            row.addView(createTableCell(rider.kelas))
            row.addView(createTableCell(rider.uid, textColor = "#2563EB"))

            binding.tableRider.addView(row)
        }
    }

    /**
     * Padding values are raw pixels, not dp. Color.parseColor throws IllegalArgumentException on a
     * malformed colour string.
     */
    private fun createTableCell(text: String, isBold: Boolean = false, textColor: String = "#0F172A"): TextView {
        val textView = TextView(this)
        textView.text = text
        textView.setPadding(16, 12, 16, 12)
        textView.textSize = 12f
        textView.setTextColor(Color.parseColor(textColor))
        if (isBold) {
            // Draws a synthetic bold on the paint instead of changing the typeface.
            textView.paint.isFakeBoldText = true
        }
        return textView
    }

    private fun setupListeners() {
        binding.btnSearchRider.setOnClickListener {
            // Null text becomes empty, and trimming makes whitespace-only input count as empty.
            val query = binding.etSearchRider.text?.toString()?.trim() ?: ""
            if (query.isNotEmpty()) {
                // Only shows a toast with the query; the table is left unchanged.
                Toast.makeText(this, "Mencari rider: $query", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Ketik No Reg / Nama / No Start terlebih dahulu", Toast.LENGTH_SHORT).show()
            }
        }

        // Navigasi
        binding.navBeranda.setOnClickListener {
            // finish removes this screen from the back stack, so Back does not return to it.
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }

        binding.navRider.setOnClickListener {
            // Already on this screen, so no activity is started.
            Toast.makeText(this, "Anda berada di Menu Rider", Toast.LENGTH_SHORT).show()
        }

        binding.navLaporan.setOnClickListener {
            startActivity(Intent(this, LaporanActivity::class.java))
            finish()
        }

        binding.navAkun.setOnClickListener {
            startActivity(Intent(this, AkunActivity::class.java))
            finish()
        }
    }
}
