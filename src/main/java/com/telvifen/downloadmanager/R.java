package com.telvifen.downloadmanager;

public final class R {

    private R() {
    }
}
