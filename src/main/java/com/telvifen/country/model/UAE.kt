/*
 * Describes the United Arab Emirates as a Country with AED currency, calling prefix 971 and a
 * sample number hint.
 */
package com.telvifen.country.model

/**
 * The phone regex takes 0501234567 as prefix 05, then 0 from [024568], then seven digits. The hint
 * 501234567 matches through prefix 5.
 */
data class UAE(override val isoCode2: String = "AE",
               override val isoCode3: String = "ARE",
               override val currency: Currency = AED,
               override val englishName: String = "United Arab Emirates",
               override val arabicName: String = "\u0627\u0644\u0625\u0645\u0627\u0631\u0627\u062a \u0627\u0644\u0639\u0631\u0628\u064a\u0629 \u0627\u0644\u0645\u062a\u062d\u062f\u0629",
               override val phoneNumPrefix: Long = 971,
               override val phoneRegex: String = "^(009715|9715|\\+9715|05|5)[024568]([0-9]{7})\$",
               override val phoneNumberHint : String =  "501234567"
) : Country {
    companion object {
        fun instantiate() = UAE()
    }
}
