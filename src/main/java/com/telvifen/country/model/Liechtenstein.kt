/*
 * Describes Liechtenstein as a Country whose constructor defaults supply its codes, names,
 * currency and phone pattern.
 */
package com.telvifen.country.model

data class Liechtenstein(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "LI",
    override val isoCode3: String = "LIE",
    override val currency: Currency = USD,
    override val englishName: String = "Liechtenstein",
    override val arabicName: String = "ليختنشتاين",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country {
    companion object {
        /**
         * Gives callers an all-defaults instance without naming any constructor parameters.
         */
        fun instantiate() = Liechtenstein()
    }
}
