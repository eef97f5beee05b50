/*
 * Latvia as a Country data value whose defaults alone fill every property.
 */
package com.telvifen.country.model

data class Latvia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "LV",
    override val isoCode3: String = "LVA",
    override val currency: Currency = USD,
    override val englishName: String = "Latvia",
    override val arabicName: String = "لاتفيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Data class equality makes each instance returned here equal to the others.
         */
        fun instantiate() = Latvia()
    }
}
