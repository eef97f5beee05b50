/*
 * Romania's Country entry: all fields have defaults, and any of them can be overridden through
 * named constructor arguments.
 */
package com.telvifen.country.model

data class Romania (
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "RO",
    override val isoCode3: String = "ROU",
    override val currency: Currency = USD,
    override val englishName: String = "Romania",
    override val arabicName: String = "رومانيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    /**
     * Factory that returns the all-defaults instance.
     */
    companion object {
        fun instantiate() = Romania()
    }
}
