/*
 * Builds the list of countries offered for phone entry from a fixed set of country instances.
 * Countries whose phoneNumPrefix is zero are dropped, and the rest are ordered by ascending
 * prefix. When the caller asks, a second fixed list is then removed, matching each country by
 * equality of the objects.
 */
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
import com.telvifen.country.model.Tunisia
import com.telvifen.country.model.Turkey
import com.telvifen.country.model.UAE
import com.telvifen.country.model.UnitedKingdomofGreatBritainandNorthernIreland
import com.telvifen.country.model.UnitedStatesofAmerica

@Suppress("TooManyFunctions")
internal class GetSupportedPhoneCountriesUseCase {
    /**
     * Used only when invoke gets ignoreUncoveredCountries = true. An entry is removed only if it
     * compares equal to an instance built in invoke.
     */
    private val uncoveredCountries = listOf(
        India(),
        Bangladesh(),
        Philippines(),
        Nepal(),
        China(),
        UnitedStatesofAmerica(),
        UnitedKingdomofGreatBritainandNorthernIreland(),
        Algeria(),
        Libya(),
        Kenya(),
        Nigeria(),
        Iraq()
    )
    operator fun invoke(ignoreUncoveredCountries: Boolean = false): List<Country> {
        // Sorting is numeric and stable, so prefix 20 comes before 212, and equal prefixes keep
        // their listed order.
        val supportedCountryList = listOf(
            Algeria(),
            Bahrain(),
            Kenya(),
            Libya(),
            Morocco(),
            Nigeria(),
            Oman(),
            Qatar(),
            KSA(),
            Tunisia(),
            Turkey(),
            UAE(),
            UnitedKingdomofGreatBritainandNorthernIreland(),
            Egypt(),
            India(),
            Pakistan(),
            Bangladesh(),
            Philippines(),
            Jordan(),
            Lebanon(),
            Nepal(),
            China(),
            UnitedStatesofAmerica(),
            Germany(),
            France(),
            Iraq()
        ).filter { it.phoneNumPrefix != 0L }
            .sortedBy { it.phoneNumPrefix }
        // subtract returns a set that keeps the receiver's sorted order but also collapses
        // duplicate entries.
        return if (ignoreUncoveredCountries) supportedCountryList
            .subtract(uncoveredCountries)
            .toList()
        else
            supportedCountryList
    }
}
