// Stand-in for Freshchat's date-picker reply fragment
// (com.freshchat.consumer.sdk.beans.fragment.DateFragment).
package com.freshchat.consumer.sdk.beans.fragment;

import androidx.annotation.NonNull;

import java.util.Map;

public class DateFragment extends MessageFragment {

    public DateFragment(@NonNull Map<SectionKey, String> sections) {
        super(sections);
    }
}
