/*
 * Describes the British Virgin Islands as a Country data class whose constructor defaults fill
 * every field.
 */
package com.telvifen.country.model

/**
 * phoneRegex comes from getPhoneRegex(0) at construction unless the caller passes one.
 */
data class VirginIslandsBritish(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "VG",
    override val isoCode3: String = "VGB",
    override val currency: Currency = USD,
    override val englishName: String = "Virgin Islands (British)",
    override val arabicName: String = "جزر العذراء البريطانية",
    override val phoneRegex: String = getPhoneRegex(0)
) :Country {
    companion object{
        fun instantiate(): VirginIslandsBritish {
            return  VirginIslandsBritish()
        }
    }
}
