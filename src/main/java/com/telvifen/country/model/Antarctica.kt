/*
 * Holds Antarctica's Country values as constructor defaults, and any one of them can be overridden
 * when the object is built.
 */
package com.telvifen.country.model

data class Antarctica(
	override val phoneNumPrefix: Long = 0L,
	override val isoCode2: String = "AQ",
	override val isoCode3: String = "ATA",
	override val currency: Currency = USD,
	override val englishName: String = "Antarctica",
	override val arabicName: String = "القارة القطبية الجنوبية",
	override val phoneRegex: String = getPhoneRegex(0),
): Country {
	companion object {
		/**
		 * Builds a new instance with all defaults, so any two results compare equal as data
		 * objects.
		 */
		fun instantiate() = Antarctica()
	}
}
