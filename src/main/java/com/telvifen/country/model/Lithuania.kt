/*
 * Describes Lithuania as a Country whose constructor defaults supply its codes, names, currency
 * and phone pattern.
 */
package com.telvifen.country.model

data class Lithuania(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "LT",
    override val isoCode3: String = "LTU",
    override val currency: Currency = USD,
    override val englishName: String = "Lithuania",
    override val arabicName: String = "ليتوانيا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Returns a new all-defaults instance, whose fields callers can still change through the
         * data-class copy.
         */
        fun instantiate() = Lithuania()
    }
}
