// Stand-in for Smart Lock for Passwords' client (com.google.android.gms.auth.api.credentials
// .CredentialsClient): the members the app calls. There is no password store here: nothing is
// saved or read back, so a request fails with an ApiException SIGN_IN_REQUIRED (no stored
// credential) and a save fails with an ApiException API_NOT_CONNECTED.
package com.google.android.gms.auth.api.credentials;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CredentialsClient {

    CredentialsClient() {
    }

    @NonNull
    public Task<CredentialRequestResponse> request(@NonNull CredentialRequest request) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No credential is stored here")));
    }

    @NonNull
    public Task<Void> save(@NonNull Credential credential) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Credentials cannot be saved here")));
    }
}
