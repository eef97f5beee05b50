/*
 * Describes Madagascar as a Country data class whose defaults fill every property, and copy()
 * changes single fields while keeping the rest.
 */
package com.telvifen.country.model

data class Madagascar(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MG",
    override val isoCode3: String = "MDG",
    override val currency: Currency = USD,
    override val englishName: String = "Madagascar",
    override val arabicName: String = "مدغشقر",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        fun instantiate() = Madagascar()
    }
}
