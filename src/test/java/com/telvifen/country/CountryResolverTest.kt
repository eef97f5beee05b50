/*
 * Checks country resolution from a phone prefix and an ISO code, including the fallback to Egypt,
 * Egypt's phone number pattern, and the app name from the localization resources.
 */
package com.telvifen.country

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.telvifen.country.model.Egypt
import com.telvifen.country.model.UAE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryResolverTest {

    @Test
    fun phonePrefixResolvesCountryAndUnknownFallsBackToEgypt() {
        // The prefix is matched without a plus. "971" gives UAE, while "+971" matches nothing and
        // falls back to Egypt.
        assertEquals(UAE(), CountryResolver.retrieveCountryFromPhonePrefix("971"))
        assertEquals(Egypt(), CountryResolver.retrieveCountryFromPhonePrefix("+971"))
        assertEquals(Egypt(), CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode2("ae"))
    }

    @Test
    fun egyptianPhoneNumbersFollowTheCountryPattern() {
        val egypt = Egypt()
        // Both the local form with a leading 0 and the international +20 form pass. The "013"
        // start is rejected.
        assertTrue(egypt.isPhoneNumberValid("01001234567"))
        assertTrue(egypt.isPhoneNumberValid("+201001234567"))
        assertFalse(egypt.isPhoneNumberValid("01301234567"))
    }

    @Test
    fun appNameComesFromTheLinkedResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The app name resolves through the localization module's R class.
        assertEquals("Telvifen", context.getString(com.telvifen.merchant.localization.R.string.app_name))
    }
}
