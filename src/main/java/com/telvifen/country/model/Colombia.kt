/*
 * Supplies Colombia's Country record; each constructor parameter has a default, so callers may
 * override single fields.
 */
package com.telvifen.country.model

internal data class Colombia(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "CO",
    override val isoCode3: String = "COL",
    override val currency: Currency = USD,
    override val englishName: String = "Colombia",
    override val arabicName: String = "كولومبيا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds the default record, which equals any other default Colombia instance.
         */
        fun instantiate(): Colombia = Colombia()
    }
}
