/*
 * Country record whose properties all carry defaults; copy() can replace any one of them, such as
 * phoneNumPrefix.
 */
package com.telvifen.country.model

data class Gambia(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "GM",
    override val isoCode3: String = "GMB",
    override val currency: Currency = USD,
    override val englishName: String = "Gambia",
    override val arabicName: String = "غامبيا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Factory for the default record; the same as calling the constructor with no arguments.
         */
        fun instantiate(): Gambia = Gambia()
    }
}
