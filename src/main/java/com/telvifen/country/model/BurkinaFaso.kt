/*
 * Models Burkina Faso as a Country data class whose properties all have defaults, so a bare
 * constructor call gives the standard record.
 */
package com.telvifen.country.model

data class BurkinaFaso(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BF",
    override val isoCode3: String = "BFA",
    override val currency: Currency = USD,
    override val englishName: String = "Burkina Faso",
    override val arabicName: String = "\u0628\u0648\u0631\u0643\u064a\u0646\u0627 \u0641\u0627\u0633\u0648",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Each call builds a new instance that is value-equal to the others.
         */
        fun instantiate(): BurkinaFaso = BurkinaFaso()
    }
}
