/*
 * Models Bermuda as a Country data record whose seven defaulted properties allow construction with
 * no arguments.
 */
package com.telvifen.country.model

data class Bermuda(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BM",
    override val isoCode3: String = "BMU",
    override val currency: Currency = USD,
    override val englishName: String = "Bermuda",
    override val arabicName: String = "برمودا",
    override val phoneRegex: String = getPhoneRegex(0)
): Country {
    companion object {
        /**
         * Builds a fresh instance on each call, yet data-class equality makes any two of them
         * equal.
         */
        fun instantiate() : Bermuda {
            return Bermuda()
        }
    }
}
