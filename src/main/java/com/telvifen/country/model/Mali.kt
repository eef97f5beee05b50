/*
 * Describes Mali as a Country whose every property has a default, so constructing it with no
 * arguments yields the complete record.
 */
package com.telvifen.country.model

data class Mali (
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "ML",
    override val isoCode3: String = "MLI",
    override val currency: Currency = USD,
    override val englishName: String = "Mali",
    override val arabicName: String = "مالي",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country
{
    companion object {
        /**
         * Uses every default; as a data class, the results of separate calls compare equal.
         */
        fun instantiate(): Mali {
            return Mali()
        }
    }
}
