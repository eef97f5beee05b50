// Stand-in for Freshchat's locale helper, called by the bundled datetime helpers
// (com.freshchat.consumer.sdk.datetime): the context's first configured locale.
package com.freshchat.consumer.sdk.datetime;

import android.content.Context;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import java.util.Locale;

final class LocaleHelper {

    private LocaleHelper() {
    }

    @NonNull
    static Locale getLocale(@NonNull Context context) {
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }
}
