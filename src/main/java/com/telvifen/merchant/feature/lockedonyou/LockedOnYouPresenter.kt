/*
 * Presenter for a screen of locked products. It turns view events into base-class actions, new
 * screen states and one-off side effects. On the Init event it records a tracking event, then in a
 * coroutine loads the selected country and builds the variant list from locked products and a cart
 * snapshot. It publishes either Loaded or Empty. The Rx Maybe and Single sources are bridged into
 * suspend functions so the load reads as sequential steps. Later variant updates edit the Loaded
 * state in place, so they assume Init has already produced Loaded content.
 */
package com.telvifen.merchant.feature.lockedonyou

import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.maybe.subscribe
import com.badoo.reaktive.maybe.subscribeOn
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.subscribe
import com.telvifen.country.model.Country
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.cart.domain.model.CartItem
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.presentation.base.ProductsBasePresenter
import com.telvifen.merchant.presentation.base.isVariantInCart
import com.telvifen.merchant.presentation.model.DisplayableDiscount
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.transform
import com.telvifen.merchant.presentation.model.updateAndReplace
import com.telvifen.merchant.product.domain.GetLockedProductsUseCase
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LockedOnYouPresenter(
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val cartUseCase: CartUseCase,
    private val hasStores: HasLinkedStoresUseCase,
    private val getLockedProducts: GetLockedProductsUseCase,
    private val userFeatures: UserFeaturesUseCase,
    appTracker: AppTracker,
    productsRepository: ProductsRepository,
    pushProductToStore: PushProductToStoreUseCase,
    getStockAvailability: GetStockAvailabilityUseCase,
) : ProductsBasePresenter<LockedOnYouScreenState, LockedOnYouViewEvent, LockedOnYouSideEffect>(
    productsRepository,
    cartUseCase,
    pushProductToStore,
    appTracker,
    getStockAvailability,
    LockedOnYouScreenState.Loading,
) {

    /**
     * Identifies this screen to the base presenter.
     */
    override val source: String = "LockedOnYou"

    /**
     * The unchecked cast throws ClassCastException while the state is still Loading or is Empty,
     * so read this only after a successful load.
     */
    private val screenContentState: LockedOnYouScreenState.Loaded
        get() = state.value as LockedOnYouScreenState.Loaded

    /**
     * Each call tracks the event again and launches a new load without cancelling an earlier one.
     */
    private fun init() {
        appTracker.trackEvent(Event.LOCKED_ON_YOU_TAB_LOAD)
        scope.launch {
            // Any failure in the steps below turns the screen into Empty rather than leaving it on
            // Loading. That includes a missing selected country from loadCountry.
            runCatching {
                val country = loadCountry()
                // Runs only after the country has resolved, because the two loads are sequential
                // suspend calls.
                val lockedOnYou = loadLockedOnYou()
                val state = if (lockedOnYou.isNotEmpty()) {
                    LockedOnYouScreenState.Loaded.Initial.copy(
                        selectedCountry = country,
                        // second-product (B2G1) offers are left out of the list
                        variants = lockedOnYou.filter { it.discount !is DisplayableDiscount.SecondProduct },
                    )
                } else {
                    LockedOnYouScreenState.Empty
                }
                updateState(state)
            }.onFailure { updateState(LockedOnYouScreenState.Empty) }
        }
    }

    /**
     * The result is delivered on the main scheduler, so the coroutine resumes there. A Maybe that
     * completes without a value resumes it with an error.
     */
    private suspend fun loadCountry(): Country =
        suspendCoroutine<Country> { continuation ->
            getSelectedCountry()
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(
                    onSuccess = { continuation.resume(it) },
                    onError = continuation::resumeWithException,
                    onComplete = { continuation.resumeWithException(NoSuchElementException("No country selected")) },
                )
        }

    /**
     * Only the first cart emission is used, or an empty list if the stream completes without one.
     * The in-cart flags therefore reflect the cart at load time, and later cart changes reach the
     * list only through onVariantUpdate.
     */
    private suspend fun loadLockedOnYou(): List<DisplayableVariant> =
        suspendCoroutine<List<CartItem>> { continuation ->
            cartUseCase.observeCartItems()
                .firstOrDefault(emptyList())
                .subscribe(onSuccess = { continuation.resume(it) }, onError = continuation::resumeWithException)
        }.let { cart ->
            val lockedProducts = getLockedProducts()
            // The store and SKU flags are computed once and applied to every locked product.
            val hasLinkedStores = hasStores()
            val skuEnabled = isSkuEnabled()
            // Each locked product becomes a display variant. Its in-cart flag comes from whether
            // its id is in the cart snapshot.
            lockedProducts.map { it.transform(cart.isVariantInCart(it.id), hasLinkedStores, skuEnabled) }
        }

    /**
     * Blocks a background thread on both lookups. With no selected country, SKU availability is
     * treated as disabled.
     */
    private suspend fun isSkuEnabled(): Boolean = withContext(Dispatchers.Default) {
        // The selected country is fetched a second time here, separately from loadCountry.
        userFeatures
            .isSkuAvailabilityEnabled(getSelectedCountry().blockingGet() ?: return@withContext false)
            .blockingGet()
    }

    /**
     * Called by the base presenter with a changed variant. The country and other Loaded fields
     * carry over unchanged.
     */
    override fun onVariantUpdate(newVariant: DisplayableVariant) {
        updateState(screenContentState.copy(
            variants = screenContentState.variants.updateAndReplace(newVariant)
        ))
    }

    override fun onEvent(event: LockedOnYouViewEvent) {
        when (event) {
            // Init is the only event that loads data. The other branches act on variants the view
            // already shows.
            LockedOnYouViewEvent.Init -> init()
            is LockedOnYouViewEvent.AddToCartClick -> addToCart(
                variant = event.product,
                quantity = 1,
                onError = { tryEmitEffect(LockedOnYouSideEffect.ShowError.NoConnectionError) },
            )
            is LockedOnYouViewEvent.AddToStoreClick -> pushProductToStore(
                variant = event.product
            )
            is LockedOnYouViewEvent.ProductCardClick -> tryEmitEffect(
                LockedOnYouSideEffect.GoToProductDetailsScreen(event.productId)
            )
            is LockedOnYouViewEvent.FavouriteProductClick -> favourite(
                variant = event.product,
                isFavourited = event.isFavourited,
                onError = { tryEmitEffect(LockedOnYouSideEffect.ShowError.GenericError) },
            )
        }
    }
}
