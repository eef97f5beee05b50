/*
 * Country data value for Morocco, with prefix 212 and its own inline phone pattern.
 */
package com.telvifen.country.model

data class Morocco(
    override val phoneNumPrefix: Long = 212,
    override val isoCode2: String = "MA",
    override val isoCode3: String = "MAR",
    override val currency: Currency = USD,
    override val englishName: String = "Morocco",
    override val arabicName: String = "المغرب",
    override val phoneRegex: String = "^[67]([0-9]{8})$",
    override val phoneNumberHint: String = "650123456"
) : Country {
  companion object {
    fun instantiate(): Morocco {
      return Morocco()
    }
  }
}
