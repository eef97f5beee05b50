/*
 * Turns the remote recommendation response into the domain ProductRecommendation for one locale.
 * The top-level transform parses the date and maps each result through the nested transform,
 * passing the locale down. That nested transform picks the localized name, wraps profit and
 * selling price as Price, resolves currency from its ISO 4217 code, and turns optional ratios into
 * percentages.
 */
package com.telvifen.merchant.productrecommendation.data.remote.mapper

import com.telvifen.country.CurrencyResolver
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.productrecommendation.data.remote.model.GetProductsRecommendationResponse
import com.telvifen.merchant.productrecommendation.domain.entity.ProductRecommendation
import com.telvifen.merchant.utils.DateTools
import com.telvifen.merchant.utils.Percentage
import com.telvifen.merchant.utils.Price
import com.telvifen.network.model.LocalizedString
import kotlin.math.roundToInt

// Converts a 0..1 ratio into a whole-number percentage.
private fun Float.toPercentage(): Percentage = Percentage((this * 100).roundToInt())

internal fun GetProductsRecommendationResponse.transform(
    locale: Locale
): ProductRecommendation =
    ProductRecommendation(
        recommendationId = data.recommendationId,
        recommendedAt = DateTools.fromApi(data.recommendedAt),
        results = data.results.map { it.transform(locale) }
    )

private fun GetProductsRecommendationResponse.Data.Result.transform(
    locale: Locale
): ProductRecommendation.Result =
    ProductRecommendation.Result(
        id = id,
        sku = sku,
        name = name.transform(locale),
        media = media,
        profit = Price(profit),
        sellingPrice = Price(sellingPrice),
        currency = CurrencyResolver.retrieveCurrencyFromIso4217Code(currency),
        confirmationRate = confirmationRate?.let {
            // A null rate stays null; otherwise the ratio is scaled and rounded, so 0.875 becomes
            // 87.5 and then 88.
            it.toPercentage()
        },
        deliveryRate = deliveryRate?.let {
            it.toPercentage()
        },
    )

/**
 * The when has no else branch, so each Locale case needs its own branch here for this to compile.
 */
private fun LocalizedString.transform(
    locale: Locale
) = when(locale) {
    Locale.English -> this.en
    Locale.Arabic -> this.ar
}
