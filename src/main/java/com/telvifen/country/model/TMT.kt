/*
 * Testing Country record with its own currency, phone pattern and an explicit phone number hint.
 */
package com.telvifen.country.model

data class TMT(
    override val isoCode2: String = "TT",
    override val isoCode3: String = "TMT",
    override val currency: Currency = CTM,
    override val englishName: String = "Testing",
    override val arabicName: String = "اختبارات",
    override val phoneNumPrefix: Long = 0L,
    override val phoneRegex: String = "^00([0-9]{7})$",
    override val phoneNumberHint: String = "001234567",
    ) : Country {

    companion object {
        fun instantiate(): TMT = TMT()
    }
}
