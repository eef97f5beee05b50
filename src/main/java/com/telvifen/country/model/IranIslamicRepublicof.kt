/*
 * Holds Iran's country data as a Country value; every field has a default, so the class can be
 * built without arguments.
 */
package com.telvifen.country.model

data class IranIslamicRepublicof(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "IR",
    override val isoCode3: String = "IRN",
    override val currency: Currency = USD,
    override val englishName: String = "Iran (Islamic Republic of)",
    override val arabicName: String = "إيران",
    override val phoneRegex: String = getPhoneRegex(0)) : Country {

    companion object {
        /**
         * Returns an instance built only from the defaults above.
         */
        fun instantiate(): IranIslamicRepublicof {
            return IranIslamicRepublicof()
        }
    }
}
