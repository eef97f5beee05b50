package com.telvifen.merchant.recommendations.domain.interactor

import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.single.subscribe
import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.recommendations.domain.ProductRecommendationsRepository
import com.telvifen.product.domain.model.VariantGroup
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetProductRecommendationsUseCase(
    private val productRecommendationsRepository: ProductRecommendationsRepository,
    private val countriesRepository: CountriesRepository
) {

    /**
     * Reads the selected country first, then asks for that country's recommendations; an error
     * from either step, or no selected country, is thrown to the caller.
     */
    suspend operator fun invoke(): Pair<String, List<VariantGroup>> {
        // Bridges the Reaktive Maybe into the coroutine world
        val selectedCountry = suspendCoroutine<Country> { continuation ->
            countriesRepository.getSelectedCountry().asSingleOrError().subscribe(
                onError = continuation::resumeWithException,
                onSuccess = continuation::resume
            )
        }
        // Reached only after onSuccess has resumed with a country.
        return productRecommendationsRepository.getProductRecommendations(selectedCountry)
    }
}
