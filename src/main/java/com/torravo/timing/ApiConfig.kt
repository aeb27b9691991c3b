package com.torravo.timing

object ApiConfig {
    // The JVM system property api.base.url points both bases elsewhere (tests and the start use the
    // backend stand-in in stubs/).
    val BASE_URL = System.getProperty("api.base.url") ?: "https://racetiming.example/api/"

    val EMULATOR_BASE_URL = System.getProperty("api.base.url") ?: "https://racetiming.example/api/"


    /**
     * Every endpoint is made by appending a script name to BASE_URL.
     */
    val LOGIN_URL = "${BASE_URL}login.php"
    /**
     * EMULATOR_BASE_URL holds the same host as BASE_URL, so both login URLs are identical.
     */
    val FALLBACK_EMULATOR_LOGIN_URL = "${EMULATOR_BASE_URL}login.php"
    val ADMIN_PROFILE_URL = "${BASE_URL}admin_profile.php"
    val ADMIN_EVENTS_URL = "${BASE_URL}admin_events.php"
    val PANITIA_SYNC_URL = "${BASE_URL}panitia_sync.php"
    val SAVE_CHECKPOINT_LOG_URL = "${BASE_URL}save_checkpoint_log.php"
    val UPDATE_NFC_UID_URL = "${BASE_URL}update_nfc_uid.php"
    val RIDER_LIST_URL = "${BASE_URL}rider_list.php"
    val SEARCH_RIDER_URL = "${BASE_URL}search_rider.php"
    val LAPORAN_STATS_URL = "${BASE_URL}laporan_stats.php"
    val LOGOUT_PANITIA_URL = "${BASE_URL}logout_panitia.php"
    val PANITIA_ACCOUNT_INFO_URL = "${BASE_URL}panitia_account_info.php"
}
