/*
 * Holds Canada's Country data in defaulted constructor parameters; a caller can override any of
 * them per instance.
 */
package com.telvifen.country.model

data class Canada(

    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "CA",
    override val isoCode3: String = "CAN",
    override val currency: Currency = USD,
    override val englishName: String = "Canada",
    override val arabicName: String = "كندا",
    override val phoneRegex: String = getPhoneRegex(0)

) : Country {

    companion object {

        /**
         * Returns a fresh instance that uses every default value.
         */
        fun instantiate(): Canada {
            return Canada()
        }
    }
}
