/*
 * Holds Sierra Leone's country record as a Country data class built from constructor defaults.
 */
package com.telvifen.country.model

data class SierraLeone(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SL",
    override val isoCode3: String = "SLE",
    override val currency: Currency = USD,
    override val englishName: String = "Sierra Leone",
    override val arabicName: String = "سيراليون",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns a fresh default instance; phoneRegex is computed by getPhoneRegex(0) during each
         * such construction.
         */
        fun instantiate(): SierraLeone {
            return SierraLeone()
        }
    }
}
