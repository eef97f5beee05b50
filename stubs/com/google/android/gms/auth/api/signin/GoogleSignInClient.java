// Stand-in for Google Sign-In's client (com.google.android.gms.auth.api.signin.GoogleSignInClient):
// the members the app calls. Sign-in is not rebuilt: the sign-in Intent names no installed
// activity, and GoogleSignIn.getSignedInAccountFromIntent fails with an ApiException.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    /** Action of the sign-in Intent; nothing on this machine handles it. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.stub.SIGN_IN";

    private final Context context;

    GoogleSignInClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        this.context = context;
    }

    @NonNull
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    /** No one is signed in here, so signing out is done at once. */
    @NonNull
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
