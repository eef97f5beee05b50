/*
 * Describes Costa Rica as a Country whose fields all default; instantiate() returns that default
 * value, which equals any other default instance by data-class equality.
 */
package com.telvifen.country.model

data class CostaRica(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "CR",
    override val isoCode3: String = "CRI",
    override val currency: Currency = USD,
    override val englishName: String = "Costa Rica",
    override val arabicName: String = "كوستاريكا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate() = CostaRica()
    }
}
