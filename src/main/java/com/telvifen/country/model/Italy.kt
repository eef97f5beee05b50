/*
 * Holds one country's ISO codes, names, currency and phone pattern as an immutable Country value,
 * with every field defaulted.
 */
package com.telvifen.country.model

data class Italy(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "IT",
    override val isoCode3: String = "ITA",
    override val currency: Currency = USD,
    override val englishName: String = "Italy",
    override val arabicName: String = "إيطاليا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns an all-defaults instance; because this is a data class, instances built this way
         * compare equal to each other.
         */
        fun instantiate() = Italy()
    }
}
