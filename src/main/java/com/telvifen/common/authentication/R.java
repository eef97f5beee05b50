package com.telvifen.common.authentication;

public final class R {

    private R() {
    }

    public static final class string {
        public static int google_client_id = 2131886677;

        private string() {
        }
    }
}
