package com.telvifen.credentialsmanager;

public final class R {

    private R() {
    }
}
