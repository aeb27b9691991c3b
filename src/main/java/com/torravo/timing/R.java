package com.torravo.timing;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int primary_orange = 0x7f0503b3;
        public static int primary_orange_light = 0x7f0503b5;
        public static int primary_orange_dark = 0x7f0503b4;
        public static int bg_light = 0x7f050024;
        public static int bg_card = 0x7f050022;
        public static int bg_dark = 0x7f050023;
        public static int accent_green = 0x7f050019;
        public static int border_color = 0x7f050026;
        public static int text_primary = 0x7f0503c7;
        public static int text_muted = 0x7f0503c6;
        public static int white = 0x7f0503ca;
        public static int black = 0x7f050025;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_flag = 0x7f070094;
        public static int ic_check = 0x7f07008f;
        public static int ic_timer = 0x7f0700a9;
        public static int ic_rider = 0x7f0700a5;
        public static int ic_home = 0x7f070095;
        public static int ic_account = 0x7f070087;
        public static int ic_lock = 0x7f07009a;
        public static int ic_user = 0x7f0700aa;
        public static int ic_report = 0x7f0700a4;
        public static int ic_list = 0x7f070099;
        public static int ic_launcher_foreground = 0x7f070098;
        public static int ic_launcher_background = 0x7f070097;
        public static int ic_settings = 0x7f0700a8;
        public static int ic_nfc = 0x7f0700a3;
        public static int ic_search = 0x7f0700a6;
    }

    public static final class id {
        private id() {
        }

        public static int navAkun = 0x7f08017a;
        public static int navPanitiaAkun = 0x7f08017d;
        public static int tvAccountAddress = 0x7f08024d;
        public static int btnSearchRider = 0x7f08007e;
        public static int btnBuatKartuTestNfc = 0x7f08006d;
        public static int tvCardTitle = 0x7f080255;
        public static int scrollViewContent = 0x7f0801da;
        public static int cardUnsent = 0x7f08008f;
        public static int etDialogStartNo = 0x7f0800e0;
        public static int progressBar = 0x7f0801c0;
        public static int navPanitiaBeranda = 0x7f08017e;
        public static int ivNavAkun = 0x7f08011c;
        public static int tvDialogNetworkStatus = 0x7f08025f;
        public static int tvRiderCity = 0x7f080278;
        public static int navLaporan = 0x7f08017c;
        public static int tvCountUnsent = 0x7f08025e;
        public static int layoutPanitiaLoadingOverlay = 0x7f08012c;
        public static int etSearchRider = 0x7f0800e3;
        public static int btnHapusNfc = 0x7f080077;
        public static int tilPassword = 0x7f080237;
        public static int cardServerTime = 0x7f08008c;
        public static int cardLogin = 0x7f080086;
        public static int paginationContainer = 0x7f0801b0;
        public static int tvPageNumber = 0x7f08026c;
        public static int etPassword = 0x7f0800e2;
        public static int btnConfirmFinalLogout = 0x7f080074;
        public static int tvPanitiaUsername = 0x7f080273;
        public static int tvFooter = 0x7f080261;
        public static int navBeranda = 0x7f08017b;
        public static int tvRiderRegId = 0x7f08027d;
        public static int tvServerClock = 0x7f08027f;
        public static int cardToastBanner = 0x7f08008e;
        public static int barcodeScannerView = 0x7f08005d;
        public static int tvStatusReadyNfc = 0x7f080282;
        public static int ivNavLaporan = 0x7f08011e;
        public static int tableLaporan = 0x7f080214;
        public static int tvCardDesc = 0x7f080254;
        public static int tvTimezoneBadge = 0x7f080283;
        public static int tvRiderClass = 0x7f080279;
        public static int tvConfirmKodeRider = 0x7f080258;
        public static int btnPrevPage = 0x7f08007d;
        public static int tvServerTimeLabel = 0x7f080280;
        public static int tvTotalRiderBadge = 0x7f080286;
        public static int tvLabelUnsent = 0x7f080263;
        public static int layoutUnregisteredWarning = 0x7f080130;
        public static int btnBacaNfc = 0x7f08006b;
        public static int layoutEmptyState = 0x7f080128;
        public static int cardQrScanner = 0x7f080089;
        public static int navPanitiaLaporan = 0x7f08017f;
        public static int btnLogin = 0x7f080079;
        public static int panitiaFragmentContainer = 0x7f0801b1;
        public static int tvPanitiaName = 0x7f080272;
        public static int btnCancelAdminLogout = 0x7f08006e;
        public static int tvConfirmTime = 0x7f08025c;
        public static int tvTotalRiderCount = 0x7f080287;
        public static int btnCancelTap = 0x7f080070;
        public static int tableLogs = 0x7f080215;
        public static int tvPanitiaAssignmentSubtitle = 0x7f08026d;
        public static int tvLabelSent = 0x7f080262;
        public static int btnCheckRider = 0x7f080071;
        public static int tableRider = 0x7f080216;
        public static int etOtherReasonDetails = 0x7f0800e1;
        public static int tvPanitiaCpId = 0x7f08026e;
        public static int tvTitleDaftarNoUid = 0x7f080284;
        public static int cardSent = 0x7f08008b;
        public static int btnConfirmAdminLogout = 0x7f080072;
        public static int btnInputStartNo = 0x7f080078;
        public static int btnCancelEraseCard = 0x7f08006f;
        public static int layoutValidRiderData = 0x7f080131;
        public static int spinnerKelas = 0x7f0801fb;
        public static int fragmentContainer = 0x7f0800f6;
        public static int layoutStepResult = 0x7f08012e;
        public static int cardNfcStatus = 0x7f080087;
        public static int navRider = 0x7f080180;
        public static int layoutAllHasUidState = 0x7f080125;
        public static int tvResultStartNo = 0x7f080277;
        public static int tvResultRegId = 0x7f080275;
        public static int imgLogo = 0x7f080112;
        public static int cardTableLaporan = 0x7f08008d;
        public static int btnTulisNfc = 0x7f080080;
        public static int cardNfcStatusBox = 0x7f080088;
        public static int ivNavRider = 0x7f08011f;
        public static int spinnerEvent = 0x7f0801fa;
        public static int tilOtherReason = 0x7f080236;
        public static int btnBackToSearch = 0x7f08006c;
        public static int tvConfirmStartNo = 0x7f08025b;
        public static int bottomNavContainer = 0x7f080066;
        public static int tvRiderName = 0x7f08027c;
        public static int layoutTableContainer = 0x7f08012f;
        public static int tvShowingInfo = 0x7f080281;
        public static int btnConfirmEraseCard = 0x7f080073;
        public static int layoutContentContainer = 0x7f080126;
        public static int rowDivider = 0x7f0801cf;
        public static int tvQrScannerHeader = 0x7f080274;
        public static int tvEmptyState = 0x7f080260;
        public static int layoutNoRidersState = 0x7f08012b;
        public static int ivNavBeranda = 0x7f08011d;
        public static int btnSendData = 0x7f08007f;
        public static int tvAppSubtitle = 0x7f080251;
        public static int tvConfirmCheckpoint = 0x7f080256;
        public static int tvRiderCode = 0x7f08027a;
        public static int tvConfirmClassName = 0x7f080257;
        public static int cardRiderResult = 0x7f08008a;
        public static int tvNfcTitle = 0x7f080269;
        public static int tvNfcDescription = 0x7f080268;
        public static int tvCountSent = 0x7f08025d;
        public static int tvUnregisteredWarningText = 0x7f080288;
        public static int tvToastBannerMessage = 0x7f080285;
        public static int tvPanitiaEventTitle = 0x7f080271;
        public static int btnConfirmTap = 0x7f080075;
        public static int tvPanitiaDeviceCount = 0x7f08026f;
        public static int tvNoteDescription = 0x7f08026b;
        public static int tvPanitiaEvent = 0x7f080270;
        public static int btnConfirmTiming = 0x7f080076;
        public static int btnLogoutAccount = 0x7f08007a;
        public static int cardBuatKartuTestNfc = 0x7f080085;
        public static int layoutStepInput = 0x7f08012d;
        public static int btnLogoutPanitia = 0x7f08007b;
        public static int tvResultRiderName = 0x7f080276;
        public static int btnNextPage = 0x7f08007c;
        public static int layoutDefaultInitialBox = 0x7f080127;
        public static int ivNfcIcon = 0x7f080120;
        public static int tvAccountPhone = 0x7f080250;
        public static int tvRiderMotor = 0x7f08027b;
        public static int spinnerLogoutReason = 0x7f0801fc;
        public static int tvNoUidCount = 0x7f08026a;
        public static int layoutNoNfcUidState = 0x7f08012a;
        public static int etUsernameOrEmail = 0x7f0800e4;
        public static int layoutLaporanLoadingOverlay = 0x7f080129;
        public static int tvRiderStartNo = 0x7f08027e;
        public static int tvNavRider = 0x7f080267;
        public static int tvAccountEmail = 0x7f08024e;
        public static int tvAccountName = 0x7f08024f;
        public static int tvNavLaporan = 0x7f080266;
        public static int tvAppTitle = 0x7f080252;
        public static int tilUsername = 0x7f080238;
        public static int tvBerandaNetworkBadge = 0x7f080253;
        public static int tvConfirmMotor = 0x7f080259;
        public static int tvConfirmRiderName = 0x7f08025a;
        public static int tvNavAkun = 0x7f080264;
        public static int tvNavBeranda = 0x7f080265;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_rider = 0x7f0b0021;
        public static int activity_home = 0x7f0b001d;
        public static int activity_main = 0x7f0b001f;
        public static int dialog_input_start_no = 0x7f0b0035;
        public static int fragment_panitia_akun = 0x7f0b003a;
        public static int fragment_beranda = 0x7f0b0038;
        public static int activity_laporan = 0x7f0b001e;
        public static int toast_top_banner = 0x7f0b0083;
        public static int fragment_panitia_laporan = 0x7f0b003c;
        public static int dialog_logout_reason = 0x7f0b0036;
        public static int dialog_confirm_admin_logout = 0x7f0b0032;
        public static int activity_panitia_home = 0x7f0b0020;
        public static int activity_akun = 0x7f0b001c;
        public static int dialog_confirm_erase_nfc = 0x7f0b0033;
        public static int fragment_laporan = 0x7f0b0039;
        public static int fragment_akun = 0x7f0b0037;
        public static int dialog_confirm_panitia_tap = 0x7f0b0034;
        public static int fragment_rider = 0x7f0b003d;
        public static int fragment_panitia_beranda = 0x7f0b003b;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f10001c;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_EventLiveTiming = 0x7f1102ae;
        public static int Base_Theme_EventLiveTiming = 0x7f110058;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0002;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
    }
}
