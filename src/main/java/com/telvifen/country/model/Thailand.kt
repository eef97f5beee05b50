/*
 * Describes Thailand as a Country record whose every property has a default, so building it
 * without arguments gives the standard values.
 */
package com.telvifen.country.model

data class Thailand(override val phoneNumPrefix: Long = 0L,
                    override val isoCode2: String = "TH",
                    override val isoCode3: String = "THA",
                    override val currency: Currency = USD,
                    override val englishName: String = "Thailand",
                    override val arabicName: String = "تايلاند",
                    override val phoneRegex: String = getPhoneRegex(0)): Country {

    companion object {
        /**
         * Returns a new default instance; data-class equality makes any two results equal.
         */
        fun instantiate(): Thailand {
            return Thailand()
        }
    }
}
