/*
 * Describes one country as a Country record built from constructor defaults, and the companion
 * factory just calls the no-argument constructor.
 */
package com.telvifen.country.model

/**
 * phoneRegex defaults to getPhoneRegex(0) whatever phoneNumPrefix is passed, so overriding the
 * prefix leaves the default pattern unchanged.
 */
data class SaintMartinFrenchpart(
    override val phoneNumPrefix: Long =0,
    override val isoCode2: String ="MF",
    override val isoCode3: String ="MAF",
    override  val currency : Currency =USD,
    override val englishName: String= "Saint Martin (French part)",
    override val arabicName:String= "\u062a\u062c\u0645\u0639 \u0633\u0627\u0646 \u0645\u0627\u0631\u062a\u064a\u0646",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object{

        fun instantiate():SaintMartinFrenchpart{
            return  SaintMartinFrenchpart()
        }
    }
}
