/*
 * Holds Denmark's fixed Country data, built by the companion's instantiate() from constructor
 * defaults.
 */
package com.telvifen.country.model

data class Denmark(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "DK",
    override val isoCode3: String = "DNK",
    override val currency: Currency = USD,
    override val englishName: String = "Denmark",
    override val arabicName: String = "الدنمارك",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * As a data class, separate results compare equal.
         */
        fun instantiate(): Denmark = Denmark()
    }
}
