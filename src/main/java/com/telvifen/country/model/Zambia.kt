/*
 * Models Zambia as a Country data class whose defaults fill every property.
 */
package com.telvifen.country.model

/**
 * copy() can change phoneNumPrefix or currency while phoneRegex keeps its getPhoneRegex(0)
 * default.
 */
data class Zambia(override val phoneNumPrefix: Long = 0,
                  override val isoCode2: String = "ZM",
                  override val isoCode3: String = "ZMB",
                  override val currency: Currency = USD,
                  override val englishName: String = "Zambia",
                  override val arabicName: String = "زامبيا",
                  override val phoneRegex: String = getPhoneRegex(0)) : Country {
    companion object {
        fun instantiate() = Zambia()
    }
}
