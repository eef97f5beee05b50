/*
 * Holds Iraq's country data, including its dial prefix, phone pattern and hint.
 */
package com.telvifen.country.model

/**
 * The phone regex accepts +964, 00964 or any run of zeros, then 7 and nine digits, so 07123456789
 * and the hint 7123456789 both match.
 */
data class Iraq(
    override val isoCode2: String = "IQ",
    override val isoCode3: String = "IRQ",
    override val currency: Currency = IQD,
    override val englishName: String = "Iraq",
    override val arabicName: String = "العراق",
    override val phoneNumPrefix: Long = 964,
    override val phoneRegex: String = "^(((?:\\+|00)964)|(0)*)7\\d{9}$",
    override val phoneNumberHint: String = "7123456789") : Country {

    companion object {
        fun instantiate(): Iraq {
            return Iraq()
        }
    }
}
