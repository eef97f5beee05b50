/*
 * Describes Ghana as a Country with fixed default fields, so it can be constructed without
 * arguments.
 */
package com.telvifen.country.model

data class Ghana(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "GH",
    override val isoCode3: String = "GHA",
    override val currency: Currency = USD,
    override val englishName: String = "Ghana",
    override val arabicName: String = "غانا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {

        /**
         * Each call yields a new all-default instance.
         */
        fun instantiate(): Ghana {
            return Ghana()
        }
    }
}
