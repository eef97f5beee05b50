/*
 * Holds the Dutch part of Sint Maarten's country record; every Country property has a default
 * value.
 */
package com.telvifen.country.model

data class SintMaartenDutchpart(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "SX",
    override val isoCode3: String = "SXM",
    override val currency: Currency = USD,
    override val englishName: String = "Sint Maarten (Dutch part)",
    override val arabicName: String = "سينت مارتن",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Returns an all-defaults instance; passing any constructor argument directly yields an
         * unequal record.
         */
        fun instantiate(): SintMaartenDutchpart = SintMaartenDutchpart()
    }
}
