/*
 * Lao People's Democratic Republic as a Country data value; all seven properties have defaults, so
 * instantiate() needs no arguments.
 */
package com.telvifen.country.model

data class LaoPeoplesDemocraticRepublic(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "LA",
    override val isoCode3: String = "LAO",
    override val currency: Currency = USD,
    override val englishName: String = "Lao People's Democratic Republic",
    override val arabicName: String = "لاوس",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate() = LaoPeoplesDemocraticRepublic()
    }
}
