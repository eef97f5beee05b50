/*
 * Overrides the English klock locale so dates put the day before the month, and short forms use
 * d/M/yy with a 12-hour clock and AM/PM marker.
 */
package com.telvifen.merchant.datetime.locale

import com.soywiz.klock.KlockLocale

internal object EnglishKlockLocale : KlockLocale.English() {

    override val formatDateFull get() = format("EEEE, d MMMM, y")

    override val formatDateLong get() = format("d MMMM, y")

    override val formatDateMedium get() = format("d MMM, y")

    override val formatDateShort get() = format("d/M/yy")

    override val formatDateTimeMedium get() = format("d MMM, y h:mm:ss a")

    override val formatDateTimeShort get() = format("d/M/yy h:mm a")
}
