/*
 * Describes one country as a Country data class whose defaulted properties, including a ten-digit
 * phone number hint, form its standard record.
 */
package com.telvifen.country.model

data class UnitedStatesofAmerica(
    override val phoneNumPrefix: Long = 1,
    override val isoCode2: String = "US",
    override val isoCode3: String = "USA",
    override val currency: Currency = USD,
    override val englishName: String = "United States of America",
    override val arabicName: String = "الولايات المتحدة",
    override val phoneRegex: String = getSimplePhoneRegex(10),
    override val phoneNumberHint: String = "2015550123",
) : Country {

    companion object {

        /**
         * Returns a fresh all-default instance, equal by value to any other.
         */
        fun instantiate(): UnitedStatesofAmerica {
            return UnitedStatesofAmerica()
        }
    }
}
