/*
 * Holds one country's codes, names, currency and phone pattern as a Country data value whose
 * defaults fill every field.
 */
package com.telvifen.country.model

data class Montenegro(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "ME",
    override val isoCode3: String = "MNE",
    override val currency: Currency = USD,
    override val englishName: String = "Montenegro",
    override val arabicName: String = "الجبل الأسود",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
  companion object {
    /**
     * Builds the all-defaults instance.
     */
    fun instantiate(): Montenegro {
      return Montenegro()
    }
  }
}
