// Stand-in for Google Sign-In's account (com.google.android.gms.auth.api.signin.GoogleSignInAccount):
// the getters the app reads. This stand-in never signs anyone in, so nothing here makes one.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public class GoogleSignInAccount {

    @Nullable private final String displayName;
    @Nullable private final String email;
    @Nullable private final String id;
    @Nullable private final String idToken;

    GoogleSignInAccount(@Nullable String displayName, @Nullable String email, @Nullable String id,
                        @Nullable String idToken) {
        this.displayName = displayName;
        this.email = email;
        this.id = id;
        this.idToken = idToken;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }
}
