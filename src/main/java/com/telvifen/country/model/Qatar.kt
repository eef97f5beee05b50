/*
 * Supplies a Country record for Qatar with dialling prefix 974 and a sample number to show as an
 * input hint.
 */
package com.telvifen.country.model

data class Qatar(
    override val phoneNumPrefix: Long = 974,
    override val isoCode2: String = "QA",
    override val isoCode3: String = "QAT",
    override val currency: Currency = USD,
    override val englishName: String = "Qatar",
    override val arabicName: String = "\u0642\u0637\u0631",
    override val phoneRegex: String = getSimplePhoneRegex(8),
    override val phoneNumberHint: String = "33123456"
) : Country {
    companion object {
        fun instantiate(): Qatar = Qatar()
    }
}
