/*
 * Holds Chile's country data as a Country whose every field has a default value.
 */
package com.telvifen.country.model

data class Chile(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "CL",
    override val isoCode3: String = "CHL",
    override val currency: Currency = USD,
    override val englishName: String = "Chile",
    override val arabicName: String = "تشيلي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Each call returns a new instance, equal to any other default Chile.
         */
        fun instantiate() = Chile()
    }
}
