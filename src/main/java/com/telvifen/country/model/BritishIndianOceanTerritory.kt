/*
 * Holds one country's ISO codes, currency, English and Arabic names and phone data as constructor
 * defaults of a Country data class.
 */
package com.telvifen.country.model

data class BritishIndianOceanTerritory(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "IO",
    override val isoCode3: String = "IOT",
    override val currency: Currency = USD,
    override val englishName: String = "British Indian Ocean Territory",
    override val arabicName: String = "إقليم المحيط الهندي البريطاني",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds the instance that uses every default.
         */
        fun instantiate() = BritishIndianOceanTerritory()
    }
}
