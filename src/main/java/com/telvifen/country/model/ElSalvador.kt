/*
 * El Salvador as a Country value priced in USD, built entirely from defaults by instantiate.
 */
package com.telvifen.country.model

data class ElSalvador(override val phoneNumPrefix: Long = 0,
                      override val isoCode2: String = "SV",
                      override val isoCode3: String = "SLV",
                      override val currency: Currency = USD,
                      override val englishName: String = "El Salvador",
                      override val arabicName: String = "السلفادور",
                      override val phoneRegex: String = getPhoneRegex(0)) : Country {
    companion object {
        fun instantiate(): ElSalvador = ElSalvador()
    }
}
