/*
 * Andorra's Country record, filled entirely from constructor defaults; instantiate returns that
 * default instance.
 */
package com.telvifen.country.model

data class Andorra(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "AD",
    override val isoCode3: String = "AND",
    override val currency: Currency = USD,
    override val englishName: String = "Andorra",
    override val arabicName: String = "أندورا",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): Andorra = Andorra()
    }
}
