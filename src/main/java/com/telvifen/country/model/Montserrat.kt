/*
 * Country data value for Montserrat; defaults fill every field, so no arguments are needed.
 */
package com.telvifen.country.model

data class Montserrat(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MS",
    override val isoCode3: String = "MSR",
    override val currency: Currency = USD,
    override val englishName: String = "Montserrat",
    override val arabicName: String = "مونتسرات",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
  companion object {
    fun instantiate(): Montserrat {
      return Montserrat()
    }
  }
}
