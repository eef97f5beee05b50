/*
 * Holds Albania's country data as constructor defaults, so a plain construction gives the full
 * record.
 */
package com.telvifen.country.model

data class Albania(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "AL",
    override val isoCode3: String = "ALB",
    override val currency: Currency = USD,
    override val englishName: String = "Albania",
    override val arabicName: String = "ألبانيا",
    override val phoneRegex: String = getPhoneRegex(0)
)
: Country {

    companion object {
        /**
         * Builds an instance using every default value.
         */
        fun instantiate() = Albania()
    }
}
