/*
 * Turns date and time picker values into display strings and pulls a date or time reply fragment
 * out of a message. Each helper is static and independent, sharing no state, so they can be called
 * in any order.
 */
package com.freshchat.consumer.sdk.datetime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.beans.fragment.DateFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import com.freshchat.consumer.sdk.beans.fragment.TimeFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFragmentUtils {

    public static @NonNull String formatDate(@NonNull Context context, int year, int month, int dayOfMonth) {
        DateFormat originalFormat = new SimpleDateFormat("dd MM yyyy");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy", LocaleHelper.getLocale(context));
        Date date = null;
        String formatedDate = "";
        try {
            // The month is shifted up by one before parsing, so year 2017, month 8, day 15 builds
            // "15 9 2017", which the locale-aware target pattern then renders.
            date = originalFormat.parse(dayOfMonth + " " + (month+1) + " " + year);
            if (date == null) {
                return formatedDate;
            }
            formatedDate = targetFormat.format(date); // 15 Sep 2017
        } catch (Exception e) {
            // Any parse or format failure is logged and leaves the empty string as the result.
            ErrorLogger.logException(e);
        }
        return formatedDate;
    }

    public static @NonNull String formatTime(int hourOfDay, int minuteOfHour) {
        // Each part is zero-padded to two digits, so 9 and 5 give "09:05".
        return String.format("%02d:%02d", hourOfDay, minuteOfHour);
    }

    public static @Nullable String getFromDate(@Nullable DateFragment dateFragment) {
        if (dateFragment == null) return null;
        return FragmentSectionReader.getSectionValue(dateFragment, SectionKey.DATE_PICKER_FROM_DATE);
    }

    public static @Nullable String getToDate(@Nullable DateFragment dateFragment) {
        if (dateFragment == null) return null;
        return FragmentSectionReader.getSectionValue(dateFragment, SectionKey.DATE_PICKER_TO_DATE);
    }

    public static @Nullable DateFragment getDateFragment(@Nullable Message message) {
        if (message == null) return null;
        DateFragment dateFragment = null;
        // Only the first reply fragment is examined; an empty list or a first fragment of another
        // type yields null.
        if (ListUtils.isNotEmpty(message.getReplyFragments()) && message.getReplyFragments().get(0) instanceof DateFragment) {
            dateFragment = (DateFragment) message.getReplyFragments().get(0);
        }
        return dateFragment;
    }

    public static @Nullable TimeFragment getTimeFragment(@Nullable Message message) {
        if (message == null) return null;
        TimeFragment timeFragment = null;
        // Same first-fragment rule as the date lookup, matching TimeFragment instead.
        if (ListUtils.isNotEmpty(message.getReplyFragments()) && message.getReplyFragments().get(0) instanceof TimeFragment) {
            timeFragment = (TimeFragment) message.getReplyFragments().get(0);
        }
        return timeFragment;
    }


}
