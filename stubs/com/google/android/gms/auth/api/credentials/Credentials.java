// Stand-in for Smart Lock for Passwords' entry point (com.google.android.gms.auth.api.credentials
// .Credentials): the member the app calls.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class Credentials {

    private Credentials() {
    }

    @NonNull
    public static CredentialsClient getClient(@NonNull Activity activity, @NonNull CredentialsOptions options) {
        return new CredentialsClient();
    }
}
