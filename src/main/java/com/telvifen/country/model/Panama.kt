/*
 * Holds Panama's country record as a data class implementing Country, with every value given as an
 * overridable constructor default.
 */
package com.telvifen.country.model

data class Panama(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PA",
    override val isoCode3: String = "PAN",
    override val currency: Currency = USD,
    override val englishName: String = "Panama",
    override val arabicName: String = "بنما",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds the record without overrides.
         */
        fun instantiate(): Panama = Panama()
    }
}
