// Stand-in for Freshchat's fragment section reader, called by the bundled datetime helpers
// (com.freshchat.consumer.sdk.datetime): the value of one section of a reply fragment.
package com.freshchat.consumer.sdk.datetime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;

final class FragmentSectionReader {

    private FragmentSectionReader() {
    }

    @Nullable
    static String getSectionValue(@NonNull MessageFragment fragment, @NonNull SectionKey key) {
        return fragment.getSection(key);
    }
}
