package com.telvifen.experience.cache;

public final class R {

    private R() {
    }

    public static final class string {
        public static int androidx_startup = 2131886131;

        private string() {
        }
    }
}
