/*
 * Supplies one country's codes, names, currency and phone data as Country defaults, with
 * instantiate returning that default instance.
 */
package com.telvifen.country.model

data class Kuwait(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "KW",
    override val isoCode3: String = "KWT",
    override val currency: Currency = USD,
    override val englishName: String = "Kuwait",
    override val arabicName: String = "الكويت",
    override val phoneRegex: String = getPhoneRegex(countryPhonePrefix = 0),
) : Country {
    companion object {
        fun instantiate(): Kuwait {
            return Kuwait()
        }
    }
}
