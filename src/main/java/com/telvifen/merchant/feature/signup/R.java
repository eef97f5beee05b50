package com.telvifen.merchant.feature.signup;

public final class R {

    private R() {
    }
}
