/*
 * Models Senegal as a Country data class with defaults for every field, including currency USD and
 * the phone regex.
 */
package com.telvifen.country.model

data class Senegal(
        override val phoneNumPrefix: Long = 0,
        override val isoCode2: String = "SN",
        override val isoCode3: String = "SEN",
        override val currency: Currency = USD,
        override val englishName: String = "Senegal",
        override val arabicName: String = "السنغال",
        override val phoneRegex: String = getPhoneRegex(0)
       ) : Country {
companion object {

 /**
  * Returns a fresh instance built entirely from those defaults.
  */
 fun instantiate(): Senegal {
 return Senegal()
 }
  }
}
