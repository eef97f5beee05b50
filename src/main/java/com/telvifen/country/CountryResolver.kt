package com.telvifen.country

import com.telvifen.country.model.Algeria
import com.telvifen.country.model.Bahrain
import com.telvifen.country.model.Bangladesh
import com.telvifen.country.model.China
import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.country.model.France
import com.telvifen.country.model.Germany
import com.telvifen.country.model.India
import com.telvifen.country.model.Iraq
import com.telvifen.country.model.Jordan
import com.telvifen.country.model.KSA
import com.telvifen.country.model.Kenya
import com.telvifen.country.model.Lebanon
import com.telvifen.country.model.Libya
import com.telvifen.country.model.Morocco
import com.telvifen.country.model.Nepal
import com.telvifen.country.model.Nigeria
import com.telvifen.country.model.Oman
import com.telvifen.country.model.Pakistan
import com.telvifen.country.model.Philippines
import com.telvifen.country.model.Qatar
import com.telvifen.country.model.TMT
import com.telvifen.country.model.Tunisia
import com.telvifen.country.model.Turkey
import com.telvifen.country.model.UAE
import com.telvifen.country.model.UnitedKingdomofGreatBritainandNorthernIreland
import com.telvifen.country.model.UnitedStatesofAmerica
import com.telvifen.experience.core.Public

/**
 * Used to resolve / provide countries that is supported by our app.
 */
@Public
object CountryResolver {

    /**
     * @param phoneNumPrefix is supported phone num prefix that have the following rules:
     * - Must be a subset of a phone number
     * - Must conform this regex:
     * "(([+][(]?[0-9]{1,3}[)]?)|([(]?[0-9]{4}[)]?))\s*[)]?[-\s\.]?[(]?[0-9]{1,3}[)]?([-\s\.]?[0-9]{3})([-\s\.]?[0-9]{3,4})".
     * @return the corresponding country having the given phone prefix,
     * Or default country, which is EGYPT, if phone prefix is unknown.
     */
    fun retrieveCountryFromPhonePrefix(phoneNumPrefix: String): Country {

        // Supported countries as of now (will need to be updated every now and then).
        val egypt = Egypt()
        val uae = UAE()
        val ksa = KSA()
        val algeria = Algeria()
        val bahrain = Bahrain()
        val kenya = Kenya()
        val libya = Libya()
        val morocco = Morocco()
        val nigeria = Nigeria()
        val oman = Oman()
        val qatar = Qatar()
        val tunisia = Tunisia()
        val turkey = Turkey()
        val unitedKingdom = UnitedKingdomofGreatBritainandNorthernIreland()
        val india = India()
        val pakistan = Pakistan()
        val bangladesh = Bangladesh()
        val philippines = Philippines()
        val jordan = Jordan()
        val lebanon = Lebanon()
        val nepal = Nepal()
        val china = China()
        val unitedStatesofAmerica = UnitedStatesofAmerica()
        val germany = Germany()
        val france = France()
        val iraq = Iraq()

        // Branches are tried top to bottom and the first equal prefix wins, so if two countries
        // share a prefix the earlier one is returned. Matching is exact string equality with each
        // prefix's toString(), so the input must use that same form. Anything else, including an
        // empty string, returns Egypt instead of failing.
        return when (phoneNumPrefix) {
            egypt.phoneNumPrefix.toString() -> egypt
            uae.phoneNumPrefix.toString() -> uae
            ksa.phoneNumPrefix.toString() -> ksa
            algeria.phoneNumPrefix.toString() -> algeria
            bahrain.phoneNumPrefix.toString() -> bahrain
            kenya.phoneNumPrefix.toString() -> kenya
            libya.phoneNumPrefix.toString() -> libya
            morocco.phoneNumPrefix.toString() -> morocco
            nigeria.phoneNumPrefix.toString() -> nigeria
            oman.phoneNumPrefix.toString() -> oman
            qatar.phoneNumPrefix.toString() -> qatar
            tunisia.phoneNumPrefix.toString() -> tunisia
            turkey.phoneNumPrefix.toString() -> turkey
            unitedKingdom.phoneNumPrefix.toString() -> unitedKingdom
            india.phoneNumPrefix.toString() -> india
            pakistan.phoneNumPrefix.toString() -> pakistan
            bangladesh.phoneNumPrefix.toString() -> bangladesh
            philippines.phoneNumPrefix.toString() -> philippines
            jordan.phoneNumPrefix.toString() -> jordan
            lebanon.phoneNumPrefix.toString() -> lebanon
            nepal.phoneNumPrefix.toString() -> nepal
            china.phoneNumPrefix.toString() -> china
            unitedStatesofAmerica.phoneNumPrefix.toString() -> unitedStatesofAmerica
            germany.phoneNumPrefix.toString() -> germany
            france.phoneNumPrefix.toString() -> france
            iraq.phoneNumPrefix.toString() -> iraq
            else -> egypt
        }
    }

