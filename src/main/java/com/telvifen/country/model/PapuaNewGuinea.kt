/*
 * Models Papua New Guinea as a Country data class whose fields all come from constructor defaults,
 * any of which a caller may override.
 */
package com.telvifen.country.model

data class PapuaNewGuinea(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "PG",
    override val isoCode3: String = "PNG",
    override val currency: Currency = USD,
    override val englishName: String = "Papua New Guinea",
    override val arabicName: String = "بابوا غينيا الجديدة",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns the instance built entirely from defaults.
         */
        fun instantiate(): PapuaNewGuinea {
            return PapuaNewGuinea()
        }
    }
}
