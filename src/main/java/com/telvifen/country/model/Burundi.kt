/*
 * Burundi's Country record, where every constructor parameter has a default and any property can
 * be overridden per instance through the constructor or copy().
 */
package com.telvifen.country.model

data class Burundi(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BI",
    override val isoCode3: String = "BDI",
    override val currency: Currency = USD,
    override val englishName: String = "Burundi",
    override val arabicName: String = "\u0628\u0648\u0631\u0648\u0646\u062f\u064a",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Returns an instance built from the defaults alone.
         */
        fun instantiate(): Burundi = Burundi()
    }
}
