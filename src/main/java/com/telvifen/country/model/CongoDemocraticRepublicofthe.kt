/*
 * Models "Congo, Democratic Republic of the" as a Country; constructor defaults supply its ISO
 * codes, currency, English and Arabic names and phone pattern.
 */
package com.telvifen.country.model

data class CongoDemocraticRepublicofthe(
	override val phoneNumPrefix: Long = 0,
	override val isoCode2: String = "CD",
	override val isoCode3: String = "COD",
	override val currency: Currency = USD,
	override val englishName: String = "Congo, Democratic Republic of the",
	override val arabicName: String = "جمهورية الكونغو الديمقراطية",
	override val phoneRegex: String = getPhoneRegex(0)
) : Country {
	companion object {
		/**
		 * Creates an instance from the defaults alone.
		 */
		fun instantiate(): CongoDemocraticRepublicofthe = CongoDemocraticRepublicofthe()
	}
}
