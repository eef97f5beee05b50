/*
 * Defines the contract that country values share, plus the regex builders their defaults call;
 * isPhoneNumberValid checks input against the implementer's phoneRegex.
 */
package com.telvifen.country.model

import com.telvifen.experience.core.Public

@Public
interface Country {
    val phoneNumPrefix: Long
    val isoCode2: String
    val isoCode3: String
    val currency: Currency
    val englishName: String
    val arabicName: String
    val phoneRegex: String
    val phoneNumberHint: String
        get() = ""
    val flagUrl: String
        get() = "https://cdn.example/icons/countries-flags/$isoCode2.svg"

    fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // The whole string must match, and the Regex is compiled anew on every call.
        return phoneNumber.matches(Regex(phoneRegex))
    }
}

// Matches the prefix alone, written as 00<prefix>, <prefix> or +<prefix>.
internal fun getPhoneRegex(countryPhonePrefix: Int): String =
    "^(00$countryPhonePrefix|$countryPhonePrefix|\\+$countryPhonePrefix)$"

/**
 * Length 8 gives ^[0-9]{8}$, which accepts 12345678 but not 1234567.
 */
internal fun getSimplePhoneRegex(length: Int): String =
    "^[0-9]{$length}$"
