// Stand-in for Smart Lock for Passwords' request (com.google.android.gms.auth.api.credentials
// .CredentialRequest and its Builder): the members the app calls. It only records what was asked for.
package com.google.android.gms.auth.api.credentials;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CredentialRequest {

    @Nullable private final CredentialPickerConfig credentialPickerConfig;
    private final boolean passwordLoginSupported;
    private final boolean idTokenRequested;

    private CredentialRequest(Builder builder) {
        credentialPickerConfig = builder.credentialPickerConfig;
        passwordLoginSupported = builder.passwordLoginSupported;
        idTokenRequested = builder.idTokenRequested;
    }

    public static final class Builder {
        private CredentialPickerConfig credentialPickerConfig;
        private boolean passwordLoginSupported;
        private boolean idTokenRequested;

        @NonNull
        public Builder setCredentialPickerConfig(@NonNull CredentialPickerConfig config) {
            credentialPickerConfig = config;
            return this;
        }

        @NonNull
        public Builder setPasswordLoginSupported(boolean supported) {
            passwordLoginSupported = supported;
            return this;
        }

        @NonNull
        public Builder setIdTokenRequested(boolean requested) {
            idTokenRequested = requested;
            return this;
        }

        @NonNull
        public CredentialRequest build() {
            // Builds without any check. The Play services builder throws IllegalStateException
            // when password login is not supported and no account types are set.
            return new CredentialRequest(this);
        }
    }
}
