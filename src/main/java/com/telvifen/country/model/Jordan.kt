/*
 * Describes Jordan as a Country through constructor defaults; instantiate returns the all-default
 * instance.
 */
package com.telvifen.country.model

/**
 * The nine-digit hint matches the count passed to getSimplePhoneRegex; a data class copy can
 * change either one.
 */
data class Jordan(
    override val phoneNumPrefix: Long = 962L,
    override val isoCode2: String = "JO",
    override val isoCode3: String = "JOR",
    override val currency: Currency = USD,
    override val englishName: String = "Jordan",
    override val arabicName: String = "الأردن",
    override val phoneRegex: String = getSimplePhoneRegex(9),
    override val phoneNumberHint: String = "790123456"
) : Country
{
    companion object {
        fun instantiate(): Jordan {
            return Jordan()
        }
    }
}
