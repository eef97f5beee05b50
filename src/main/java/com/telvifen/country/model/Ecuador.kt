/*
 * Holds Ecuador's Country data with every property defaulted, its currency being the shared USD
 * object.
 */
package com.telvifen.country.model

data class Ecuador(override val phoneNumPrefix: Long = 0L,
                   override val isoCode2: String = "EC",
                   override val isoCode3: String = "ECU",
                   override val currency: Currency = USD,
                   override val englishName: String = "Ecuador",
                   override val arabicName: String = "الإكوادور", override val phoneRegex: String = getPhoneRegex(0)): Country {
    /**
     * Companion factory needing no instance; returns a new all-defaults Ecuador.
     */
    companion object{  fun instantiate() = Ecuador()  }
}
