/*
 * Describes Palestine as a Country data class where every field has a default, so constructing it
 * without arguments gives the standard record and callers may override single values.
 */
package com.telvifen.country.model

data class PalestineStateof(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PS",
    override val isoCode3: String = "PSE",
    override val currency: Currency = USD,
    override val englishName: String = "Palestine, State of",
    override val arabicName: String = "فلسطين",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Always uses the defaults, so results compare equal.
         */
        fun instantiate(): PalestineStateof = PalestineStateof()
    }
}
