// Stand-in for Smart Lock for Passwords' credential (com.google.android.gms.auth.api.credentials
// .Credential and its Builder): an id and a password, Parcelable so it can travel in an Intent.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Credential implements Parcelable {

    @NonNull private final String id;
    @Nullable private final String password;

    Credential(@NonNull String id, @Nullable String password) {
        this.id = id;
        this.password = password;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes only the id, then the password, and CREATOR reads them back in that order. The
        // Play services Credential also carries a name, account type and id tokens.
        dest.writeString(id);
        dest.writeString(password);
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel source) {
            return new Credential(source.readString(), source.readString());
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };

    public static class Builder {
        private final String id;
        private String password;

        public Builder(@NonNull String id) {
            this.id = id;
        }

        @NonNull
        public Builder setPassword(@Nullable String password) {
            this.password = password;
            return this;
        }

        @NonNull
        public Credential build() {
            return new Credential(id, password);
        }
    }
}
