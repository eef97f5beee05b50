/*
 * Models San Marino as a Country data class whose constructor defaults supply every field,
 * including the phone regex built from getPhoneRegex(0).
 */
package com.telvifen.country.model

data class SanMarino(
        override val phoneNumPrefix: Long = 0,
        override val isoCode2: String = "SM",
        override val isoCode3: String = "SMR",
        override val currency: Currency = USD,
        override val englishName: String = "San Marino",
        override val arabicName: String = "سان مارينو",
        override val phoneRegex: String = getPhoneRegex(0)
       ) : Country {
companion object {

 /**
  * Passes no arguments, so each field keeps its default value.
  */
 fun instantiate(): SanMarino {
 return SanMarino()
 }
  }
}
