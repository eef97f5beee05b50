/*
 * Supplies Sudan's Country values as constructor defaults, so instantiate builds it with no
 * arguments.
 */
package com.telvifen.country.model

/**
 * Overriding phoneNumPrefix alone leaves phoneRegex unchanged, since its default is built from a
 * literal 0.
 */
data class Sudan(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SD",
    override val isoCode3: String = "SDN",
    override val currency: Currency = USD,
    override val englishName: String = "Sudan",
    override val arabicName: String = "السودان",
    override val phoneRegex: String = getPhoneRegex(0),
): Country {
    companion object {
        fun instantiate() = Sudan()
    }
}
