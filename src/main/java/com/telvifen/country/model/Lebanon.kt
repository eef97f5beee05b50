/*
 * Describes Lebanon as a Country value with dialing prefix 961, LB/LBN codes, USD, English and
 * Arabic names, a phone pattern from getSimplePhoneRegex(8) and the sample hint 71123456.
 */
package com.telvifen.country.model

data class Lebanon(
    override val phoneNumPrefix: Long = 961,
    override val isoCode2: String = "LB",
    override val isoCode3: String = "LBN",
    override val currency: Currency = USD,
    override val englishName: String = "Lebanon",
    override val arabicName: String = "لبنان",
    override val phoneRegex: String = getSimplePhoneRegex(8),
    override val phoneNumberHint: String= "71123456"
) : Country {
    companion object {
        /**
         * Builds an instance from every constructor default, so callers get the values above.
         */
        fun instantiate() = Lebanon()
    }
}
