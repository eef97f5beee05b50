/*
 * Holds Dominica's Country data; every property has a default, including USD currency.
 */
package com.telvifen.country.model

data class Dominica(override val phoneNumPrefix: Long = 0L,
                    override val isoCode2: String = "DM",
                    override val isoCode3: String = "DMA",
                    override val currency: Currency = USD,
                    override val englishName: String = "Dominica",
                    override val arabicName: String = "دومينيكا", override val phoneRegex: String = getPhoneRegex(0)): Country {
    /**
     * Builds an all-defaults instance; as a data class, such instances compare equal.
     */
    companion object{  fun instantiate() = Dominica()  }
}
