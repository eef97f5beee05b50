/*
 * Maps a country to a three-letter code; any country other than Egypt, UAE or KSA gets an empty
 * string.
 */
package com.telvifen.merchant.countries.domain

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.country.model.KSA
import com.telvifen.country.model.UAE

fun Country.shortAbbreviation(): String {
    return when (this) {
        is Egypt -> "EGY"
        is UAE -> "UAE"
        is KSA -> "KSA"
        else -> ""
    }
}
