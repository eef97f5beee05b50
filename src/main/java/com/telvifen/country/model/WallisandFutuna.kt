/*
 * Models Wallis and Futuna as a Country data class whose constructor defaults fill every property.
 */
package com.telvifen.country.model

/**
 * phoneRegex defaults to getPhoneRegex(0), not to a value built from phoneNumPrefix, so passing
 * another prefix leaves the regex unchanged.
 */
data class WallisandFutuna(override val phoneNumPrefix: Long = 0,
                           override val isoCode2: String = "WF",
                           override val isoCode3: String = "WLF",
                           override val currency: Currency = USD,
                           override val englishName: String = "Wallis and Futuna",
                           override val arabicName: String = "واليس وفوتونا",
                           override val phoneRegex: String = getPhoneRegex(0)) : Country {
    companion object {
        fun instantiate() = WallisandFutuna()
    }
}
