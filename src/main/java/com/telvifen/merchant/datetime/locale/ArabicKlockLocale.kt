package com.telvifen.merchant.datetime.locale

import com.soywiz.klock.DayOfWeek
import com.soywiz.klock.KlockLocale

/**
 * Arabic day and month names; the Gregorian month names are used. Every date pattern puts the day
 * before the month; times use a 12-hour clock with an AM/PM marker.
 */
internal object ArabicKlockLocale : KlockLocale() {

    override val ISO639_1 get() = "ar"

    override val firstDayOfWeek: DayOfWeek get() = DayOfWeek.Saturday

    // Sunday first, the order Klock's DayOfWeek indexes.
    override val daysOfWeek: List<String> = listOf(
        "الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت",
    )

    override val months: List<String> = listOf(
        "يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو",
        "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر",
    )

    // Arabic names are not shortened.
    override val monthsShort: List<String> get() = months

    override val daysOfWeekShort: List<String> get() = daysOfWeek

    override val h12Marker: List<String> get() = listOf("ص", "م")

    override val formatDateFull get() = format("EEEE, d MMMM, y")

    override val formatDateLong get() = format("d MMMM, y")

    override val formatDateMedium get() = format("d MMM, y")

    override val formatDateShort get() = format("d/M/yy")

    override val formatDateTimeMedium get() = format("d MMM, y h:mm:ss a")

    override val formatDateTimeShort get() = format("d/M/yy h:mm a")
}
