/*
 * Country data class for Saint Helena, Ascension and Tristan da Cunha, which keeps one ISO code
 * pair for all three territories under a single name.
 */
package com.telvifen.country.model

data class SaintHelenaAscensionandTristandaCunha(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SH",
    override val isoCode3: String = "SHN",
    override val currency: Currency = USD,
    override val englishName: String = "Saint Helena, Ascension and Tristan da Cunha",
    override val arabicName: String = "سانت هيلانة وأسينشين وتريستان دا كونا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Equal to any other default instance, since data class equality compares all seven
         * constructor properties.
         */
        fun instantiate(): SaintHelenaAscensionandTristandaCunha {
            return SaintHelenaAscensionandTristandaCunha()
        }

    }
}
