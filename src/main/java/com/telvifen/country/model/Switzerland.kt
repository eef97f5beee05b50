/*
 * Switzerland's Country record, with every field defaulted so that a no-argument constructor call
 * yields the complete entry.
 */
package com.telvifen.country.model

data class Switzerland(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "CH",
    override val isoCode3: String = "CHE",
    override val currency: Currency = USD,
    override val englishName: String = "Switzerland",
    override val arabicName: String = "سويسرا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Each call builds a new all-default instance, and because this is a data class, any two
         * such instances compare equal.
         */
        fun instantiate(): Switzerland {
            return Switzerland()
        }
    }
}
