package com.telvifen.merchant.customerio;

public final class R {

    private R() {
    }
}
