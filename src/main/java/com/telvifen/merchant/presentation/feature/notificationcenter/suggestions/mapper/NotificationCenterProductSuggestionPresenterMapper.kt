package com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.mapper

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Currency
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewState
import com.telvifen.merchant.productrecommendation.domain.entity.ProductRecommendation
import com.telvifen.merchant.utils.Percentage

/**
 * Every new state starts on the first product, so previous is disabled. Exactly one of
 * image click and the "view product" button is enabled, since the second is always the negation of the
 * first.
 */
fun ProductRecommendation.transform(
    isProductImageClickEnabled: Boolean,
    favouriteProductIds: List<String>,
): NotificationCenterProductSuggestionViewState.Content.Available =
    NotificationCenterProductSuggestionViewState.Content.Available(
        receivedAt = recommendedAt.toStringDefault(),
        products =
            results.map {
                // A product counts as favourite only when its id appears in favouriteProductIds.
                // Null rates stay null rather than becoming the text "null".
                NotificationCenterProductSuggestionViewState.Content.Available.Product(
                    id = it.id,
                    sku = it.sku,
                    name = it.name,
                    image = it.media,
                    currency = it.currency,
                    sellingPrice = it.sellingPrice.toString(),
                    profit = it.profit.toString(),
                    confirmationRate = it.confirmationRate?.toString(),
                    deliveryRate = it.deliveryRate?.toString(),
                    isFavourite = favouriteProductIds.contains(it.id),
                )
            },
        selectedProductIndex = 0,
        isPreviousButtonEnabled = false,
        isNextButtonEnabled = results.size > 1,
        isProductImageClickable = isProductImageClickEnabled,
        isProductViewButtonVisible = !isProductImageClickEnabled,
    )
