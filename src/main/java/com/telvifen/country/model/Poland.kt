/*
 * Describes Poland as a Country; instantiate() just calls the all-defaults constructor, and copy()
 * can change single fields such as phoneNumPrefix.
 */
package com.telvifen.country.model

data class Poland(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PL",
    override val isoCode3: String = "POL",
    override val currency: Currency = USD,
    override val englishName: String = "Poland",
    override val arabicName: String = "بولندا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): Poland {
            return Poland()
        }

    }
}
