/*
 * Models Micronesia as a Country whose constructor defaults hold its codes, names, currency and
 * phone pattern.
 */
package com.telvifen.country.model

data class MicronesiaFederatedStatesof(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "FM",
    override val isoCode3: String = "FSM",
    override val currency: Currency = USD,
    override val englishName: String = "Micronesia (Federated States of)",
    override val arabicName: String = "ولايات ميكرونيسيا المتحدة",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        /**
         * Returns an all-default instance; any two such results are equal under data-class
         * equality.
         */
        fun instantiate(): MicronesiaFederatedStatesof {
            return MicronesiaFederatedStatesof()
        }
    }
}
