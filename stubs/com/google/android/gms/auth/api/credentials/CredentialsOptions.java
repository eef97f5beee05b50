// Stand-in for Smart Lock for Passwords' client options (com.google.android.gms.auth.api
// .credentials.CredentialsOptions and its Builder): the members the app calls.
package com.google.android.gms.auth.api.credentials;

import androidx.annotation.NonNull;

public final class CredentialsOptions {

    private final boolean forceEnableSaveDialog;

    private CredentialsOptions(boolean forceEnableSaveDialog) {
        this.forceEnableSaveDialog = forceEnableSaveDialog;
    }

    public static final class Builder {
        private boolean forceEnableSaveDialog;

        @NonNull
        public Builder forceEnableSaveDialog() {
            forceEnableSaveDialog = true;
            return this;
        }

        @NonNull
        public CredentialsOptions build() {
            return new CredentialsOptions(forceEnableSaveDialog);
        }
    }
}
