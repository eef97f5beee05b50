/*
 * Drives the product-suggestion card in the notification center. View events arrive through
 * onEvent, and each handler reads the current state and reports a tracking event, then either
 * replaces the state or emits a navigation side effect. Init installs the state the view supplies,
 * so it must come first. Most handlers read state through availableState, which casts to Available
 * content and throws if the state is Initial or Unavailable. The favourite toggle is the only
 * asynchronous path: it bridges a repository completable into a coroutine launched on scope and
 * patches the matching product when the call completes.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.suggestions

import com.badoo.reaktive.completable.subscribe
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.tracking.trackProductSuggestionFavouriteClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.tracking.trackProductSuggestionFavouriteError
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.tracking.trackProductSuggestionImageClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.tracking.trackProductSuggestionNextClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.tracking.trackProductSuggestionPreviousClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.tracking.trackProductSuggestionView
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.tracking.trackProductSuggestionViewClick
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.tracking.trackUnavailableCtaClick
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.product.domain.ProductsRepository
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class NotificationCenterProductSuggestionPresenter(
    private val appTracker: AppTracker,
    private val productsRepository: ProductsRepository,
) : StateHandler<NotificationCenterProductSuggestionViewState, NotificationCenterProductSuggestionSideEffect>(
    initialState = NotificationCenterProductSuggestionViewState.Initial
),
    EventHandler<NotificationCenterProductSuggestionViewEvent> {

    override fun onEvent(event: NotificationCenterProductSuggestionViewEvent) {
        when (event) {
            is NotificationCenterProductSuggestionViewEvent.Init -> onInit(state = event.state)
            NotificationCenterProductSuggestionViewEvent.PreviousProductClick -> onPreviousProductClick()
            NotificationCenterProductSuggestionViewEvent.NextProductClick -> onNextProductClick()
            is NotificationCenterProductSuggestionViewEvent.ProductIndexUpdate -> onProductIndexUpdate(event.index)
            NotificationCenterProductSuggestionViewEvent.FavouriteProductClick -> onFavouriteProductClick()
            NotificationCenterProductSuggestionViewEvent.ViewProductClick -> onViewProductClick()
            NotificationCenterProductSuggestionViewEvent.UnavailableCtaClick -> onUnavailableCtaClick()
            NotificationCenterProductSuggestionViewEvent.ProductImageClick -> onProductImageClick()
        }
    }

    /**
     * Tracks the selected product's sku and asks the view to open its details by product id. It
     * has the same effect as onViewProductClick but is tracked as an image click.
     */
    private fun onProductImageClick() {
        val product = availableState.products[availableState.selectedProductIndex]
        appTracker.trackProductSuggestionImageClick(sku = product.sku)
        tryEmitEffect(
            newEffect = NotificationCenterProductSuggestionSideEffect.GoToProductDetails(
                productId = product.id
            )
        )
    }

    private fun onInit(state: NotificationCenterProductSuggestionViewState.Content) {
        // Unavailable content has no products, so the view is tracked with an empty sku instead of
        // a product lookup.
        val sku = when (state) {
            is NotificationCenterProductSuggestionViewState.Content.Available ->
                state.products[state.selectedProductIndex].sku
            NotificationCenterProductSuggestionViewState.Content.Unavailable ->
                ""
        }
        appTracker.trackProductSuggestionView(sku = sku)
        // Replaces whatever state was held, so a later Init resets the selection and favourite
        // flags to what the view supplies.
        updateState(newState = state)
    }

    /**
     * The view is tracked for the new product before the state changes. An index outside products
     * throws at that lookup and leaves the state untouched. Example: with 3 products and index 2,
     * isPreviousButtonEnabled is true and isNextButtonEnabled is false.
     */
    private fun onProductIndexUpdate(productIndex: Int) {
        appTracker.trackProductSuggestionView(
            sku = availableState.products[productIndex].sku
        )
        updateState(
            newState = availableState.copy(
                selectedProductIndex = productIndex,
                isPreviousButtonEnabled = productIndex > 0,
                isNextButtonEnabled = productIndex < availableState.products.size - 1
            ),
        )
    }

    private fun onViewProductClick() {
        val product = availableState.products[availableState.selectedProductIndex]
        appTracker.trackProductSuggestionViewClick(sku = product.sku)
        tryEmitEffect(
            newEffect = NotificationCenterProductSuggestionSideEffect.GoToProductDetails(
                productId = product.id
            )
        )
    }

    /**
     * Needs no product, so unlike the other click handlers it never reads availableState and works
     * in the Unavailable state.
     */
    private fun onUnavailableCtaClick() {
        appTracker.trackUnavailableCtaClick()
        tryEmitEffect(
            newEffect = NotificationCenterProductSuggestionSideEffect.GoToExploreProducts
        )
    }

    /**
     * The tracked product is the one shown before moving, passed as productName. At index 0
     * this requests index -1, which throws in onProductIndexUpdate.
     */
    private fun onPreviousProductClick() {
        val product = availableState.products[availableState.selectedProductIndex]
        appTracker.trackProductSuggestionPreviousClick(
            sku = product.sku,
            productName = product.name
        )
        onProductIndexUpdate(
            productIndex = availableState.selectedProductIndex - 1
        )
    }

    /**
     * Mirrors onPreviousProductClick: it tracks the product shown before moving, then selects the
     * next index. At the last index it requests products.size, which throws in
     * onProductIndexUpdate.
     */
    private fun onNextProductClick() {
        val product = availableState.products[availableState.selectedProductIndex]
        appTracker.trackProductSuggestionNextClick(
            sku = product.sku,
            productName = product.name
        )
        onProductIndexUpdate(
            productIndex = availableState.selectedProductIndex + 1
        )
    }

    private fun onFavouriteProductClick() {
        val product = availableState.products[availableState.selectedProductIndex]
        appTracker.trackProductSuggestionFavouriteClick(sku = product.sku)
        // The target flag is the inverse of the one captured now. The product is captured before
        // launching, so the later update works from this snapshot even if the state changed
        // meanwhile.
        val shouldAddToFavourites = product.isFavourite.not()
        scope.launch {
            runCatching {
                // Waits for the repository call and yields the resulting favourite flag
                val isFavourite = suspendCoroutine { continuation ->
                    val request =
                        if (shouldAddToFavourites) productsRepository.addToFavourites(productId = product.id)
                        else productsRepository.removeFromFavourites(productId = product.id)
                    // Completion resumes with the requested flag, so a successful add yields true
                    // and a successful remove yields false. An error resumes by throwing, which
                    // runCatching turns into the failure branch.
                    request.subscribe(
                        onError = { continuation.resumeWithException(exception = it) },
                        onComplete = { continuation.resume(value = shouldAddToFavourites) }
                    )
                }
                // availableState is read again after the suspension, so other state changes made
                // meanwhile are kept. Only the product with a matching id is replaced, using the
                // captured product with the new flag. For example, a product marked false becomes
                // true after a successful add.
                updateState(
                    newState = availableState.copy(
                        products = availableState.products.map { productState ->
                            if (productState.id == product.id) product.copy(
                                isFavourite = isFavourite
                            )
                            else productState
                        },
                    ),
                )
            }.onFailure {
                // On failure the state is left unchanged and only the error is tracked, with the
                // product id and the cause.
                appTracker.trackProductSuggestionFavouriteError(
                    productId = product.id,
                    cause = it
                )
            }
        }
    }

    /**
     * Reads the current state value on every access, so values read before and after a suspension
     * can differ.
     */
    private val availableState
        get() = state.value as NotificationCenterProductSuggestionViewState.Content.Available
}
