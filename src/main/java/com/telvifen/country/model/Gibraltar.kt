/*
 * Describes Gibraltar as a Country whose fields all default to constants, so callers can override
 * any single field.
 */
package com.telvifen.country.model

data class Gibraltar(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "GI",
    override val isoCode3: String = "GIB",
    override val currency: Currency = USD,
    override val englishName: String = "Gibraltar",
    override val arabicName: String = "جبل طارق",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {

        /**
         * Each call returns a new all-default instance.
         */
        fun instantiate(): Gibraltar {
            return Gibraltar()
        }
    }
}
