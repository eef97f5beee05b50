/*
 * Represents the Central African Republic as an immutable Country record whose constructor
 * defaults hold its ISO codes, names, currency and phone pattern.
 */
package com.telvifen.country.model

data class CentralAfricanRepublic(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "CF",
    override val isoCode3: String = "CAF",
    override val currency: Currency = USD,
    override val englishName: String = "Central African Republic",
    override val arabicName: String = "جمهورية أفريقيا الوسطى",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Factory that relies wholly on the constructor defaults.
         */
        fun instantiate(): CentralAfricanRepublic {
            return CentralAfricanRepublic()
        }
    }
}
