/*
 * Describes Malta as a Country record in which each constructor parameter has a default, and the
 * companion factory returns the all-default instance.
 */
package com.telvifen.country.model

data class Malta (
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MT",
    override val isoCode3: String = "MLT",
    override val currency: Currency = USD,
    override val englishName: String = "Malta",
    override val arabicName: String = "مالطا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country
{
    companion object {
        /**
         * Callers can still override any single field by calling the constructor directly.
         */
        fun instantiate(): Malta {
            return Malta()
        }
    }
}
