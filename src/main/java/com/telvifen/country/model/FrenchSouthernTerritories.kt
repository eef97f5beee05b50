/*
 * Models the French Southern Territories as a Country data value with a default for every
 * property, and offers a no-argument factory.
 */
package com.telvifen.country.model

data class FrenchSouthernTerritories(
    override val phoneNumPrefix: Long = 0L,
    override val isoCode2: String = "TF",
    override val isoCode3: String = "ATF",
    override val currency: Currency = USD,
    override val englishName: String = "French Southern Territories",
    override val arabicName: String = "أراض فرنسية جنوبية وأنتارتيكية",
    override val phoneRegex: String =  getPhoneRegex(0)) : Country {
    companion object{
        /**
         * Uses only the defaults, so the result never differs from a direct no-argument
         * constructor call.
         */
        fun instantiate(): FrenchSouthernTerritories {
            return FrenchSouthernTerritories()
        }
    }
}
