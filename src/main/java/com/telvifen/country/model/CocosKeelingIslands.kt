/*
 * Models one country as a Country data class whose properties all default to its codes, names and
 * phone settings.
 */
package com.telvifen.country.model

internal data class CocosKeelingIslands(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "CC",
    override val isoCode3: String = "CCK",
    override val currency: Currency = USD,
    override val englishName: String = "Cocos (Keeling) Islands",
    override val arabicName: String = "جزر كوكوس",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns an all-defaults instance; data-class equality compares every property.
         */
        fun instantiate(): CocosKeelingIslands = CocosKeelingIslands()
    }
}
