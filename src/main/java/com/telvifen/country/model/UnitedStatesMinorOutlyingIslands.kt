/*
 * Describes one country as a Country data class with every property defaulted, so a no-argument
 * constructor call yields its standard record.
 */
package com.telvifen.country.model

data class UnitedStatesMinorOutlyingIslands(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "UM",
    override val isoCode3: String = "UMI",
    override val currency: Currency = USD,
    override val englishName: String = "United States Minor Outlying Islands",
    override val arabicName: String = "جزر الولايات المتحدة الصغيرة النائية",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object {

        /**
         * Each call returns a new instance, equal by value to any other default one.
         */
        fun instantiate(): UnitedStatesMinorOutlyingIslands {
            return UnitedStatesMinorOutlyingIslands()
        }
    }
}
