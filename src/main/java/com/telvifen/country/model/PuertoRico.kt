/*
 * Supplies a Country record for Puerto Rico; every field defaults, and being a data class it gets
 * copy and value equality.
 */
package com.telvifen.country.model

data class PuertoRico(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PR",
    override val isoCode3: String = "PRI",
    override val currency: Currency = USD,
    override val englishName: String = "Puerto Rico",
    override val arabicName: String = "\u0628\u0648\u0631\u062a\u0648\u0631\u064a\u0643\u0648",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns the all-default record, so any two calls compare equal.
         */
        fun instantiate(): PuertoRico = PuertoRico()
    }
}
