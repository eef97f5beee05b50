/*
 * Registers, in one Kodein module, how the explore screen's view model and the feature's own use
 * cases are built. Every binding here is a provider, so each lookup runs its block again and
 * returns a new object; nothing is cached or shared between requests. Lookups run only when an
 * instance is requested, so the order of bindings inside the block does not matter. Every type
 * fetched with instance() must be bound in the container this module is imported into, or that
 * lookup fails when it runs. Requesting ExploreViewModel pulls in RetrieveFeaturedProductsUseCase,
 * which in turn pulls in this module's SearchProductsUseCase.
 */
package com.telvifen.merchant.presentation.feature.explore

import com.telvifen.merchant.announcement.domain.AnnouncementsRepository
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.categories.domain.GetFeaturedCategoriesUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.domain.customerfeedback.interactor.ShouldShowCustomerFeedbackPromptUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.product.domain.GetLockedProductsUseCase
import com.telvifen.merchant.product.domain.GetPreOrderProductsUseCase
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.recommendations.domain.interactor.GetProductRecommendationsUseCase
import com.telvifen.merchant.search.domain.interactor.SearchProductsUseCase as MarketSearchProductsUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ExploreViewModelDI {
    /**
     * The string is the name Kodein records for this module; binding the same type again in
     * another imported module, without allowing overrides, is rejected when the container is
     * built.
     */
    val module = DI.Module("Explore feature Module") {
        // Takes no dependencies, so each request just builds a fresh tracking use case, and every
        // view model below gets its own copy.
        bindProvider<ExploreTrackingUseCase> {
            ExploreTrackingUseCase()
        }
        bindProvider<GetCategoriesUseCase> {
            val productsRepository = instance<ProductsRepository>()
            GetCategoriesUseCase(productsRepository)
        }
        // Twelve dependencies are looked up one by one and handed over by name. Some local names
        // differ from the parameter names: getLockedPreOrderProducts goes to getLockedProducts and
        // hasLinkedStoresUseCase goes to hasStores. When editing, match each value by its argument
        // label, not by its variable.
        bindProvider<RetrieveFeaturedProductsUseCase> {
            val tracker = instance<AppTracker>()
            val localeManager = instance<LocaleManager>()
            // This SearchProductsUseCase is the explore package's own class, bound further down,
            // not the imported search-domain class, which is aliased as
            // MarketSearchProductsUseCase.
            val searchProductsUseCase = instance<SearchProductsUseCase>()
            val cartUseCase = instance<CartUseCase>()
            val getPreOrderProducts = instance<GetPreOrderProductsUseCase>()
            val productsRepository = instance<ProductsRepository>()
            val getLockedPreOrderProducts = instance<GetLockedProductsUseCase>()
            val hasLinkedStoresUseCase = instance<HasLinkedStoresUseCase>()
            val featureManager = instance<FeatureManager>()
            val getProductRecommendationsUseCase = instance<GetProductRecommendationsUseCase>()
            val userFeaturesUseCase = instance<UserFeaturesUseCase>()
            val getSelectedCountryUseCase = instance<GetSelectedCountryUseCase>()
            RetrieveFeaturedProductsUseCase(
                appTracker = tracker,
                localeManager = localeManager,
                searchProducts = searchProductsUseCase,
                cartUseCase = cartUseCase,
                getPreOrderProducts = getPreOrderProducts,
                productsRepository = productsRepository,
                getLockedProducts = getLockedPreOrderProducts,
                hasStores = hasLinkedStoresUseCase,
                featureManager = featureManager,
                getProductRecommendations = getProductRecommendationsUseCase,
                userFeatures = userFeaturesUseCase,
                getSelectedCountry = getSelectedCountryUseCase,
            )
        }
        // Since both this binding and the featured-products binding are providers, each gets its
        // own SearchProductsUseCase from a separate lookup; the two never share one.
        bindProvider<RetrieveProductsUseCase> {
            RetrieveProductsUseCase(searchProductsUseCase = instance<SearchProductsUseCase>())
        }
        // Wraps the market search use case together with the cart, linked-store, user-feature and
        // country lookups. The import alias is what keeps the two classes with the same name apart
        // in this file.
        bindProvider<SearchProductsUseCase> {
            val cartUseCase = instance<CartUseCase>()
            val marketSearchProductsUseCase = instance<MarketSearchProductsUseCase>()
            val hasLinkedStoresUseCase = instance<HasLinkedStoresUseCase>()
            val getSelectedCountryUseCase = instance<GetSelectedCountryUseCase>()
            val userFeaturesUseCase = instance<UserFeaturesUseCase>()
            SearchProductsUseCase(
                cartUseCase = cartUseCase,
                searchProducts = marketSearchProductsUseCase,
                hasStores = hasLinkedStoresUseCase,
                userFeatures = userFeaturesUseCase,
                getSelectedCountry = getSelectedCountryUseCase,
            )
        }
        // Each request for the view model rebuilds the whole graph beneath it, including a new
        // RetrieveFeaturedProductsUseCase and its search use case. Any state those objects hold
        // therefore lives only as long as this view model.
        bindProvider<ExploreViewModel> {
            val repository = instance<ProductsRepository>()
            val announcementsRepository = instance<AnnouncementsRepository>()
            // Two trackers reach the view model. This one is the feature's own tracking use case,
            // passed as exploreTracking. The AppTracker below is passed as trackingManager, so
            // swapping them would still compile only if the types matched.
            val tracker = instance<ExploreTrackingUseCase>()
            val cartUseCase = instance<CartUseCase>()
            val firebaseTracker = instance<AppTracker>()
            val featureManager = instance<FeatureManager>()
            val getFeaturedCategoriesUseCase = instance<GetFeaturedCategoriesUseCase>()
            val getSelectedCountryUseCase = instance<GetSelectedCountryUseCase>()
            val retrieveFeaturedProductsUseCase = instance<RetrieveFeaturedProductsUseCase>()
            val pushProductToStoreUseCase = instance<PushProductToStoreUseCase>()
            val getStockAvailabilityUseCase = instance<GetStockAvailabilityUseCase>()
            val getMarketStatusUseCase = instance<GetMarketStatusUseCase>()
            val shouldShowCustomerFeedbackPromptUseCase =
                instance<ShouldShowCustomerFeedbackPromptUseCase>()
            // The variable name differs from the type it holds; the value is passed as
            // isQuestionnaireEnabled.
            val shouldShowQuestionnaireUseCase = instance<IsQuestionnaireEnabledUseCase>()

            // Named arguments tie each dependency to its parameter, so reordering the lines is
            // harmless. Passing the wrong value to a parameter of the same type would still
            // compile, so the compiler gives no warning.
            ExploreViewModel(
                productsRepository = repository,
                announcementsRepository = announcementsRepository,
                exploreTracking = tracker,
                cartUseCase = cartUseCase,
                pushProductToStore = pushProductToStoreUseCase,
                trackingManager = firebaseTracker,
                featureManager = featureManager,
                getFeaturedCategories = getFeaturedCategoriesUseCase,
                retrieveSelectedCountry = getSelectedCountryUseCase,
                retrieveFeaturedProducts = retrieveFeaturedProductsUseCase,
                getMarketStatus = getMarketStatusUseCase,
                getStockAvailability = getStockAvailabilityUseCase,
                shouldShowCustomerFeedbackPrompt = shouldShowCustomerFeedbackPromptUseCase,
                isQuestionnaireEnabled = shouldShowQuestionnaireUseCase,
            )
        }
    }
}
