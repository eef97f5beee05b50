/*
 * Represents Somalia as a Country, supplying default ISO codes, English and Arabic names, currency
 * and phone data through constructor parameters.
 */
package com.telvifen.country.model

data class Somalia(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SO",
    override val isoCode3: String = "SOM",
    override val currency: Currency = USD,
    override val englishName: String = "Somalia",
    override val arabicName: String = "الصومال",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Calls the no-argument constructor, so all values are the defaults.
         */
        fun instantiate(): Somalia {
            return Somalia()
        }
    }
}
