package com.torravo.timing

object ApiConfig {
    const val BASE_URL = "https://racetiming.example/api/"

    const val EMULATOR_BASE_URL = "https://racetiming.example/api/"


    /**
     * Every endpoint is a compile-time constant made by appending a script name to BASE_URL.
     */
    const val LOGIN_URL = "${BASE_URL}login.php"
    /**
     * EMULATOR_BASE_URL holds the same host as BASE_URL, so both login URLs are identical.
     */
    const val FALLBACK_EMULATOR_LOGIN_URL = "${EMULATOR_BASE_URL}login.php"
    const val ADMIN_PROFILE_URL = "${BASE_URL}admin_profile.php"
    const val ADMIN_EVENTS_URL = "${BASE_URL}admin_events.php"
    const val PANITIA_SYNC_URL = "${BASE_URL}panitia_sync.php"
    const val SAVE_CHECKPOINT_LOG_URL = "${BASE_URL}save_checkpoint_log.php"
    const val UPDATE_NFC_UID_URL = "${BASE_URL}update_nfc_uid.php"
    const val RIDER_LIST_URL = "${BASE_URL}rider_list.php"
    const val SEARCH_RIDER_URL = "${BASE_URL}search_rider.php"
    const val LAPORAN_STATS_URL = "${BASE_URL}laporan_stats.php"
    const val LOGOUT_PANITIA_URL = "${BASE_URL}logout_panitia.php"
    const val PANITIA_ACCOUNT_INFO_URL = "${BASE_URL}panitia_account_info.php"
}
