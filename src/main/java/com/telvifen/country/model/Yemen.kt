/*
 * Models Yemen as a Country data class whose constructor defaults fill every property.
 */
package com.telvifen.country.model

data class Yemen(override val phoneNumPrefix: Long = 0,
                 override val isoCode2: String = "YE",
                 override val isoCode3: String = "YEM",
                 override val currency: Currency = USD,
                 override val englishName: String = "Yemen",
                 override val arabicName: String = "اليمن",
                 override val phoneRegex: String = getPhoneRegex(0)) : Country {
    companion object {
        /**
         * Returns the all-default Yemen; because it is a data class, each such result compares
         * equal to the others.
         */
        fun instantiate() = Yemen()
    }
}
