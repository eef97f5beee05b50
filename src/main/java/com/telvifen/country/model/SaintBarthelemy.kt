/*
 * Country data class for Saint Barthélemy; defaults fill the codes, names, currency and phone
 * fields, and any of them can be overridden by a named argument.
 */
package com.telvifen.country.model

data class SaintBarthelemy(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "BL",
    override val isoCode3: String = "BLM",
    override val currency: Currency = USD,
    override val englishName: String = "Saint Barthélemy",
    override val arabicName: String = "سان بارتيلمي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Factory that returns the all-defaults instance.
         */
        fun instantiate(): SaintBarthelemy {
            return SaintBarthelemy()
        }

    }
}
