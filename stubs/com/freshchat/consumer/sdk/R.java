// Stand-in for the Freshchat SDK's resource class com.freshchat.consumer.sdk.R: the string ids
// the bundled datetime helpers use. The strings are in src/main/res/values/freshchat_strings.xml,
// their ids pinned in src/main/res/values/freshchat_public.xml (same numbers as here).
package com.freshchat.consumer.sdk;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int freshchat_calendar_today = 0x7f12f000;
        public static final int freshchat_calendar_tomorrow = 0x7f12f001;
        public static final int freshchat_chat_calendar_date_format = 0x7f12f002;
        public static final int freshchat_chat_calendar_timeslot_format = 0x7f12f003;
        public static final int freshchat_chat_message_time_other_year = 0x7f12f004;
        public static final int freshchat_chat_message_time_this_year_long = 0x7f12f005;
        public static final int freshchat_chat_message_time_this_year_short = 0x7f12f006;
        public static final int freshchat_chat_message_time_today = 0x7f12f007;
    }
}
