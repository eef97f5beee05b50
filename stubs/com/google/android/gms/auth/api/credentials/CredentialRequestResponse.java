// Stand-in for Smart Lock for Passwords' answer to a request (com.google.android.gms.auth.api
// .credentials.CredentialRequestResponse): the credential the app reads.
package com.google.android.gms.auth.api.credentials;

import androidx.annotation.Nullable;

public class CredentialRequestResponse {

    @Nullable private final Credential credential;

    CredentialRequestResponse(@Nullable Credential credential) {
        this.credential = credential;
    }

    @Nullable
    public Credential getCredential() {
        return credential;
    }
}
