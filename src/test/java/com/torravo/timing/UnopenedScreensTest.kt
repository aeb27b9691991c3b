/*
 * Opens the rider, report and account activities directly, without signing in. It checks their
 * spinner-driven tables, the search hint toast, bottom navigation targets and logout.
 */
package com.torravo.timing

import android.widget.TableLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UnopenedScreensTest {

    /**
     * Clicks a nav item, then checks and consumes the next started activity, so that successive
     * calls each see only their own intent.
     */
    private fun opens(screen: AppCompatActivity, nav: Int, target: Class<*>) {
        screen.click(nav)
        assertEquals(target.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun riderActivityShowsSampleTableOnceAndSearchToast() {
        val screen = Robolectric.buildActivity(RiderActivity::class.java).setup().get()
        assertTrue(screen.isShown(R.id.layoutEmptyState))
        screen.choose(R.id.spinnerEvent, "Jawa Barat Enduro Championship 2026")
        screen.choose(R.id.spinnerKelas, "Adventure")
        // Choosing a second class rebuilds the table; having 1 + 10 rows afterwards shows the rows
        // were not added twice.
        screen.choose(R.id.spinnerKelas, "Executive 40+")
        assertTrue(screen.isShown(R.id.layoutTableContainer))
        assertEquals(1 + 10, screen.view<TableLayout>(R.id.tableRider).childCount)

        screen.click(R.id.btnSearchRider)
        assertEquals("Ketik No Reg / Nama / No Start terlebih dahulu", ShadowToast.getTextOfLatestToast())
        opens(screen, R.id.navLaporan, LaporanActivity::class.java)
        opens(screen, R.id.navAkun, AkunActivity::class.java)
        opens(screen, R.id.navBeranda, HomeActivity::class.java)
    }

    @Test
    fun laporanActivityShowsSampleNoUidTableOnce() {
        val screen = Robolectric.buildActivity(LaporanActivity::class.java).setup().get()
        screen.choose(R.id.spinnerEvent, "Indonesia Grasstrack Grand Prix")
        // An event alone leaves the content hidden; both spinners need a choice.
        assertFalse(screen.isShown(R.id.layoutContentContainer))
        screen.choose(R.id.spinnerKelas, "Adventure")
        // Changing the event with a class already chosen shows the content, and 1 + 8 rows show
        // that nothing from earlier choices remains.
        screen.choose(R.id.spinnerEvent, "Kejurda Motocross Seri 2 Bandung")
        assertTrue(screen.isShown(R.id.layoutContentContainer))
        assertEquals(1 + 8, screen.view<TableLayout>(R.id.tableLaporan).childCount)
        opens(screen, R.id.navRider, RiderActivity::class.java)
        opens(screen, R.id.navAkun, AkunActivity::class.java)
    }

    @Test
    fun akunActivityLogoutClearsSessionAndLoginStays() {
        val session = SessionManager(RuntimeEnvironment.getApplication())
        // An admin session is seeded so that logout has something to clear.
        session.createLoginSession(role = "admin", userId = "1", name = "Rina Admin")
        val screen = Robolectric.buildActivity(AkunActivity::class.java).setup().get()
        opens(screen, R.id.navRider, RiderActivity::class.java)
        screen.click(R.id.btnLogoutAccount)
        assertFalse(session.isLoggedIn())
        val login = shadowOf(screen).nextStartedActivity
        // The logout intent builds MainActivity; with no session left, it stays open on the form
        // instead of finishing.
        val main = Robolectric.buildActivity(MainActivity::class.java, login).setup().get()
        assertFalse(main.isFinishing)
        assertTrue(main.isShown(R.id.btnLogin))
    }
}
