/*
 * Describes Pitcairn as a Country with a default for every field, so equality and copy() of this
 * data class follow these constructor values.
 */
package com.telvifen.country.model

data class Pitcairn(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PN",
    override val isoCode3: String = "PCN",
    override val currency: Currency = USD,
    override val englishName: String = "Pitcairn",
    override val arabicName: String = "جزر بيتكيرن",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): Pitcairn {
            return Pitcairn()
        }

    }
}
