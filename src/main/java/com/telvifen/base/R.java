package com.telvifen.base;

public final class R {

    private R() {
    }
}
