/*
 * Describes Jersey as a Country whose values all come from constructor defaults, which callers may
 * override.
 */
package com.telvifen.country.model

data class Jersey(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "JE",
    override val isoCode3: String = "JEY",
    override val currency: Currency = USD,
    override val englishName: String = "Jersey",
    override val arabicName: String = "جيرزي",
    override val phoneRegex: String = getPhoneRegex(0),
) : Country
{
    companion object {
        /**
         * Builds an instance from the defaults only; phoneNumberHint is not overridden, so the
         * Country default applies.
         */
        fun instantiate(): Jersey {
            return Jersey()
        }
    }
}
