/*
 * Holds France's Country data as defaults and adds a phone number hint beside a regex from
 * getSimplePhoneRegex(9).
 */
package com.telvifen.country.model

data class France(
    override val phoneNumPrefix: Long = 33,
    override val isoCode2: String = "FR",
    override val isoCode3: String = "FRA",
    override val currency: Currency = USD,
    override val englishName: String = "France",
    override val arabicName: String = "فرنسا",
    override val phoneRegex:String = getSimplePhoneRegex(9),
    override val phoneNumberHint:String = "612345678"
    ): Country {
    companion object {
        fun instantiate() = France()
    }
}
