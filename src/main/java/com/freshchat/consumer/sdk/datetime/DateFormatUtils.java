package com.freshchat.consumer.sdk.datetime;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static display-format helpers. Each SimpleDateFormat is built lazily from a string resource and
 * the locale at first use, then cached in a static field until clearFormatCache.
 */
public class DateFormatUtils {

    private static SimpleDateFormat defaultDateTimeFormat           = null;
    private static SimpleDateFormat todayTimeFormat                 = null;
    private static SimpleDateFormat thisYearShortFormat             = null;
    private static SimpleDateFormat thisYearLongFormat              = null;
    private static SimpleDateFormat otherYearFormat                 = null;
    private static SimpleDateFormat calendarDayFormat               = null;
    private static SimpleDateFormat timeSlotFormat                  = null;

    /**
     * Method to return the time in a specific format based on the
     * current time of the system.
     *
     * @param unixTime Time in milliseconds since the epoch
     * @param longFormat boolean to show long or short format of time based on the context
     * @return Returns the formatted DateTime string value for the UTC time as per the given context
     */
    public static String formatSmartTime(@NonNull Context context, long unixTime,
                                         boolean longFormat) {
        // This is epoch millis, so the zone used to build it does not affect the value. The day
        // and year checks below compare both instants in the default time zone.
        long now = currentGmtMillis();
        // The today format stays in place only when both instants fall on the same local calendar
        // day.
        SimpleDateFormat simpleDateFormat = getTodayTimeFormat(context);
        if (isDifferentDay(unixTime, now)) {
            if (isDifferentYear(unixTime, now)) {
                simpleDateFormat = getOtherYearFormat(context);
            } else {
                if (longFormat) {
                    simpleDateFormat = getThisYearLongFormat(context);
                } else {
                    simpleDateFormat = getThisYearShortFormat(context);
                }
            }
        }
        // The cached instance is shared, so this zone stays set for every later user of the same
        // format.
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(new Date(unixTime));
    }

    /**
     * Formats the given time, using the long format for dates of the current year.
     *
     * @param unixTime Time in milliseconds since the epoch
     */
    public static String formatChatTime(@NonNull Context context, long unixTime) {
        return formatSmartTime(context, unixTime, true);
    }


    /**
     * Method to return the time and date in a specific default format based on the
     * current time of the system.
     *
     * @param unixTime Time in milliseconds since the epoch
     * @return Returns the formatted DateTime string value for the UTC time as per the default context
     */
    public static @Nullable String formatDefaultDateTime(@NonNull Context context, long unixTime) {
        String formattedDate = null;
        // A null context, or a time of zero or less, yields null rather than a formatted string.
        if (context != null && unixTime > 0) {
            SimpleDateFormat simpleDateFormat = getDefaultDateTimeFormat(context);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            formattedDate = simpleDateFormat.format(new Date(unixTime));
        }
        return formattedDate;
    }

    /**
     * Method to return the time in the following format "HH:MM AM/PM"
     * based on the current language.
     *
     * @param unixTime Time in milliseconds since the epoch
     * @return Returns the formatted Time string value for the UTC time.
     */
    public static @NonNull String formatTimeSlot(@NonNull Context context, long unixTime) {
        String               formattedTime      = "";
        SimpleDateFormat     simpleDateFormat   = getTimeSlotFormat(context);
        // The time slot format can be null when both the resource pattern and the fallback fail.
        // An empty string is returned then.
        if (simpleDateFormat != null) {
            Calendar             calendarInstance   = Calendar.getInstance();
            calendarInstance.setTimeInMillis(unixTime);
            formattedTime = simpleDateFormat.format(calendarInstance.getTime());
        }
        return formattedTime;
    }

