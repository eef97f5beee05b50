/*
 * Registers the two recommendations presenters in a Kodein module as provider bindings, so every
 * lookup builds a new presenter from dependencies resolved out of the container. The first binding
 * resolves eleven dependencies into typed locals and passes them positionally. The second lets the
 * constructor's parameter types drive each `instance()` call.
 */
package com.telvifen.merchant.feature.recommendations.di

import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.feature.recommendations.RecommendationsPresenter
import com.telvifen.merchant.feature.recommendations.questionnaire.RecommendationsQuestionnairePresenter
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.recommendations.domain.interactor.GetProductRecommendationsUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object RecommendationsFeatureDI {

    val module = DI.Module("Recommendations Presentation DI") {

        // The bound type is inferred from the lambda's result, `RecommendationsPresenter`; a
        // provider binding runs this block again on each retrieval instead of caching one
        // instance.
        bindProvider {
            // Dependencies are resolved in this order before the presenter is built
            val tracker: AppTracker = instance()
            // Each explicit type here selects which binding the generic `instance()` looks up, so
            // removing an annotation breaks resolution rather than just readability.
            val productsRepository: ProductsRepository = instance()
            val cartUseCase: CartUseCase = instance()
            val hasLinkedStoresUseCase: HasLinkedStoresUseCase = instance()
            val pushProductToStoreUseCase: PushProductToStoreUseCase = instance()
            val getProductRecommendationsUseCase: GetProductRecommendationsUseCase = instance()
            val featureManager: FeatureManager = instance()
            val isQuestionnaireEnabledUseCase: IsQuestionnaireEnabledUseCase = instance()
            val getStockAvailabilityUseCase: GetStockAvailabilityUseCase = instance()
            val userFeaturesUseCase: UserFeaturesUseCase = instance()
            val getSelectedCountryUseCase: GetSelectedCountryUseCase = instance()
            // Arguments follow the constructor's parameter order, not the order of the locals
            // above (`tracker` goes third, `getStockAvailabilityUseCase` last), so reordering
            // either list needs care.
            RecommendationsPresenter(
                productsRepository,
                pushProductToStoreUseCase,
                tracker,
                cartUseCase,
                getProductRecommendationsUseCase,
                hasLinkedStoresUseCase,
                featureManager,
                isQuestionnaireEnabledUseCase,
                userFeaturesUseCase,
                getSelectedCountryUseCase,
                getStockAvailabilityUseCase
            )
        }

        bindProvider {
            // With no annotations, each `instance()` takes its type from the matching constructor
            // parameter.
            RecommendationsQuestionnairePresenter(
                instance(),
                instance(), instance()
            )
        }
    }
}
