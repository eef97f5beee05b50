/*
 * Models Guernsey as a Country value; every field has a default, and the phone regex comes from
 * getPhoneRegex with the same prefix 0.
 */
package com.telvifen.country.model

data class Guernsey(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "GG",
    override val isoCode3: String = "GGY",
    override val currency: Currency = USD,
    override val englishName: String = "Guernsey",
    override val arabicName: String = "غيرنزي",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
	companion object {
		fun instantiate() = Guernsey()
	}
}