    /**
     * @param countryIsoCode2 is ISO 3166-1 alpha-2 country code consisting of two letters.
     * Example: TM or EG or AE or SA.
     * @return the corresponding multi-tenancy enabled country having the given ISO,
     * Or default country, which is EGYPT, if the ISO 3166-1 alpha-2 is unknown.
     */
    fun retrieveMultitenancyEnabledCountriesFromIsoCode2(countryIsoCode2: String): Country {
        // Supported countries as of now (will need to be updated every now and then).
        val egypt = Egypt()
        val uae = UAE()
        val ksa = KSA()
        val tmt = TMT()
        val iraq = Iraq()

        // The comparison is exact and case-sensitive, so a lower-case code does not match and
        // resolves to Egypt. Only these five countries can be returned; any other valid code also
        // falls back to Egypt.
        return when (countryIsoCode2) {
            egypt.isoCode2 -> egypt
            uae.isoCode2 -> uae
            ksa.isoCode2 -> ksa
            tmt.isoCode2 -> tmt
            iraq.isoCode2 -> iraq
            else -> egypt
        }
    }

    /**
     * @param countryIsoCode3 is ISO 3166-1 alpha-3 country code consisting of three letters.
     * Example: TMT or EGY or UAE or KSA.
     * @return the corresponding multi-tenancy enabled country having the given ISO,
     * Or default country, which is EGYPT, if the ISO 3166-1 alpha-3 is unknown.
     */
    fun retrieveMultitenancyEnabledCountriesFromIsoCode3(countryIsoCode3: String): Country {
        // Supported countries as of now (will need to be updated every now and then).
        val egypt = Egypt()
        val uae = UAE()
        val ksa = KSA()
        val tmt = TMT()
        val iraq = Iraq()

        // This follows the same rules as the alpha-2 lookup: the comparison is exact and
        // case-sensitive, and unknown codes return Egypt.
        return when (countryIsoCode3) {
            egypt.isoCode3 -> egypt
            uae.isoCode3 -> uae
            ksa.isoCode3 -> ksa
            tmt.isoCode3 -> tmt
            iraq.isoCode3 -> iraq
            else -> egypt
        }
    }

    /**
     * @param phoneNumber is the completed phone number.
     * @return if a phone number is valid or not.
     */
    @Deprecated(
        message = "alternatively, " +
            "use `Country().isPhoneNumberValid() to validate each country number separately`",
        replaceWith = ReplaceWith("Country().isPhoneNumberValid()")
    )
    fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // The pattern accepts a form such as "+12 345 678 9012". It starts with "+" and a country
        // code of one to three digits, or with a four-digit group. Then come groups of one to
        // three, three, and three or four digits, with optional space, dash or dot separators.
        val regexPattern =
            "(([+][(]?[0-9]{1,3}[)]?)|([(]?[0-9]{4}[)]?))\\s*[)]?[-\\s\\.]?[(]?[0-9]{1,3}[)]?([-\\s\\.]?[0-9]{3})([-\\s\\.]?" +
                "[0-9]{3,4})"
        // matches() requires the whole string to fit the pattern, so surrounding spaces or extra
        // text make the number invalid.
        return phoneNumber.matches(regexPattern.toRegex())
    }
}
