/*
 * Defines Trinidad and Tobago as a Country data class, so its equality, hashing and toString
 * follow all seven constructor properties.
 */
package com.telvifen.country.model

data class TrinidadandTobago(override val phoneNumPrefix: Long = 0,
                              override val isoCode2: String = "TT",
                              override val isoCode3: String = "TTO",
                              override val currency: Currency = USD,
                              override val englishName: String = "Trinidad and Tobago",
                              override val arabicName: String = "ترينيداد وتوباغو",
                              override val phoneRegex: String = getPhoneRegex(0)) : Country{
    companion object {
        /**
         * Returns an instance built purely from defaults, for example with isoCode2 TT and
         * phoneNumPrefix 0.
         */
        fun instantiate() = TrinidadandTobago()
    }
}
