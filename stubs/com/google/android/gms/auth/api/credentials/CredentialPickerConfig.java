// Stand-in for Smart Lock for Passwords' picker settings (com.google.android.gms.auth.api
// .credentials.CredentialPickerConfig and its Builder): the members the app calls.
package com.google.android.gms.auth.api.credentials;

import androidx.annotation.NonNull;

public final class CredentialPickerConfig {

    private final int prompt;

    private CredentialPickerConfig(int prompt) {
        this.prompt = prompt;
    }

    public static class Builder {
        private int prompt;

        @NonNull
        public Builder setPrompt(int prompt) {
            this.prompt = prompt;
            return this;
        }

        @NonNull
        public CredentialPickerConfig build() {
            return new CredentialPickerConfig(prompt);
        }
    }
}
