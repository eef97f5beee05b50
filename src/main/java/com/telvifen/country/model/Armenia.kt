/*
 * Holds Armenia's fixed country data as a Country; every property has a default, so constructing
 * with no arguments yields the complete record.
 */
package com.telvifen.country.model

data class Armenia(override val phoneNumPrefix: Long = 0,
                    override val isoCode2: String = "AM",
                    override val isoCode3: String = "ARM",
                    override val currency: Currency = USD,
                    override val englishName: String = "Armenia",
                    override val arabicName: String = "أرمينيا",
                    override val phoneRegex: String =  getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Calls the all-default constructor, so each result compares equal to any other.
         */
        fun instantiate(): Armenia = Armenia()
    }
}
