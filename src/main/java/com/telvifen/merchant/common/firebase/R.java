package com.telvifen.merchant.common.firebase;

public final class R {

    private R() {
    }

    public static final class color {
        public static int notification = 2131100014;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_notification = 2131231540;

        private drawable() {
        }
    }
}
