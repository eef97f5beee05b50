/*
 * Holds Guyana's country data as a Country implementation, and every constructor property has a
 * default value.
 */
package com.telvifen.country.model

data class Guyana(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "GY",
    override val isoCode3: String = "GUY",
    override val currency: Currency = USD,
    override val englishName: String = "Guyana",
    override val arabicName: String = "غيانا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): Guyana = Guyana()
    }
}
