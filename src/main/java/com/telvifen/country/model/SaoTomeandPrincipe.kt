/*
 * Models Sao Tome and Principe as a Country data class; each field has a default, so callers can
 * override single fields by name.
 */
package com.telvifen.country.model

data class SaoTomeandPrincipe(
        override val phoneNumPrefix: Long = 0,
        override val isoCode2: String = "ST",
        override val isoCode3: String = "STP",
        override val currency: Currency = USD,
        override val englishName: String = "Sao Tome and Principe",
        override val arabicName: String = "ساو تومي وبرينسيب",
        override val phoneRegex: String = getPhoneRegex(0)
       ) : Country {
companion object {

 /**
  * Equivalent to calling the constructor with no arguments.
  */
 fun instantiate(): SaoTomeandPrincipe {
 return SaoTomeandPrincipe()
 }
  }
}
