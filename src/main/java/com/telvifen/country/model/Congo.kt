/*
 * Models Congo as a Country whose constructor defaults hold its codes, currency, names and phone
 * pattern.
 */
package com.telvifen.country.model

data class Congo(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "CG",
    override val isoCode3: String = "COG",
    override val currency: Currency = USD,
    override val englishName: String = "Congo",
    override val arabicName: String = "جمهورية الكونغو",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds an instance from the defaults only.
         */
        fun instantiate(): Congo = Congo()
    }
}
