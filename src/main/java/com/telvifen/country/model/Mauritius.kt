/*
 * A Country value for Mauritius; instantiate is a no-argument factory that returns the all-default
 * form.
 */
package com.telvifen.country.model

data class Mauritius(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "MU",
    override val isoCode3: String = "MUS",
    override val currency: Currency = USD,
    override val englishName: String = "Mauritius",
    override val arabicName: String = "موريشيوس",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Equality and hashCode follow the field values, so repeated calls give equal objects.
         */
        fun instantiate() = Mauritius()
    }
}
