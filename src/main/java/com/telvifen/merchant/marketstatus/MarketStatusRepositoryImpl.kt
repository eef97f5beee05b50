/*
 * Builds a map of market status per country from JSON strings that the feature manager supplies.
 * getMarketStatuses decodes each country's string into MarketStatusFirebase, and a failure leaves
 * that country's value null. Each decoded value then becomes a MarketStatus whose message follows
 * the current locale and whose availability tests the current UTC minute against the configured
 * start and end strings.
 */
package com.telvifen.merchant.marketstatus

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.country.model.KSA
import com.telvifen.country.model.TMT
import com.telvifen.country.model.UAE
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.marketstatus.data.model.MarketStatusFirebase
import com.telvifen.merchant.marketstatus.domain.MarketStatusRepository
import com.telvifen.merchant.marketstatus.domain.entity.MarketStatus
import com.telvifen.merchant.utils.json
import kotlinx.serialization.serializer

class MarketStatusRepositoryImpl(
    private val featureManager: FeatureManager,
    private val localeManager: LocaleManager
) : MarketStatusRepository {
    /**
     * "yyyy-MM-dd HH:mm"
     */
    private fun DateTimeTz.dateHoursFormatShort(): String {
        return format("yyyy-MM-dd HH:mm")
    }

    private fun MarketStatusFirebase.toMarketStatus(): Pair<String, Boolean> {
        val locale = localeManager.locale.value

        // The Arabic locale takes ar and any other locale takes en; without localizedMessage the
        // plain message is used, then an empty string.
        val message = localizedMessage?.let {
            if (locale == Locale.Arabic) it.ar else it.en
        } ?: message ?: ""

        // The range is inclusive at both ends, so the endDate minute itself still counts as
        // available; string ordering only works if both dates are zero-padded in this exact
        // format, since "9:05" sorts after "10:00".
        val utcTime = DateTime.now().utc

        val startTime = startDate
        val endTime = endDate

        // Dates are compared as strings in the same format
        val isAvailable = utcTime.dateHoursFormatShort() in startTime..endTime

        return message to isAvailable
    }

    override suspend fun getMarketStatuses(): Map<Country, MarketStatus?> {
        // TMT reaches the else branch, so its value is always null, yet all four countries appear
        // as keys.
        return listOf(Egypt(), KSA(), UAE(), TMT()).map { country ->
            val marketStatusFirebase = try {
                when (country) {
                    is Egypt -> {
                        val egpMarketStatus = featureManager.EGPMarketStatus
                        json.decodeFromString(MarketStatusFirebase::class.serializer(), egpMarketStatus)
                    }

                    is KSA -> {
                        val ksaMarketStatus = featureManager.KSAMarketStatus
                        json.decodeFromString(MarketStatusFirebase::class.serializer(), ksaMarketStatus)
                    }

                    is UAE -> {
                        val uaeMarketStatus = featureManager.UAEMarketStatus
                        json.decodeFromString(MarketStatusFirebase::class.serializer(), uaeMarketStatus)
                    }

                    else -> null
                }
            } catch (ignore: Exception) {
                // Malformed JSON for one country yields null there instead of failing the whole
                // call.
                null
            }

            country to marketStatusFirebase
        }.associate { (country, marketStatusFirebase) ->
            if (marketStatusFirebase != null) {
                val (message, available) = marketStatusFirebase.toMarketStatus()
                country to MarketStatus(message, available)
            } else {
                country to null
            }
        }
    }
}
