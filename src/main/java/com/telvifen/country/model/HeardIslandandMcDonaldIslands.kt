/*
 * Holds the country data for Heard Island and McDonald Islands, and its companion's instantiate()
 * builds it from the constructor defaults alone.
 */
package com.telvifen.country.model

data class HeardIslandandMcDonaldIslands(
    override val phoneNumPrefix: Long = 0,
    override val isoCode2: String = "HM",
    override val isoCode3: String = "HMD",
    override val currency: Currency = USD,
    override val englishName: String = "Heard Island and McDonald Islands",
    override val arabicName: String = "جزيرة هيرد وجزر ماكدونالد",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {
    companion object {
        fun instantiate(): HeardIslandandMcDonaldIslands = HeardIslandandMcDonaldIslands()
    }
}
