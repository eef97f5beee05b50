/*
 * Drives a product recommendations screen. On Init it tracks a screen view, then loads
 * recommendations and, only after that finishes, checks whether the questionnaire button should
 * show. Loading turns several Reaktive streams into suspend calls (cart items, a country-based SKU
 * availability flag, favourite ids), marks favourites, maps the groups into displayable products
 * and writes them in one state update. View events are mostly tracked with the current
 * recommendationId and then passed to base-class helpers for favourites, store pushes and the
 * cart, or turned into side effects and state flag changes.
 */
package com.telvifen.merchant.feature.recommendations

import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.subscribe
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.cart.domain.model.CartItem
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.presentation.base.ProductsBasePresenter
import com.telvifen.merchant.presentation.base.isVariantInCart
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.transform
import com.telvifen.merchant.presentation.model.updateAndReplace
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.recommendations.domain.interactor.GetProductRecommendationsUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.VariantGroup
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Only some dependencies are kept as properties here; productsRepository, pushProductToStore,
 * appTracker and getStockAvailability go to ProductsBasePresenter, and the body reaches
 * productsRepository and appTracker through the base class.
 */
class RecommendationsPresenter(
    productsRepository: ProductsRepository,
    pushProductToStore: PushProductToStoreUseCase,
    appTracker: AppTracker,
    private val cartUseCase: CartUseCase,
    private val getProductRecommendations: GetProductRecommendationsUseCase,
    private val hasStores: HasLinkedStoresUseCase,
    private val featureManager: FeatureManager,
    private val isQuestionnaireEnabledUseCase: IsQuestionnaireEnabledUseCase,
    private val userFeatures: UserFeaturesUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    getStockAvailability: GetStockAvailabilityUseCase
) : ProductsBasePresenter<RecommendationsScreenState, RecommendationsViewEvent, RecommendationsSideEffect>(
    productsRepository = productsRepository,
    cartUseCase = cartUseCase,
    pushProductToStore = pushProductToStore,
    appTracker = appTracker,
    getStockAvailability = getStockAvailability,
    initialState = RecommendationsScreenState.Initial,
) {

    /**
     * Assigned only after getProductRecommendations returns. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why the questionnaire click checks
     * isInitialized first.
     */
    lateinit var recommendationId: String

    override val source = "Product recommendations"

    /**
     * Awaits its inputs one after another. Each await wraps a single Reaktive subscription in
     * suspendCoroutine, so any onError resumes with the exception and it propagates to the catch
     * in getRecommendations. Returns the groups with favourite flags set.
     */
    private suspend fun getAndUpdateProductRecommendations(): List<VariantGroup> {
        // Takes only the first emission. If the cart stream completes without emitting, the cart
        // counts as empty. Later cart changes do not reach this snapshot.
        val cartItems = suspendCoroutine<List<CartItem>> { cont ->
            cartUseCase.observeCartItems()
                .firstOrDefault(defaultValue = emptyList())
                .subscribe(onSuccess = cont::resume, onError = cont::resumeWithException)
        }

        // asSingleOrError turns a missing selected country (an empty Maybe) into an error, which
        // fails the whole load.
        val skuAvailabilityEnabled = suspendCoroutine<Boolean> { cont ->
            getSelectedCountry()
                .asSingleOrError()
                .flatMap {
                    userFeatures.isSkuAvailabilityEnabled(it)
                }
                .subscribe(onSuccess = cont::resume, onError = cont::resumeWithException)
        }

        // Tracked on every load before the recommendations request, so it is recorded even when
        // that request later fails.
        appTracker.trackSkuAvailability(skuAvailabilityEnabled)

        val favouriteIds = suspendCoroutine<List<String>> { cont ->
            productsRepository.favouriteIds()
                .subscribe(onSuccess = cont::resume, onError = cont::resumeWithException)
        }

        // The use case result is destructured into the recommendation id and the list of variant
        // groups.
        val (id, recommendations) = getProductRecommendations()

        val updatedRecommendations = recommendations.map { group ->
            val variant = group.primaryVariant
            // Compares against the primary variant's base variant id. For example, with
            // favouriteIds ["a", "b"] and a base id of "b", isFavourited becomes true. Only
            // primaryVariant is replaced in the copy.
            val isFavourited = favouriteIds.any { it == group.primaryVariant.baseVariant.id }
            group.copy(primaryVariant = variant.copy(isFavourited = isFavourited))
        }
        // Set before the state update so the state and the result tracking in getRecommendations
        // use the same id.
        recommendationId = id

        val showStoreIcon = hasStores.invoke()
        // Read after all the awaits, so the copy starts from the state as it is at this point
        // rather than from before loading began.
        val prevState = state.value
        val isEmpty = updatedRecommendations.isEmpty()
        // The banner visibility reuses the recommendations-filtering feature flag.
        val isVisibleFilterBtn = featureManager.isRecommendationsFilteringEnabled
        updateState(
            prevState.copy(
                products = updatedRecommendations.map {
                    // Cart membership is checked against the cartItems snapshot taken at the start
                    // of this load.
                    it.transform(
                        isAddedInCart = cartItems.isVariantInCart(it),
                        shouldShowAddToStoreCTA = showStoreIcon,
                        isSkuAvailabilityUserFeatureEnabled = skuAvailabilityEnabled,
                    )
                },
                recommendationId = recommendationId,
                showEmpty = isEmpty,
                showLoading = false,
                showRecommendedProductsOnlyHereBanner = isVisibleFilterBtn
            )
        )

        return updatedRecommendations
    }

    /**
     * Tracks the result count on success. On any Throwable it tracks the message, sets showEmpty
     * and clears showLoading. Existing products stay in the state.
     */
    private suspend fun getRecommendations() {
        try {
            val recommendations = getAndUpdateProductRecommendations()
            appTracker.trackRecommendationsResult(recommendationId, recommendations.size)
        } catch (t: Throwable) {
            // A Throwable with a null message is tracked as "unknown error".
            appTracker.trackError(t.message ?: "unknown error")
            updateState(
                state.value.copy(
                    showEmpty = true,
                    showLoading = false
                )
            )
        }
    }

    private fun init() {
        appTracker.trackScreenView()
        // Both steps run in one coroutine. The questionnaire check always follows, because
        // getRecommendations catches every Throwable itself.
        scope.launch {
            getRecommendations()
            recommendationsQuestionnaire()
        }
    }

    /**
     * Sets the questionnaire button from the use case result. Any failure hides the button instead
     * of leaving its previous value.
     */
    private suspend fun recommendationsQuestionnaire() {
        try {
            val isQuestionnaireEnabled =
                isQuestionnaireEnabledUseCase(Questionnaire.Name.RecommendedProducts)
            val prevState = state.value
            updateState(
                prevState.copy(
                    showRecommendationsQuestionnaireButton = isQuestionnaireEnabled,
                )
            )
        } catch (t: Throwable) {
            updateState(
                state.value.copy(
                    showRecommendationsQuestionnaireButton = false,
                )
            )
        }
    }

    /**
     * Replaces the matching product in the current list through updateAndReplace and writes the
     * new list back into the state.
     */
    override fun onVariantUpdate(newVariant: DisplayableVariant) {
        val products = state.value.products.updateAndReplace(newVariant)
        updateState(state.value.copy(products = products))
    }

    override fun onEvent(event: RecommendationsViewEvent) {
        when (event) {
            is RecommendationsViewEvent.Init -> init()
            is RecommendationsViewEvent.ProductClick -> appTracker.trackProductClicked(recommendationId, event.product.businessId)
            is RecommendationsViewEvent.ChangeFavourite -> scope.launch {
                // In each launched branch the event is tracked before the base-class action runs,
                // so it is tracked even if the action fails.
                appTracker.trackChangeFavourite(recommendationId, event.product.businessId, event.isFavourited)
                favourite(event.product, event.isFavourited)
            }
            is RecommendationsViewEvent.AddToStoreRequest -> scope.launch {
                appTracker.trackAddToStore(recommendationId, event.product.businessId)
                pushProductToStore(event.product)
            }
            is RecommendationsViewEvent.AddToCartRequest -> scope.launch {
                appTracker.trackAddToCart(recommendationId, event.product.businessId)
                addToCart(
                    variant = event.product,
                    quantity = 1
                )
            }
            is RecommendationsViewEvent.ExploreProductsClick -> {
                appTracker.trackExploreProductsClicked()
                tryEmitEffect(RecommendationsSideEffect.GoToExploreProducts)
            }
            is RecommendationsViewEvent.RecommendationsQuestionnaireClick -> {
                // Skips tracking when no recommendations have loaded yet, but the questionnaire
                // still opens.
                if (::recommendationId.isInitialized) {
                    appTracker.trackRecommendationsQuestionnaireClicked(recommendationId)
                }
                tryEmitEffect(RecommendationsSideEffect.OpenRecommendationsQuestionnaire)
            }

            // Re-queries the questionnaire visibility, for example after the view returns from the
            // questionnaire.
            RecommendationsViewEvent.RecommendationsQuestionnaireCheck -> scope.launch {
                recommendationsQuestionnaire()
            }

            // Emits the close effect, then hides the button directly without asking the use case
            // again.
            RecommendationsViewEvent.RecommendationsQuestionnaireSuccessClose -> {
                tryEmitEffect(RecommendationsSideEffect.RecommendationsQuestionnaireSuccessClose)
                updateState(
                    state.value.copy(
                        showRecommendationsQuestionnaireButton = false,
                    )
                )
            }
            // Expanding and collapsing only toggle showKnowMoreExpanded. Each is tracked with the
            // current recommendationId.
            RecommendationsViewEvent.RecommendationsKnowMoreClick -> {
                appTracker.trackExpandKnowMore(recommendationId)
                updateState(
                    state.value.copy(
                        showKnowMoreExpanded = true
                    )
                )
            }
            // Mirror of the expand branch: it tracks the collapse and clears showKnowMoreExpanded.
            RecommendationsViewEvent.RecommendationsKnowMoreExpandedClick -> {
                appTracker.trackCollapseKnowMore(recommendationId)
                updateState(
                    state.value.copy(
                        showKnowMoreExpanded = false
                    )
                )
            }
            // Refresh reloads only the recommendations. The questionnaire visibility and the
            // showLoading flag are left as they are.
            RecommendationsViewEvent.RecommendationsRefresh -> scope.launch {
                // Failures take the same catch path as the first load, so a failed refresh sets
                // showEmpty while the earlier products remain in the state.
                getRecommendations()
            }
        }
    }
}
