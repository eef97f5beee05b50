// Stand-in for Freshchat's section keys (com.freshchat.consumer.sdk.beans.fragment.SectionKey):
// the keys the bundled date/time helpers read.
package com.freshchat.consumer.sdk.beans.fragment;

public enum SectionKey {
    DATE_PICKER_FROM_DATE,
    DATE_PICKER_TO_DATE
}
