/*
 * Models Guinea as a Country value.
 */
package com.telvifen.country.model

data class Guinea(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "GN",
    override val isoCode3: String = "GIN",
    override val currency: Currency = USD,
    override val englishName: String = "Guinea",
    override val arabicName: String = "غينيا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
	companion object {
		/**
		 * Returns a Guinea built only from defaults; as a data class it equals any other
		 * defaults-only instance.
		 */
		fun instantiate() = Guinea()
	}
}
