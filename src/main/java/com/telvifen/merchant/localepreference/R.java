package com.telvifen.merchant.localepreference;

public final class R {

    private R() {
    }
}
