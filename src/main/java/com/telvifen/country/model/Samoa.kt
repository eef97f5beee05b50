/*
 * Represents one country as a Country data class, so equality and copy come from the generated
 * members over its defaulted properties.
 */
package com.telvifen.country.model

data class Samoa
constructor(
        override val phoneNumPrefix: Long = 0,
        override val isoCode2: String = "WS",
        override val isoCode3: String = "WSM",
        override val currency: Currency = USD,
        override val englishName: String = "Samoa",
        override val arabicName: String = "ساموا",
        override val phoneRegex: String = getPhoneRegex(0)
): Country {
    companion object {
        /**
         * Does the same as calling the constructor with no arguments.
         */
        fun instantiate() : Samoa {
            return Samoa()
        }
    }
}
