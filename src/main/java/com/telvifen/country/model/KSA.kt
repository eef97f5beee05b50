/*
 * Describes Saudi Arabia as a Country with its own regex; instantiate returns the all-default
 * instance.
 */
package com.telvifen.country.model

/**
 * phoneRegex takes 009665, 9665, +9665, 05 or 5, then any digit except 2, then seven digits; hint
 * 512345678 splits into 5, 1 and 2345678.
 */
data class KSA(
    override val isoCode2: String = "SA",
    override val isoCode3: String = "SAU",
    override val currency: Currency = SAR,
    override val englishName: String = "Kingdom of Saudi Arabia",
    override val arabicName: String = "المملكة العربية السعودية",
    override val phoneNumPrefix: Long = 966,
    override val phoneRegex: String = "^(009665|9665|\\+9665|05|5)[503649187]([0-9]{7})$",
    override val phoneNumberHint: String = "512345678"
) : Country
{
    companion object {
        fun instantiate(): KSA {
            return KSA()
        }
    }
}
