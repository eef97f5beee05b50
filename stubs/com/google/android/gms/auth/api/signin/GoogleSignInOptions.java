// Stand-in for Google Sign-In's options (com.google.android.gms.auth.api.signin.GoogleSignInOptions
// and its Builder): the members the app calls. It only records what was asked for.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GoogleSignInOptions {

    /**
     * This default asks only for the user id. The Play services DEFAULT_SIGN_IN asks for the id
     * and the basic profile, so profile is false here where it is true there.
     */
    @NonNull
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false, true);

    @Nullable
    private final String serverClientId;
    private final boolean email;
    private final boolean profile;
    private final boolean id;

    private GoogleSignInOptions(@Nullable String serverClientId, boolean email, boolean profile, boolean id) {
        this.serverClientId = serverClientId;
        this.email = email;
        this.profile = profile;
        this.id = id;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean email;
        private boolean profile;
        private boolean id;

        public Builder(@NonNull GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
            profile = options.profile;
            id = options.id;
        }

        @NonNull
        public Builder requestIdToken(@NonNull String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        @NonNull
        public Builder requestEmail() {
            email = true;
            return this;
        }

        @NonNull
        public Builder requestProfile() {
            profile = true;
            return this;
        }

        @NonNull
        public Builder requestId() {
            id = true;
            return this;
        }

        @NonNull
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email, profile, id);
        }
    }
}
