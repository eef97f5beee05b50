/*
 * Supplies a Country record for Portugal whose every field has a default, so callers can override
 * any one by name.
 */
package com.telvifen.country.model

data class Portugal(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PT",
    override val isoCode3: String = "PRT",
    override val currency: Currency = USD,
    override val englishName: String = "Portugal",
    override val arabicName: String = "\u0627\u0644\u0628\u0631\u062a\u063a\u0627\u0644",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Builds the all-default record, equal by value to a plain Portugal() call.
         */
        fun instantiate(): Portugal = Portugal()
    }
}
