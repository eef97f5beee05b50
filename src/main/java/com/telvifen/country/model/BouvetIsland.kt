/*
 * Models Bouvet Island as a Country data class, with all its identifying values given as
 * constructor defaults.
 */
package com.telvifen.country.model

data class BouvetIsland(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "BV",
    override val isoCode3: String = "BVT",
    override val currency: Currency = USD,
    override val englishName: String = "Bouvet Island",
    override val arabicName: String = "جزيرة بوفيه",
    override val phoneRegex: String = getPhoneRegex(0)
    ) : Country {
    
    companion object {
        /**
         * With no arguments, the result equals any other default instance, since data classes
         * compare property values.
         */
        fun instantiate(): BouvetIsland = BouvetIsland(
        )
    }
}
