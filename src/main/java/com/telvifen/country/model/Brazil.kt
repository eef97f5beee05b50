/*
 * Models Brazil as a Country data class whose defaults give its ISO codes, names, currency and
 * phone pattern.
 */
package com.telvifen.country.model

data class Brazil(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BR",
    override val isoCode3: String = "BRA",
    override val currency: Currency = USD,
    override val englishName: String = "Brazil",
    override val arabicName: String = "البرازيل",
    override val phoneRegex: String = getPhoneRegex(0)
    ) : Country {
    
    companion object {
        /**
         * Builds the default instance; call copy on it to change a field.
         */
        fun instantiate(): Brazil = Brazil(
        )
    }
}