    /**
     * Method to return the date in a specific format based on the
     * current time of the system.
     *
     * @param date Date object to be formatted
     * @return Returns the formatted Date string value for an encapsulated date object
     */
    private static @NonNull String formatDayLabelForDate(@NonNull Context context, @NonNull Date date) {
        // The result stays empty if anything below throws, or if no calendar day format could be
        // built.
        String day = "";
        try {
            if (date != null) {
                Calendar targetCal = Calendar.getInstance();
                targetCal.setTime(date);

                Calendar todayCal = Calendar.getInstance();
                // Today is checked before tomorrow, so the today label wins. Any other day, past
                // or future, gets the calendar day format.
                if (isSameDay(targetCal, todayCal)) {
                    day = context.getString(R.string.freshchat_calendar_today);
                } else if (isTomorrow(targetCal)) {
                    day = context.getString(R.string.freshchat_calendar_tomorrow);
                } else {
                    SimpleDateFormat simpleDateFormat = getCalendarDayFormat(context);
                    if (simpleDateFormat != null) {
                        day = simpleDateFormat.format(date);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return day;
    }

    /**
     * Method to return if the two dates differ in day, month or year.
     *
     * @param dateOne First date long.
     * @param dateTwo Second date long to compare with.
     * @return True if the dates fall on different days.
     */
    public static boolean isDifferentDay(long dateOne, long dateTwo) {
        // Fields are read in the default time zone. Two instants a millisecond apart across local
        // midnight therefore count as different days. DATE is the day of the month, so month and
        // year must also be compared.
        Calendar calendarDateOne = Calendar.getInstance();
        calendarDateOne.setTimeInMillis(dateOne);

        Calendar calendarDateTwo = Calendar.getInstance();
        calendarDateTwo.setTimeInMillis(dateTwo);
        return calendarDateOne.get(Calendar.DATE) != calendarDateTwo.get(Calendar.DATE)
            ||
            calendarDateOne.get(Calendar.MONTH) != calendarDateTwo.get(Calendar.MONTH)
            ||
            calendarDateOne.get(Calendar.YEAR) != calendarDateTwo.get(Calendar.YEAR);
    }

    /**
     * Method to return if the two dates differ in month or year.
     *
     * @param dateOne First date long.
     * @param dateTwo Second date long to compare with.
     * @return True if the dates differ in month or year.
     */
    public static boolean isDifferentMonth(long dateOne, long dateTwo) {
        Calendar calendarDateOne = Calendar.getInstance();
        calendarDateOne.setTimeInMillis(dateOne);

        Calendar calendarDateTwo = Calendar.getInstance();
        calendarDateTwo.setTimeInMillis(dateTwo);

        // The same month in different years counts as different.
        return calendarDateOne.get(Calendar.MONTH) != calendarDateTwo.get(Calendar.MONTH)
            ||
            calendarDateOne.get(Calendar.YEAR) != calendarDateTwo.get(Calendar.YEAR);
    }

    /**
     * Method to return if the two dates differ in year.
     *
     * @param dateOne First date long.
     * @param dateTwo Second date long to compare with.
     * @return True if the dates are of different years.
     */
    public static boolean isDifferentYear(long dateOne, long dateTwo) {
        Calendar calendarDateOne = Calendar.getInstance();
        calendarDateOne.setTimeInMillis(dateOne);

        Calendar calendarDateTwo = Calendar.getInstance();
        calendarDateTwo.setTimeInMillis(dateTwo);

        return calendarDateOne.get(Calendar.YEAR) != calendarDateTwo.get(Calendar.YEAR);
    }

    /**
     * Method to return if the two dates are of the same day.
     *
     * @param dateOne   First calendar.
     * @param dateTwo   Second calendar to compare with.
     * @return True if the dates are of same day.
     */
    public static boolean isSameDay(@NonNull Calendar dateOne, @NonNull Calendar dateTwo) {
        return dateOne.get(Calendar.DATE) == dateTwo.get(Calendar.DATE) &&
            dateOne.get(Calendar.MONTH) == dateTwo.get(Calendar.MONTH) &&
            dateOne.get(Calendar.YEAR) == dateTwo.get(Calendar.YEAR);
    }

    /**
     * Method that returns a Date object for a given millis
     *
     * @param unixTime Time in milliseconds since the epoch
     */
    private static @NonNull Date toDate(long unixTime) {
        return new Date(unixTime);
    }

    /**
     * Method that returns the formatted hours and minutes from an integer Unit.
     *
     * @param minutes Minutes to be formatted
     * @return Returns the formatted hours and minutes from an integer Unit
     */
    public static String formatMinutes(int minutes) {
        // Zero or negative input gives "00:00". Hours are padded to two digits only below 10: 125
        // gives "02:05", and 6000 gives "100:00".
        if (minutes > 0) {
            int hours = (minutes / 60);
            int leftOverMinutes = minutes - (hours * 60);
            leftOverMinutes = Math.abs(leftOverMinutes);
            StringBuilder hoursSB = new StringBuilder();
            if (hours < 10) {
                hoursSB.append("0");
            }
            hoursSB.append(hours).append(":");
            if (leftOverMinutes < 10) {
                hoursSB.append("0");
            }
            hoursSB.append(leftOverMinutes);
            return hoursSB.toString();
        }
        return "00:00";
    }

    public static @NonNull String getDayName(@NonNull String timezone) {
        try {
            final long timeInMillis = currentGmtMillis();
            // The fixed English locale keeps the day name unlocalized, such as "Monday", whatever
            // the app locale is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", new Locale("EN"));
            // TimeZone.getTimeZone returns GMT for an unrecognised ID, so a bad zone string still
            // produces a name.
            dateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
            return dateFormat.format(toDate(timeInMillis));
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return "";
        }
    }

    public static long getSecondsElapsedToday(@NonNull String timezone) {
        final long timeInMillis = currentGmtMillis();
        // The date fields come from this calendar, so "today" is the day in the given zone, not
        // the device zone.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timezone));

        int day     = c.get(Calendar.DAY_OF_MONTH);
        int month   = c.get(Calendar.MONTH);
        int year    = c.get(Calendar.YEAR);

        // set does not clear MILLISECOND, so this midnight keeps the current millisecond. The
        // division below truncates. For example, 01:30 in the zone gives 5400.
        c.set(year, month, day, 0, 0, 0);
        long today = c.getTimeInMillis();

        return (timeInMillis - today) / 1000; // no of seconds
    }

    /**
     * Method to return the default {@link SimpleDateFormat} date format for the given context.
     *
     * @return A format such as dd MMM yyyy',' hh:mm a
     */
    private static @NonNull SimpleDateFormat getDefaultDateTimeFormat(@NonNull Context context) {
        if (defaultDateTimeFormat == null) {
            try {
                // If this throws, the field stays null, and the other formats fall back to this
                // same instance.
                defaultDateTimeFormat = new SimpleDateFormat("dd MMM yyyy',' hh:mm a", LocaleHelper.getLocale(context));
            } catch (Exception e) {
                Log.e("FRESHCHAT", "Error parsing date format template in getDateFormatDefault()");
            }
        }
        return defaultDateTimeFormat;
    }


    /**
     * Method to return the {@link SimpleDateFormat} date format for the given context.
     *
     * @return A format such as dd MMM yyyy',' hh:mm a
     */
    private static @NonNull SimpleDateFormat getOtherYearFormat(@NonNull Context context) {
        if (otherYearFormat == null) {
            try {
                // The pattern is a string resource, so each translation can set its own. An
                // invalid pattern throws, and the shared default format is used instead.
                otherYearFormat = new SimpleDateFormat(context.getString(R.string.freshchat_chat_message_time_other_year), LocaleHelper.getLocale(context));
            } catch (Exception e) {
                Log.e("FRESHCHAT", "Error parsing date format template in getDateFormatForOtherYear(), using fallback template dd MMM yyyy',' hh:mm a");
                otherYearFormat = getDefaultDateTimeFormat(context);
            }
        }
        return otherYearFormat;
    }

    /**
     * Method to return the {@link SimpleDateFormat} date format for Today for the given context.
     *
     * @return A format such as '@string/freshchat_chat_message_time_today'
     */
    private static @NonNull SimpleDateFormat getTodayTimeFormat(@NonNull Context context) {
        if (todayTimeFormat == null) {
            try {
                // An invalid resource pattern makes todayTimeFormat and defaultDateTimeFormat the
                // same cached instance.
                todayTimeFormat = new SimpleDateFormat(context.getString(R.string.freshchat_chat_message_time_today), LocaleHelper.getLocale(context));
            } catch (Exception e) {
                Log.e("FRESHCHAT", "Error parsing date format template in getDateFormatForToday(), using fallback template dd MMM yyyy',' hh:mm a");
                todayTimeFormat = getDefaultDateTimeFormat(context);
            }
        }
        return todayTimeFormat;
    }

    /**
     * Method to return the {@link SimpleDateFormat} date format for This year for the given context.
     *
     * @return A format such as {@link R.string#freshchat_chat_message_time_this_year_short}
     */
    private static @NonNull SimpleDateFormat getThisYearShortFormat(@NonNull Context context) {
        if (thisYearShortFormat == null) {
            try {
                // On failure, the short and long this-year formats may both point to the default
                // instance.
                thisYearShortFormat = new SimpleDateFormat(context.getString(R.string.freshchat_chat_message_time_this_year_short), LocaleHelper.getLocale(context));
            } catch (Exception e) {
                Log.e("FRESHCHAT", "Error parsing date format template in getDateFormatForThisYearShort(), using fallback template dd MMM yyyy',' hh:mm a");
                thisYearShortFormat = getDefaultDateTimeFormat(context);
            }
        }
        return thisYearShortFormat;
    }

    /**
     * Method to return the {@link SimpleDateFormat} date format for This year for the given context.
     *
     * @return A format such as {@link R.string#freshchat_chat_message_time_this_year_long}
     */
    private static @NonNull SimpleDateFormat getThisYearLongFormat(@NonNull Context context) {
        if (thisYearLongFormat == null) {
            try {
                thisYearLongFormat = new SimpleDateFormat(context.getString(R.string.freshchat_chat_message_time_this_year_long), LocaleHelper.getLocale(context));
            } catch (Exception e) {
                Log.e("FRESHCHAT", "Error parsing date format template in getDateFormatForThisYearLong(), using fallback template dd MMM yyyy',' hh:mm a");
                thisYearLongFormat = getDefaultDateTimeFormat(context);
            }
        }
        return thisYearLongFormat;
    }

    /**
     * Method to return the {@link SimpleDateFormat} time format for the given context.
     *
     * @return A format such as hh:mm a
     */
    private static @Nullable SimpleDateFormat getTimeSlotFormat(@NonNull Context context) {
        if (timeSlotFormat == null) {
            try {
                timeSlotFormat = new SimpleDateFormat(context.getString(R.string.freshchat_chat_calendar_timeslot_format), LocaleHelper.getLocale(context));
            } catch (Exception e) {
                Log.e("FRESHCHAT", "Error parsing time format template in getTimeFormatForCalendarTime(), using fallback template hh:mm a");
                try {
                    timeSlotFormat = new SimpleDateFormat("hh:mm a", LocaleHelper.getLocale(context));
                } catch (Exception fallbackECxception) {
                    DebugLogger.e("FRESHCHAT","Error parsing default calendar time slot template format in getTimeFormatForCalendarTime()");
                }
            }
        }
        return timeSlotFormat;
    }

    public static boolean isTomorrow(@NonNull Calendar cal) {
        Calendar tomorrow = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends, so 31 Dec gives 1 Jan of the next
        // year.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        return isSameDay(cal, tomorrow);
    }

    /**
     * Method to return the {@link SimpleDateFormat} date format for the given context.
     *
     * @return A format such as EEEE',' dd MMM yyyy
     */
    private static @NonNull SimpleDateFormat getCalendarDayFormat(@NonNull Context context) {
        // Same caching as the time slot format. The field stays null if both patterns fail.
        if (calendarDayFormat == null) {
            try {
                calendarDayFormat = new SimpleDateFormat(context.getString(R.string.freshchat_chat_calendar_date_format), LocaleHelper.getLocale(context));
            } catch (Exception e) {
                Log.e("FRESHCHAT", "Error parsing date format template in getDateFormatForCalendarDay(), using fallback template EEEE',' dd MMM yyyy");
                try {
                    calendarDayFormat = new SimpleDateFormat("EEEE',' dd MMM yyyy", LocaleHelper.getLocale(context));
                } catch (Exception fallbackECxception) {
                    DebugLogger.e("FRESHCHAT","Error parsing default calendar template format in getDateFormatForCalendarDay()");
                }
            }
        }
        return calendarDayFormat;
    }

    /**
     * Method to return a formatted ISO string for the given calendar value
     */
    public static @Nullable String formatIsoDate(@NonNull Calendar cal) {
        String date = null;
        try {
            // Formats in the default time zone, not the calendar's zone, and uses the default
            // locale. The result looks like "2017-09-15". Returns null on failure.
            SimpleDateFormat cdd = new SimpleDateFormat("yyyy-MM-dd");
            date = cdd.format(cal.getTime());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return date;
    }

    /**
     * Method to return the formatted day for the given millisecond value in the given context
     *
     * @param millis Milliseconds to be formatted
     */
    public static @NonNull String formatDayLabel(@NonNull Context context, long millis) {
        String formattedDayLabel = "";
        // Epoch zero and negative values yield an empty label.
        if (millis > 0) {
            formattedDayLabel = formatDayLabelForDate(context, toDate(millis));
        }
        return formattedDayLabel;
    }

    /**
     * Method to clear the date formats cache
     */
    public static void clearFormatCache() {
        defaultDateTimeFormat           = null;
        todayTimeFormat                 = null;
        thisYearShortFormat             = null;
        thisYearLongFormat              = null;
        otherYearFormat                 = null;
        calendarDayFormat               = null;
        timeSlotFormat                  = null;
    }

    /**
     * Retrieves current time in gmt
     */
    public static long currentGmtMillis() {
        try {
            // Wraps any failure in an unchecked exception, so callers never see a checked one.
            return new GregorianCalendar(TimeZone.getTimeZone("GMT")).getTimeInMillis();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static @NonNull String formatDayLabelFromIso(@NonNull Context context, @NonNull String date) {
        String day = "";
        try {
            if (date != null) {
                // The date is parsed as local midnight in the default zone, which matches the
                // calendar comparisons in formatDayLabelForDate. Only ParseException is caught
                // here.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", LocaleHelper.getLocale(context));
                Date dateObj = dateFormat.parse(date);
                day = formatDayLabelForDate(context, dateObj);
            }
        } catch (ParseException pe) {
            ErrorLogger.logException(pe);
        }

        return day;
    }
}
