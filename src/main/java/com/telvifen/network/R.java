package com.telvifen.network;

public final class R {

    private R() {
    }

    public static final class string {
        public static int exception_conflict = 2131886363;
        public static int exception_connection = 2131886364;
        public static int exception_not_found = 2131886365;
        public static int exception_request_issues = 2131886367;
        public static int exception_unauthorized = 2131886368;
        public static int wrong_username_or_password = 2131887463;

        private string() {
        }
    }
}
