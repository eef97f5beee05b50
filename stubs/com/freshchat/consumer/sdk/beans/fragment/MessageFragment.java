// Stand-in for the common type of Freshchat's reply fragments (com.freshchat.consumer.sdk.beans
// .fragment): a fragment with its section values by key.
package com.freshchat.consumer.sdk.beans.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public abstract class MessageFragment {

    private final Map<SectionKey, String> sections;

    protected MessageFragment(@NonNull Map<SectionKey, String> sections) {
        this.sections = sections.isEmpty()
                ? Collections.<SectionKey, String>emptyMap()
                : Collections.unmodifiableMap(new EnumMap<>(sections));
    }

    @Nullable
    public String getSection(@NonNull SectionKey key) {
        return sections.get(key);
    }
}
