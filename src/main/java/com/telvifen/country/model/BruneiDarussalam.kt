/*
 * Supplies Brunei Darussalam's country data as constructor defaults that callers may override.
 */
package com.telvifen.country.model

data class BruneiDarussalam(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BN",
    override val isoCode3: String = "BRN",
    override val currency: Currency = USD,
    override val englishName: String = "Brunei Darussalam",
    override val arabicName: String = "بروناي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * As a data class, each call returns a new object that equals the others by value.
         */
        fun instantiate() = BruneiDarussalam()
    }
}
