/*
 * Models one country as a Country data class whose constructor defaults carry its dialing prefix,
 * ISO codes, currency, names, phone pattern and sample number, with a companion factory returning
 * the default instance.
 */
package com.telvifen.country.model

data class UnitedKingdomofGreatBritainandNorthernIreland(
    override val phoneNumPrefix: Long = 44,
    override val isoCode2: String = "GB",
    override val isoCode3: String = "GBR",
    override val currency: Currency = USD,
    override val englishName: String = "United Kingdom of Great Britain and Northern Ireland",
    override val arabicName: String = "المملكة المتحدة",
    override val phoneRegex: String = getSimplePhoneRegex(10),
    override val phoneNumberHint: String = "7400123456",
) : Country {
    /**
     * instantiate passes no arguments, so every call yields the defaults above, and since this is
     * a data class, any two results compare equal.
     */
    companion object {
        /**
         * Create an instance of [UnitedKingdomofGreatBritainandNorthernIreland] model.
         *
         * @return an instance of [UnitedKingdomofGreatBritainandNorthernIreland] model.
         */
        fun instantiate() = UnitedKingdomofGreatBritainandNorthernIreland()
    }
}
