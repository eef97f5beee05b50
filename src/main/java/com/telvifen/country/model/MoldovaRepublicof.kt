/*
 * Models Moldova as a Country data class with every field defaulted.
 */
package com.telvifen.country.model

data class MoldovaRepublicof(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "MD",
    override val isoCode3: String = "MDA",
    override val currency: Currency = USD,
    override val englishName: String = "Moldova, Republic of",
    override val arabicName: String = "مولدوفا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country{
    companion object{
        fun instantiate() = MoldovaRepublicof()
    }
}
