package com.telvifen.merchant.feature.optin;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_opt_in_dialog = 2131231546;

        private drawable() {
        }
    }

    public static final class string {
        public static int opt_in_close_dialog_message = 2131886976;
        public static int opt_in_close_dialog_negative_button = 2131886977;
        public static int opt_in_close_dialog_positive_button = 2131886978;
        public static int opt_in_close_dialog_title = 2131886979;
        public static int opt_in_dismiss_button = 2131886980;
        public static int opt_in_phone_number_unverified_message = 2131886985;
        public static int opt_in_phone_number_unverified_title = 2131886986;
        public static int opt_in_profile_uncompleted_message = 2131886987;
        public static int opt_in_start_button = 2131886988;
        public static int opt_in_unverified_message = 2131886990;
        public static int opt_in_unverified_title = 2131886991;

        private string() {
        }
    }
}
