/*
 * Describes one country as a Country data class whose constructor defaults fill every field, so
 * the no-argument instantiate call gives the standard record.
 */
package com.telvifen.country.model

data class NewCaledonia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NC",
    override val isoCode3: String = "NCL",
    override val currency: Currency = USD,
    override val englishName: String = "New Caledonia",
    override val arabicName: String = "كاليدونيا الجديدة",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Each call builds a new object with all defaults, and since equality compares fields, any
         * two results are equal.
         */
        fun instantiate(): NewCaledonia {
            return NewCaledonia()
        }
    }
}
