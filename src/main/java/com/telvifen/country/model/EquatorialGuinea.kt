/*
 * Equatorial Guinea as a Country value using USD, with every field defaulted so instantiate
 * returns the default record.
 */
package com.telvifen.country.model

data class EquatorialGuinea(override val phoneNumPrefix: Long = 0,
                            override val isoCode2: String = "GQ",
                            override val isoCode3: String = "GNQ",
                            override val currency: Currency = USD,
                            override val englishName: String = "Equatorial Guinea",
                            override val arabicName: String = "غينيا الاستوائية",
                            override val phoneRegex: String = getPhoneRegex(0)) : Country {
    companion object {
        fun instantiate(): EquatorialGuinea = EquatorialGuinea()
    }
}
