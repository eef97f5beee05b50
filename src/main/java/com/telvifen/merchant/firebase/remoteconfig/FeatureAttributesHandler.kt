/*
 * Decides whether helpdesk chat is on for the country the user has selected, based on a remote
 * config entry.
 */
package com.telvifen.merchant.firebase.remoteconfig

import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.featuremanager.FeatureAttributes
import com.telvifen.merchant.firebase.remoteconfig.mapper.asLiveChatAvailability

class FeatureAttributesHandler(
    private val remoteConfig: RemoteConfig,
    private val countryPreferenceManager: CountryPreferenceManager
) : FeatureAttributes {

    private fun getLiveChatAvailability() = remoteConfig.getValue("LIVE_CHAT_AVAILABILITY").asString().asLiveChatAvailability()

    private fun getSelectedCountry(): String? = countryPreferenceManager.getCurrentCountry()?.isoCode3

    /**
     * Both the config value and the country are read on every call. For example, if
     * enabledCountries holds "ABC" and the selected isoCode3 is "ABC", the result is true. With no
     * current country, the lookup is for null.
     */
    override suspend fun isHelpdeskChatEnabled(): Boolean =
        getLiveChatAvailability().enabledCountries.contains(getSelectedCountry())
}
