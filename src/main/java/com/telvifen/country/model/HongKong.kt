/*
 * Models Hong Kong as a Country; as a data class, two instances with equal fields compare equal.
 */
package com.telvifen.country.model

internal data class HongKong(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "HK",
    override val isoCode3: String = "HKG",
    override val currency: Currency = USD,
    override val englishName: String = "Hong Kong",
    override val arabicName: String = "هونغ كونغ",
    override val phoneRegex: String = getPhoneRegex(0),
): Country {
    companion object {
        /**
         * Builds the default instance without naming any constructor argument.
         */
        fun instantiate() = HongKong()
    }
}
