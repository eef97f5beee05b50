/*
 * Cabo Verde's Country record as a data class, with defaults for every property, so data-class
 * equality makes default instances compare equal.
 */
package com.telvifen.country.model

data class CaboVerde(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "CV",
    override val isoCode3: String = "CPV",
    override val currency: Currency = USD,
    override val englishName: String = "Cabo Verde",
    override val arabicName: String = "\u0627\u0644\u0631\u0623\u0633 \u0627\u0644\u0623\u062e\u0636\u0631",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Factory that builds an instance from the defaults alone.
         */
        fun instantiate(): CaboVerde = CaboVerde()
    }
}
