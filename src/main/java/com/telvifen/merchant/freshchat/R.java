package com.telvifen.merchant.freshchat;

public final class R {

    private R() {
    }

    public static final class string {
        public static int freshchat_file_provider_authority = 2131886603;

        private string() {
        }
    }
}
