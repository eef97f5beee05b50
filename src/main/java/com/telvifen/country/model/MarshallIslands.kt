/*
 * Describes the Marshall Islands as a Country; unless a value is passed, getPhoneRegex computes
 * the phone pattern anew at each construction.
 */
package com.telvifen.country.model

data class MarshallIslands (
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MH",
    override val isoCode3: String = "MHL",
    override val currency: Currency = USD,
    override val englishName: String = "Marshall Islands",
    override val arabicName: String = "جزر مارشال",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country
{
    companion object {
        /**
         * Data-class equality compares all seven properties, so results of separate calls are
         * equal.
         */
        fun instantiate(): MarshallIslands {
            return MarshallIslands()
        }
    }
}
