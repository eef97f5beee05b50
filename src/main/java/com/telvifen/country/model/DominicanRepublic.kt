/*
 * Holds Dominican Republic Country data with every property defaulted; unless passed, phoneRegex
 * is computed at construction by getPhoneRegex(0).
 */
package com.telvifen.country.model

data class DominicanRepublic(override val phoneNumPrefix: Long = 0L,
                             override val isoCode2: String = "DO",
                             override val isoCode3: String = "DOM",
                             override val currency: Currency = USD,
                             override val englishName: String = "Dominican Republic",
                             override val arabicName: String = "جمهورية الدومينيكان", override val phoneRegex: String = getPhoneRegex(0)): Country {
    /**
     * Equivalent to calling the constructor with no arguments, so it uses every default.
     */
    companion object{  fun instantiate() = DominicanRepublic()  }
}
