/*
 * Models Mongolia as a Country data class with every field defaulted.
 */
package com.telvifen.country.model

data class Mongolia(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "MN",
    override val isoCode3: String = "MNG",
    override val currency: Currency = USD,
    override val englishName: String = "Mongolia",
    override val arabicName: String = "منغوليا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country{
    companion object{
        /**
         * Same as the no-argument constructor, reachable as Mongolia.instantiate() through the
         * companion.
         */
        fun instantiate() = Mongolia()
    }
}
