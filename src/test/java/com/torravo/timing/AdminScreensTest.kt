/*
 * Robolectric tests for the admin screens of HomeActivity after signing in as admin: the bottom
 * navigation and its highlight, the event and class spinners, rider search, the rider table, the
 * report counts and the account page with logout. Each test switches tabs through open, which
 * drains the main looper so the new fragment is attached before its views are read. Results loaded
 * over the network are awaited with idleUntil on a visible view or text rather than read at once.
 */
package com.torravo.timing

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdminScreensTest {
    private lateinit var home: HomeActivity

    @Before
    fun signInAsAdmin() {
        home = signIn("admin", "admin123") as HomeActivity
    }

    /**
     * Idling after the click lets the fragment transaction commit before anything looks up its
     * views.
     */
    private fun open(navId: Int) {
        home.click(navId)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * A tab counts as highlighted only when both its label text colour and its icon tint equal
     * #FF5500.
     */
    private fun highlighted(iconId: Int, labelId: Int): Boolean {
        val label = home.view<TextView>(labelId)
        val active = Color.parseColor("#FF5500")
        return label.currentTextColor == active && home.view<ImageView>(iconId).imageTintList?.defaultColor == active
    }

    @Test
    fun bottomNavigationSwitchesFragmentsAndHighlight() {
        assertTrue(highlighted(R.id.ivNavBeranda, R.id.tvNavBeranda))
        val items = listOf(
            Triple(R.id.navRider, RiderFragment::class.java, R.id.ivNavRider to R.id.tvNavRider),
            Triple(R.id.navLaporan, LaporanFragment::class.java, R.id.ivNavLaporan to R.id.tvNavLaporan),
            Triple(R.id.navAkun, AkunFragment::class.java, R.id.ivNavAkun to R.id.tvNavAkun),
            Triple(R.id.navBeranda, BerandaFragment::class.java, R.id.ivNavBeranda to R.id.tvNavBeranda))
        // Ends on Beranda, so the loop also checks switching back to the starting tab.
        for ((nav, fragment, marks) in items) {
            open(nav)
            assertEquals(fragment, home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.javaClass)
            assertTrue(highlighted(marks.first, marks.second))
            // Removes the active label from the list, so exactly one tab may carry the highlight
            // colour.
            val others = listOf(R.id.tvNavBeranda, R.id.tvNavRider, R.id.tvNavLaporan, R.id.tvNavAkun) - marks.second
            assertTrue(others.none { home.view<TextView>(it).currentTextColor == Color.parseColor("#FF5500") })
        }
    }

    @Test
    fun berandaSpinnersHoldEventsAndClassesAndWarnOnQr() {
        home.choose(R.id.spinnerEvent, "Jawa Barat Enduro Championship 2026")
        // Counts every entry in the event spinner's adapter, including any placeholder row.
        assertEquals(4, home.view<Spinner>(R.id.spinnerEvent).adapter.count)
        val classes = home.view<Spinner>(R.id.spinnerKelas).adapter
        // The first class entry is the placeholder, followed by the chosen event's classes in
        // adapter order.
        assertEquals(listOf("-- Pilih Kelas --", "Adventure", "Trail 150cc Pemula", "Executive 40+", "FFA 250cc Open"),
            (0 until classes.count).map { classes.getItem(it) })

        home.choose(R.id.spinnerEvent, "Indonesia Grasstrack Grand Prix Jayapura")
        // Choosing this event opens a dialog and leaves only one class entry.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(1, home.view<Spinner>(R.id.spinnerKelas).adapter.count)
    }

    @Test
    fun berandaSearchShowsRiderWarningOrBanner() {
        home.click(R.id.btnSearchRider)
        assertEquals("Ketik No Reg / Nama / No Start terlebih dahulu", bannerText())
        // With no event or class chosen, a non-empty query still ends in the not-found banner.
        home.type(R.id.etSearchRider, "12")
        home.click(R.id.btnSearchRider)
        assertEquals("Data rider tidak ditemukan dalam Database", bannerText())

        home.choose(R.id.spinnerEvent, "Jawa Barat Enduro Championship 2026")
        home.choose(R.id.spinnerKelas, "Adventure")
        // The query "12" typed earlier is still in the field and now finds a rider in the chosen
        // class.
        home.click(R.id.btnSearchRider)
        idleUntil("the rider box") { home.isShown(R.id.layoutValidRiderData) }
        assertEquals("Ahmad Subagja", home.text(R.id.tvRiderName))
        assertEquals("REG ID: REG-1002", home.text(R.id.tvRiderRegId))

        home.type(R.id.etSearchRider, "Eko")
        home.click(R.id.btnSearchRider)
        // A rider found outside the chosen class shows the unregistered warning, hides the rider
        // box and names the rider's actual class.
        idleUntil("the unregistered warning") { home.isShown(R.id.layoutUnregisteredWarning) }
        assertFalse(home.isShown(R.id.layoutValidRiderData))
        assertTrue(home.text(R.id.tvUnregisteredWarningText).contains("Trail 150cc Pemula"))
    }

    @Test
    fun riderTableListsRidersWithUid() {
        open(R.id.navRider)
        home.choose(R.id.spinnerEvent, "Jawa Barat Enduro Championship 2026")
        home.choose(R.id.spinnerKelas, "Adventure")
        idleUntil("the rider table") { home.isShown(R.id.layoutTableContainer) }
        assertEquals("Total: 2 Rider (Memiliki UID)", home.text(R.id.tvTotalRiderBadge))
        val table = home.view<TableLayout>(R.id.tableRider)
        // One header row plus one row per rider, so 3 rows means 2 riders.
        assertEquals(3, table.childCount)
        // Column index 7 of the first data row holds the UID.
        assertEquals("04:A1:B2:C3", ((table.getChildAt(1) as android.view.ViewGroup).getChildAt(7) as TextView).text)
        home.type(R.id.etSearchRider, "Ahmad")
        home.click(R.id.btnSearchRider)
        idleUntil("the filtered table") { home.text(R.id.tvTotalRiderBadge) == "Total: 1 Rider (Memiliki UID)" }
        // The filter leaves the header plus one rider.
        assertEquals(2, table.childCount)

        home.choose(R.id.spinnerEvent, "Kejurda Motocross Seri 2 Makassar")
        home.choose(R.id.spinnerKelas, "MX Pro 250")
        // A class whose riders have no UID shows its own state instead of the table.
        idleUntil("the no-UID state") { home.isShown(R.id.layoutNoNfcUidState) }
        assertFalse(home.isShown(R.id.layoutTableContainer))

        home.choose(R.id.spinnerEvent, "Indonesia Grasstrack Grand Prix Jayapura")
        // This event's empty class list leads to the empty state without any class being chosen.
        assertTrue(home.isShown(R.id.layoutEmptyState))
    }

    @Test
    fun laporanShowsCountsAndStates() {
        open(R.id.navLaporan)
        home.choose(R.id.spinnerEvent, "Jawa Barat Enduro Championship 2026")
        home.choose(R.id.spinnerKelas, "Adventure")
        // The counts are awaited because they arrive from the network.
        idleUntil("the counts") { home.text(R.id.tvTotalRiderCount) == "4 Rider" }
        assertEquals("2 Rider", home.text(R.id.tvNoUidCount))
        assertTrue(home.isShown(R.id.cardTableLaporan))
        // The report table lists the 2 riders without a UID under a header row.
        assertEquals(3, home.view<TableLayout>(R.id.tableLaporan).childCount)

        home.choose(R.id.spinnerKelas, "Executive 40+")
        // A class with no riders hides the table and shows the no-riders state.
        idleUntil("the no-riders state") { home.isShown(R.id.layoutNoRidersState) }
        assertFalse(home.isShown(R.id.cardTableLaporan))

        home.choose(R.id.spinnerKelas, "Trail 150cc Pemula")
        // A class where every rider has a UID gets its own state.
        idleUntil("the all-have-UID state") { home.isShown(R.id.layoutAllHasUidState) }
        assertFalse(home.isShown(R.id.layoutNoRidersState))
    }

    @Test
    fun akunShowsProfileAndLogsOut() {
        open(R.id.navAkun)
        assertEquals("Rina Admin", home.text(R.id.tvAccountName))
        // The name shows immediately, while the phone number is polled because it is fetched after
        // the tab opens.
        idleUntil("the profile") { home.text(R.id.tvAccountPhone) == "0812-2000-1000" }
        assertEquals("Jl. Asia Afrika 10, Bandung", home.text(R.id.tvAccountAddress))

        home.click(R.id.btnLogoutAccount)
        // Logout takes effect only after the confirm button inside the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmAdminLogout)!!.performClick()
        assertFalse(SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn())
        // After logout the session is cleared and MainActivity is the next started activity.
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}

