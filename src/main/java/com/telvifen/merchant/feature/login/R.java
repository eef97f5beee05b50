package com.telvifen.merchant.feature.login;

public final class R {

    private R() {
    }
}
