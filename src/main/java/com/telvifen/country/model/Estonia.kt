/*
 * Models Estonia as a Country data class; the phone regex default comes from the same
 * getPhoneRegex(0) call as the zero prefix default.
 */
package com.telvifen.country.model

data class Estonia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "EE",
    override val isoCode3: String = "EST",
    override val currency: Currency = USD,
    override val englishName: String = "Estonia",
    override val arabicName: String = "إستونيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {
        /**
         * Gives a ready Estonia with every constructor default applied.
         */
        fun instantiate() : Estonia {
            return Estonia()
        }
    }
}
