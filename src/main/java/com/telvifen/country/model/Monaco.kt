/*
 * Models Monaco as a Country data class with every field defaulted.
 */
package com.telvifen.country.model

data class Monaco(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "MC",
    override val isoCode3: String = "MCO",
    override val currency: Currency = USD,
    override val englishName: String = "Monaco",
    override val arabicName: String = "موناكو",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country{
    companion object{
        /**
         * Builds the all-defaults record, which as a data class equals any other default-built
         * Monaco.
         */
        fun instantiate() = Monaco()
    }
}
