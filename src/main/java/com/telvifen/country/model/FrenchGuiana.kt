/*
 * Models French Guiana as a Country data value whose properties all have defaults.
 */
package com.telvifen.country.model

data class FrenchGuiana(
 override val phoneNumPrefix: Long = 0L,
 override val isoCode2: String = "GF",
 override val isoCode3: String = "GUF",
 override val currency: Currency = USD,
 override val englishName: String = "French Guiana",
 override val arabicName: String = "غويانا الفرنسية",
 override val phoneRegex: String =  getPhoneRegex(0)) : Country {
 companion object{
  /**
   * Builds an instance purely from those defaults; data class equality makes any two such
   * instances equal.
   */
  fun instantiate(): FrenchGuiana {
   return FrenchGuiana()
  }
 }
}
