/*
 * Country data class for Rwanda; every property has a default, so constructing it with no
 * arguments gives the standard record.
 */
package com.telvifen.country.model

data class Rwanda(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "RW",
    override val isoCode3: String = "RWA",
    override val currency: Currency = USD,
    override val englishName: String = "Rwanda",
    override val arabicName: String = "رواندا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns a fresh instance with all defaults.
         */
        fun instantiate(): Rwanda {
            return Rwanda()
        }

    }
}
