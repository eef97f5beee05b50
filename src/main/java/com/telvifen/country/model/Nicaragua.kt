/*
 * Represents one country as an immutable Country data record whose default constructor values make
 * the companion's instantiate a no-argument factory.
 */
package com.telvifen.country.model

data class Nicaragua(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "NI",
    override val isoCode3: String = "NIC",
    override val currency: Currency = USD,
    override val englishName: String = "Nicaragua",
    override val arabicName: String = "نيكاراغوا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Any field can still be overridden by calling the constructor directly, while this
         * factory always uses the defaults.
         */
        fun instantiate(): Nicaragua {
            return Nicaragua()
        }
    }
}
