package com.telvifen.circuit.android;

public final class R {

    private R() {
    }
}
