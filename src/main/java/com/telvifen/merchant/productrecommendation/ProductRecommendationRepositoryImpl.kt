/*
 * Fetches product recommendations from the remote API and maps them into the domain entity for the
 * current locale. A client NotFound error becomes the repository's Unavailable exception, and any
 * other exception propagates unchanged.
 */
package com.telvifen.merchant.productrecommendation

import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.productrecommendation.data.remote.ProductRecommendationApi
import com.telvifen.merchant.productrecommendation.data.remote.mapper.transform
import com.telvifen.merchant.productrecommendation.domain.ProductRecommendationRepository
import com.telvifen.merchant.productrecommendation.domain.entity.ProductRecommendation

class ProductRecommendationRepositoryImpl(
    private val api: ProductRecommendationApi,
    private val localeManager: LocaleManager
) : ProductRecommendationRepository {
    override suspend fun getProductRecommendation(): ProductRecommendation {
        // The locale is read once before the request, so the mapping uses the value current at
        // call time.
        val locale = localeManager.locale.value

        // The try also covers transform, so a mapping failure is rethrown as is.
        return try {
            api.getProductsRecommendation().transform(locale = locale)
        } catch (e: Exception) {
            if (e is ApiException.Client.NotFound) {
                throw ProductRecommendationRepository.GetProductRecommendationException.Unavailable
            } else {
                throw e
            }
        }
    }
}
