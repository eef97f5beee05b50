package com.telvifen.merchant.feature.phonenumberverification;

public final class R {

    private R() {
    }
}
