/*
 * Maps a country to the user-features Single saying whether SKU availability is enabled; init
 * chains it after the country lookup.
 */
package com.telvifen.merchant.presentation.feature.products

import com.badoo.reaktive.single.Single
import com.telvifen.country.model.Country

internal class SkuAvailabilityCheck(private val presenter: ProductDetailsPresenter) : (Country) -> Single<Boolean> {
    override fun invoke(p1: Country) = with(presenter) {
        userFeatures.isSkuAvailabilityEnabled(p1)
    }
}
