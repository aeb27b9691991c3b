/*
 * Checks sign-in end to end. Each test builds MainActivity, fills the form through the shared
 * helpers and idles the main looper until the backend answers. It then checks which home activity
 * was started and what SessionManager now holds. A second class points the base URL elsewhere to
 * check the banner shown when the server cannot be reached.
 */
package com.torravo.timing

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * This is a getter, so each access builds a fresh SessionManager on the test application;
     * tests use it both to read what login stored and to seed a session beforehand.
     */
    private val session get() = SessionManager(RuntimeEnvironment.getApplication())

    @Test
    fun adminSignsInAndLandsOnHome() {
        val home = signIn("admin@eventlive.example", "admin123")
        // The type of the activity that signIn returns shows which home screen the role was routed
        // to.
        assertTrue(home is HomeActivity)
        assertTrue(session.isLoggedIn())
        assertEquals("admin", session.getRole())
        assertEquals("1", session.getUserId())
        assertEquals("Rina Admin", session.getUserName())
    }

    @Test
    fun panitiaSignsInWithAssignmentAndServerTime() {
        val home = signIn("panitia3", "panitia123")
        assertTrue(home is PanitiaHomeActivity)
        assertEquals("panitia", session.getRole())
        assertEquals(301, session.getCheckpointId())
        assertEquals("31", session.getClassId())
        assertEquals("Grasstrack Open", session.getClassName())
        assertEquals("QR", session.getTimingMethod())
        assertEquals("WIT", session.getTimezone())
        assertEquals("2027-01-10", session.getEventDate())
        // Only a bound is checked, ten seconds either way, because the exact offset depends on
        // both clocks at run time.
        assertTrue(Math.abs(session.getServerTimeOffsetMs()) < 10_000)
    }

    @Test
    fun wrongPasswordAndEmptyFieldsShowTheirBanners() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.type(R.id.etUsernameOrEmail, "admin")
        // With the password still empty, the click should stop at the validation banner; the
        // button staying enabled shows that no request began.
        main.click(R.id.btnLogin)
        assertEquals("Username / Email dan Password wajib diisi!", bannerText())
        assertTrue(main.view<android.view.View>(R.id.btnLogin).isEnabled)

        main.type(R.id.etPassword, "salah")
        main.click(R.id.btnLogin)
        // This banner only appears after the reply arrives, so the looper is idled until it does.
        idleUntil("the server's answer") { bannerText() == "Password salah" }
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(session.isLoggedIn())
    }

    @Test
    fun storedSessionOpensItsHomeDirectly() {
        // A session stored before MainActivity is built makes it skip the form, start the admin
        // home and finish itself.
        session.createLoginSession(role = "admin", userId = "1", name = "Rina Admin")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)

        // Overwriting the session with the panitia role routes the next MainActivity to the
        // panitia home instead.
        session.createLoginSession(role = "panitia", userId = "201", name = "Dodi")
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(PanitiaHomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}

/**
 * An extra instrumented package gives this class a sandbox (class loader) of its own, so ApiConfig
 * is first read here, pointing at a port with no server behind it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.torravo.timing.unreachable"])
class LoginServerUnreachableTest {
    @Test
    fun unreachableServerShowsItsBanner() {
        val setting = System.getProperty("api.base.url")
        // This must be set before MainActivity is built; the finally block puts the old value back
        // for the rest of the JVM.
        System.setProperty("api.base.url", "http://127.0.0.1:1/api/")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.type(R.id.etUsernameOrEmail, "admin")
            main.type(R.id.etPassword, "admin123")
            main.click(R.id.btnLogin)
            idleUntil("the connection to fail") { bannerText()?.startsWith("Gagal terhubung ke server") == true }
            assertNull(shadowOf(main).nextStartedActivity)
        } finally {
            System.setProperty("api.base.url", setting)
        }
    }
}
