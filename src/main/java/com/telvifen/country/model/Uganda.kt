package com.telvifen.country.model

/**
 * Every field has a default, so Uganda() and instantiate() give values that compare equal under
 * data-class equality.
 */
data class Uganda(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "UG",
    override val isoCode3: String = "UGA",
    override val currency: Currency = USD,
    override val englishName: String = "Uganda",
    override val arabicName: String = "أوغندا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Create an instance of [Uganda] model.
         *
         * @return an instance of [Uganda] model.
         */
        fun instantiate() = Uganda()
    }
}
