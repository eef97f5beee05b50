// Stand-in for Freshchat's time-picker reply fragment
// (com.freshchat.consumer.sdk.beans.fragment.TimeFragment).
package com.freshchat.consumer.sdk.beans.fragment;

import androidx.annotation.NonNull;

import java.util.Map;

public class TimeFragment extends MessageFragment {

    public TimeFragment(@NonNull Map<SectionKey, String> sections) {
        super(sections);
    }
}
