/*
 * Syrian Arab Republic's Country record, with defaults for all fields, so callers can replace any
 * single field through named arguments or copy().
 */
package com.telvifen.country.model

data class SyrianArabRepublic(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "SY",
    override val isoCode3: String = "SYR",
    override val currency: Currency = USD,
    override val englishName: String = "Syrian Arab Republic",
    override val arabicName: String = "سوريا",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        fun instantiate(): SyrianArabRepublic {
            return SyrianArabRepublic()
        }
    }
}
