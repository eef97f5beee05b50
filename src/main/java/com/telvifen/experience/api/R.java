package com.telvifen.experience.api;

public final class R {

    private R() {
    }
}
