// Stand-in for Freshchat's list helper, called by the bundled datetime helpers
// (com.freshchat.consumer.sdk.datetime).
package com.freshchat.consumer.sdk.datetime;

import androidx.annotation.Nullable;

import java.util.List;

final class ListUtils {

    private ListUtils() {
    }

    static boolean isNotEmpty(@Nullable List<?> list) {
        return list != null && !list.isEmpty();
    }
}
