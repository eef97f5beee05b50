package com.telvifen.country.model

/**
 * All fields default, so instances compare equal. Change a field through the constructor or copy()
 * instead.
 */
data class Ukraine(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "UA",
    override val isoCode3: String = "UKR",
    override val currency: Currency = USD,
    override val englishName: String = "Ukraine",
    override val arabicName: String = "أوكرانيا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Create an instance of [Ukraine] model.
         *
         * @return an instance of [Ukraine] model.
         */
        fun instantiate() = Ukraine()
    }
}
