/*
 * Israel's Country record; all constructor parameters have defaults that a caller can override per
 * call.
 */
package com.telvifen.country.model

data class Israel (
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "IL",
	override val isoCode3: String = "ISR",
	override val currency: Currency = USD,
	override val englishName: String = "Israel",
	override val arabicName: String = "إسرائيل",
	override val phoneRegex: String = getPhoneRegex(0),
) : Country {
	companion object {
		/**
		 * Builds the record from those defaults alone.
		 */
		fun instantiate(): Israel =
			Israel()
	}
}
