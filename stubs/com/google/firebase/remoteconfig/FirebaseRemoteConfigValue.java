// Stand-in for Firebase Remote Config's value type
// (com.google.firebase.remoteconfig.FirebaseRemoteConfigValue): one config value read in the
// forms the app uses. Written in Java so Kotlin callers can read the source as `source` or
// `getSource()`.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public interface FirebaseRemoteConfigValue {

    /** The value as a long; throws IllegalArgumentException when it is not a whole number. */
    long asLong();

    /** The value as a double; throws IllegalArgumentException when it is not a number. */
    double asDouble();

    @NonNull
    String asString();

    @NonNull
    byte[] asByteArray();

    /** The value as a boolean; throws IllegalArgumentException when it reads as neither. */
    boolean asBoolean();

    /** Where the value comes from: 0 static (no such key), 1 in-app default, 2 remote. */
    int getSource();
}
