/*
 * Describes one country as a Country record filled entirely from constructor defaults, with a
 * factory for the default instance.
 */
package com.telvifen.country.model

data class SaintLucia(
    override val phoneNumPrefix: Long =0,
    override val isoCode2: String ="LC",
    override val isoCode3: String ="LCA",
    override  val currency : Currency =USD,
    override val englishName: String= "Saint Lucia",
    override val arabicName:String= "\u0633\u0627\u0646\u062a \u0644\u0648\u0633\u064a\u0627",
    override val phoneRegex: String = getPhoneRegex(0)
) : Country {

    companion object{

        /**
         * Each call builds a new object, but all results compare equal since they share the same
         * seven default values.
         */
        fun instantiate():SaintLucia{
            return  SaintLucia()
        }
    }
}
