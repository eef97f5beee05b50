/*
 * Describes one country as an immutable Country record whose constructor defaults supply its
 * codes, names, currency and phone pattern.
 */
package com.telvifen.country.model

data class SaintKittsandNevis(
    override val phoneNumPrefix: Long =0,
    override val isoCode2: String ="KN",
    override val isoCode3: String ="KNA",
    override  val currency : Currency =USD,
    override val englishName: String= "Saint Kitts and Nevis",
    override val arabicName:String= "\u0633\u0627\u0646\u062a \u0643\u064a\u062a\u0633 \u0648\u0646\u064a\u0641\u064a\u0633",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object{

        /**
         * Returns an all-defaults instance, which equals any other default instance because data
         * class equality compares every property.
         */
        fun instantiate():SaintKittsandNevis{
            return  SaintKittsandNevis()
        }
    }
}
