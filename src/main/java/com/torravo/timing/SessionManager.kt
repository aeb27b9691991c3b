/*
 * Keeps a signed-in user's session in one private SharedPreferences file: role, user, event,
 * checkpoint and class choices, a server clock offset, a timezone and a timing method. Every read
 * and write is wrapped in try/catch. A failing read returns the getter's fixed fallback, and a
 * failing write only prints a stack trace. Writes go through apply(), which queues the disk write
 * but updates the in-memory values at once, so later reads through the same prefs see them.
 * getAdjustedServerTimeMs is only corrected after saveServerTimeSync has run, and logoutSession
 * wipes every key in the file.
 */
package com.torravo.timing

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Only these keys are constants. "is_rest_zone", "event_date" and "timing_method" are inline
     * literals, so each getter and setter pair must keep spelling them the same way.
     */
    companion object {
        private const val PREF_NAME = "eventlive_session_pref"
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
        private const val KEY_ROLE = "role"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_USER_EMAIL = "user_email"
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_EVENT_NAME = "event_name"
        private const val KEY_CHECKPOINT_ID = "checkpoint_id"
        private const val KEY_CHECKPOINT_NAME = "checkpoint_name"
        private const val KEY_CLASS_ID = "class_id"
        private const val KEY_CLASS_NAME = "class_name"
        private const val KEY_SERVER_TIME_OFFSET_MS = "server_time_offset_ms"
        private const val KEY_EVENT_TIMEZONE = "event_timezone"
    }

    /**
     * Save server time sync delta and timezone.
     */
    fun saveServerTimeSync(serverTimeMs: Long, timezone: String) {
        try {
            // The offset is taken once, at sync time. For example, server 1,000,500 minus local
            // 1,000,000 stores 500. Local clock drift after this is not corrected until the next
            // sync.
            val localTime = System.currentTimeMillis()
            val delta = serverTimeMs - localTime
            prefs.edit()
                .putLong(KEY_SERVER_TIME_OFFSET_MS, delta)
                .putString(KEY_EVENT_TIMEZONE, timezone)
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Get synchronized time offset in milliseconds.
     */
    fun getServerTimeOffsetMs(): Long {
        return try {
            // An offset of 0 before any sync means adjusted time is just the local clock.
            prefs.getLong(KEY_SERVER_TIME_OFFSET_MS, 0L)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Get adjusted current server time in milliseconds using sync delta.
     */
    fun getAdjustedServerTimeMs(): Long {
        // With a local time of 2,000,000 and a stored offset of 500, this returns 2,000,500.
        return System.currentTimeMillis() + getServerTimeOffsetMs()
    }

    /**
     * Get the stored event timezone identifier (defaults to "WIB").
     */
    fun getTimezone(): String {
        return try {
            // getString returns a nullable String in Kotlin, so the elvis operator supplies the
            // same fallback again.
            prefs.getString(KEY_EVENT_TIMEZONE, "WIB") ?: "WIB"
        } catch (e: Exception) {
            "WIB"
        }
    }

    /**
     * All fields are written in one editor. Any argument left out resets to its default, for
     * example classId becomes "all", rather than keeping the previous session's value. The clock
     * offset, timezone and timing method are not touched here.
     */
    fun createLoginSession(
        role: String,
        userId: String,
        name: String,
        email: String = "",
        eventName: String = "",
        checkpointName: String = "",
        eventId: String = "",
        checkpointId: String = "",
        classId: String = "all",
        className: String = "Semua Kelas",
        isRestZone: Boolean = false,
        eventDate: String = ""
    ) {
        try {
            prefs.edit().apply {
                putBoolean(KEY_IS_LOGGED_IN, true)
                putString(KEY_ROLE, role)
                putString(KEY_USER_ID, userId)
                putString(KEY_USER_NAME, name)
                putString(KEY_USER_EMAIL, email)
                putString(KEY_EVENT_ID, eventId)
                putString(KEY_EVENT_NAME, eventName)
                putString(KEY_CHECKPOINT_ID, checkpointId)
                putString(KEY_CHECKPOINT_NAME, checkpointName)
                putString(KEY_CLASS_ID, classId)
                putString(KEY_CLASS_NAME, className)
                putBoolean("is_rest_zone", isRestZone)
                putString("event_date", eventDate)
                apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is true only after createLoginSession and false again after logoutSession.
     */
    fun isLoggedIn(): Boolean {
        return try {
            prefs.getBoolean(KEY_IS_LOGGED_IN, false)
        } catch (e: Exception) {
            false
        }
    }

    fun getRole(): String {
        return try {
            prefs.getString(KEY_ROLE, "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getUserName(): String {
        return try {
            prefs.getString(KEY_USER_NAME, "Pengguna") ?: "Pengguna"
        } catch (e: Exception) {
            "Pengguna"
        }
    }

    // Alias of getUserName
    fun getName(): String = getUserName()

    // Alias of getUserName
    fun getAdminName(): String = getUserName()

    fun getUserEmail(): String {
        return try {
            prefs.getString(KEY_USER_EMAIL, "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * "0" is what callers see when no user has been stored.
     */
    fun getUserId(): String {
        return try {
            prefs.getString(KEY_USER_ID, "0") ?: "0"
        } catch (e: Exception) {
            "0"
        }
    }

    fun getEventId(): String {
        return try {
            prefs.getString(KEY_EVENT_ID, "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getEventName(): String {
        return try {
            prefs.getString(KEY_EVENT_NAME, "Event Live") ?: "Event Live"
        } catch (e: Exception) {
            "Event Live"
        }
    }

    /**
     * The checkpoint id is stored as a string and parsed here. "12" gives 12, while a non-numeric
     * value such as "A3" gives 0 through toIntOrNull.
     */
    fun getCheckpointId(): Int {
        return try {
            val strId = prefs.getString(KEY_CHECKPOINT_ID, "0") ?: "0"
            strId.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun getCheckpointName(): String {
        return try {
            prefs.getString(KEY_CHECKPOINT_NAME, "Pos Checkpoint") ?: "Pos Checkpoint"
        } catch (e: Exception) {
            "Pos Checkpoint"
        }
    }

    fun getClassId(): String {
        return try {
            prefs.getString(KEY_CLASS_ID, "all") ?: "all"
        } catch (e: Exception) {
            "all"
        }
    }

    fun getClassName(): String {
        return try {
            prefs.getString(KEY_CLASS_NAME, "Semua Kelas") ?: "Semua Kelas"
        } catch (e: Exception) {
            "Semua Kelas"
        }
    }

    fun getIsRestZone(): Boolean {
        return try {
            prefs.getBoolean("is_rest_zone", false)
        } catch (e: Exception) {
            false
        }
    }

    fun getEventDate(): String {
        return try {
            prefs.getString("event_date", "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun setEventDate(eventDate: String) {
        try {
            prefs.edit().putString("event_date", eventDate).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * "NFC" is returned until setTimingMethod is called, and again after logout.
     */
    fun getTimingMethod(): String {
        return try {
            prefs.getString("timing_method", "NFC") ?: "NFC"
        } catch (e: Exception) {
            "NFC"
        }
    }

    fun setTimingMethod(timingMethod: String) {
        try {
            // Input is normalised, so "qr" or "Qr" is stored as "QR". Any other text, including
            // typos, is stored as "NFC", which means the getter only ever yields one of these two
            // values.
            val properMethod = if (timingMethod.equals("qr", ignoreCase = true)) "QR" else "NFC"
            prefs.edit().putString("timing_method", properMethod).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logoutSession() {
        try {
            prefs.edit().apply {
                // clear() removes every key in the file, so the sync offset, timezone and timing
                // method also fall back to their defaults, not just the login fields.
                clear()
                apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
