/*
 * Runs a paged product search through SearchRepository and trims the page it returns. The
 * repository's list goes through runIf, gated by the recommendations-filtering flag, with a block
 * that applies filterOutProductRecommendations. A final map keeps only groups whose primary
 * variant is visible.
 */
package com.telvifen.merchant.search.domain.interactor

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.recommendations.domain.interactor.GetProductRecommendationsUseCase
import com.telvifen.merchant.recommendations.domain.interactor.filterOutProductRecommendations
import com.telvifen.merchant.recommendations.domain.interactor.runIf
import com.telvifen.merchant.search.domain.SearchRepository
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.product.domain.model.VariantGroup

class SearchProductsUseCase(
    private val searchRepository: SearchRepository,
    private val getProductRecommendations: GetProductRecommendationsUseCase,
    private val featureManager: FeatureManager
) {
    operator fun invoke(
        searchTerm: SearchTerm,
        page: Int,
        pageSize: Int,
        sortBy: SearchSorting,
        filter: ProductFilter? = null
    ): Single<List<VariantGroup>> {
        return searchRepository.searchVariantGroups(searchTerm, page, pageSize, sortBy, filter)
            .runIf(featureManager.isRecommendationsFilteringEnabled) {
                // A group and a recommendation are paired when the base variants of their primary
                // variants share a businessId.
                filterOutProductRecommendations(getProductRecommendations) { variantGroup, recommendation ->
                    recommendation.primaryVariant.baseVariant.businessId == variantGroup.primaryVariant.baseVariant.businessId
                }
            }
            .map { variants ->
                variants.filter { variant ->
                    variant.primaryVariant.availabilityInfo.isVisible()
                }
            }
    }
}
