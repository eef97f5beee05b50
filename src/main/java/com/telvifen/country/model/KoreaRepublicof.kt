/*
 * Holds one country's fixed data as a Country, with every value given as a constructor default and
 * instantiate returning that default instance.
 */
package com.telvifen.country.model

/**
 * Being a data class, equality, hashing and copy use all seven properties, so two default
 * instances compare equal.
 */
data class KoreaRepublicof(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "KR",
    override val isoCode3: String = "KOR",
    override val currency: Currency = USD,
    override val englishName: String = "Korea, Republic of",
    override val arabicName: String = "كوريا الجنوبية",
    override val phoneRegex: String = getPhoneRegex(countryPhonePrefix = 0),
) : Country {
    companion object {
        fun instantiate(): KoreaRepublicof {
            return KoreaRepublicof()
        }
    }
}
