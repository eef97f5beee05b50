/*
 * Models one Country as a data class whose constructor defaults hold its ISO codes, names,
 * currency and phone settings.
 */
package com.telvifen.country.model

data class Cambodia(

    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "KH",
    override val isoCode3: String = "KHM",
    override val currency: Currency = USD,
    override val englishName: String = "Cambodia",
    override val arabicName: String = "كمبوديا",
    override val phoneRegex: String = getPhoneRegex(0)

) : Country {

    companion object {

        /**
         * Builds an all-defaults instance, so any two results compare equal as data class values.
         */
        fun instantiate(): Cambodia {
            return Cambodia()
        }
    }
}
