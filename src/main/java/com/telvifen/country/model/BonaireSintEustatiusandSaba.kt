/*
 * Supplies a Country data class with a default for every property, so callers normally get this
 * record without passing any arguments.
 */
package com.telvifen.country.model

/**
 * Defaults are evaluated at each construction, so getPhoneRegex(0) runs every time unless
 * phoneRegex is supplied.
 */
data class BonaireSintEustatiusandSaba(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "BQ",
    override val isoCode3: String = "BES",
    override val currency: Currency = USD,
    override val englishName: String = "Bonaire, Sint Eustatius and Saba",
    override val arabicName: String = "الجزر الكاريبية الهولندية",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object{
        fun instantiate(): BonaireSintEustatiusandSaba {
            return BonaireSintEustatiusandSaba()
        }
    }
}
