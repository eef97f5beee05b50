/*
 * Supplies Cameroon's Country values as constructor defaults, so a no-argument call or the
 * companion factory yields the same record.
 */
package com.telvifen.country.model

data class Cameroon(

    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "CM",
    override val isoCode3: String = "CMR",
    override val currency: Currency = USD,
    override val englishName: String = "Cameroon",
    override val arabicName: String = "الكاميرون",
    override val phoneRegex: String = getPhoneRegex(0)

) : Country {

    companion object {

        fun instantiate(): Cameroon {
            return Cameroon()
        }
    }
}
