/*
 * Runs the product review screen. View events arrive through onEvent, and each handler builds a
 * new state from state.value with copy and publishes it through updateState. One-off navigation
 * and error signals go out as side effects. Until Init runs, productId and productName keep their
 * empty initial values. Every edit after Init recomputes whether submit is enabled. Submitting
 * disables the button and sends the selected reason texts with the content and ratings, then emits
 * GoBack or restores the button and emits Error.
 */
package com.telvifen.merchant.productreview.feature

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.productreview.domain.interactor.GetProductReviewReasonsUseCase
import com.telvifen.merchant.productreview.domain.interactor.SubmitProductReviewUseCase
import com.telvifen.merchant.productreview.feature.model.DisplayableProductReviewReason
import kotlinx.coroutines.launch

class ProductReviewPresenter(
    private val getProductReviewReasons: GetProductReviewReasonsUseCase,
    private val submitProductReview: SubmitProductReviewUseCase,
) : StateHandler<ProductReviewScreenState, ProductReviewSideEffect>(ProductReviewScreenState.initial),
    EventHandler<ProductReviewViewEvent> {

    /**
     * The id and name are stored at once, so they are already set when the reasons arrive later.
     */
    private fun init(productId: String, productName: String) {
        updateState(
            state.value.copy(
                productId = productId,
                productName = productName,
            )
        )

        scope.launch {
            val reasons = getProductReviewReasons()
            // This reads state.value when the reasons come back, so content or ratings edited
            // meanwhile are kept. The submit flag is not recomputed here.
            updateState(
                state.value.copy(
                    isLoading = false,
                    reasons = reasons.map {
                        // Every loaded reason starts unselected.
                        DisplayableProductReviewReason(it, false)
                    }
                )
            )
        }
    }

    /**
     * Rebuilds the list and flips only the entry at index. For example, [A off, B on] with index 0
     * becomes [A on, B on]. An index out of range leaves the list unchanged but still revalidates.
     */
    private fun onReasonTapped(index: Int) {
        val currentState = state.value.reasons
        val updatedState = mutableListOf<DisplayableProductReviewReason>()
        for (i in currentState.indices) {
            val oldValue = currentState[i]
            val newValue =
                if (index == i) {
                    oldValue.copy(isSelected = !oldValue.isSelected)
                } else {
                    oldValue
                }
            updatedState.add(newValue)
        }

        updateStateWithValidation(
            state.value.copy(
                reasons = updatedState
            )
        )
    }

    private fun onContentChanged(content: String) {
        updateStateWithValidation(
            state.value.copy(
                content = content
            )
        )
    }

    private fun onProductRatingChanged(rating: Int) {
        updateStateWithValidation(
            state.value.copy(
                productRating = rating
            )
        )
    }

    private fun onPriceRatingChanged(rating: Int) {
        updateStateWithValidation(
            state.value.copy(
                priceRating = rating
            )
        )
    }

    /**
     * Disabling first keeps a second tap from starting another submission while this one runs.
     */
    private fun onSubmitClicked() {
        updateState(
            state.value.copy(
                isSubmitButtonEnabled = false
            )
        )
        scope.launch {
            try {
                // The values are read from state.value at send time, and only the texts of
                // selected reasons are included.
                submitProductReview(
                    state.value.productId,
                    state.value.content,
                    state.value.reasons.filter { it.isSelected }
                        .map { it.text },
                    state.value.productRating,
                    state.value.priceRating
                )
            } catch (e: Exception) {
                // Revalidating the unchanged state turns the button back on whenever the form
                // still has any input, so the user can retry.
                updateStateWithValidation(state.value)
                tryEmitEffect(ProductReviewSideEffect.Error)
                return@launch
            }

            try {
                // If emitting GoBack throws, the user gets Error instead.
                emitEffect(ProductReviewSideEffect.GoBack)
            } catch (e: Exception) {
                tryEmitEffect(ProductReviewSideEffect.Error)
            }
        }
    }

    private fun onBackButtonClicked() {
        tryEmitEffect(ProductReviewSideEffect.GoBack)
    }

    private fun updateStateWithValidation(newState: ProductReviewScreenState) {
        updateState(newState.copy(
            isSubmitButtonEnabled = canSubmit(newState)
        ))
    }
    /**
     * Any single input is enough. For example, no reasons, empty content and priceRating 0 with
     * productRating 3 gives true, while all of them unset gives false.
     */
    private fun canSubmit(newState: ProductReviewScreenState) = newState.run {
        reasons.any { it.isSelected } || content.isNotEmpty() || productRating > 0 || priceRating > 0
    }
    override fun onEvent(event: ProductReviewViewEvent) {
        when (event) {
            is ProductReviewViewEvent.Init -> init(event.productId, event.productName)
            is ProductReviewViewEvent.ReasonTapped -> onReasonTapped(event.index)
            is ProductReviewViewEvent.ContentChanged -> onContentChanged(event.content)
            is ProductReviewViewEvent.ProductRatingChanged -> onProductRatingChanged(event.rating)
            is ProductReviewViewEvent.PriceRatingChanged -> onPriceRatingChanged(event.rating)
            ProductReviewViewEvent.SubmitClicked -> onSubmitClicked()
            ProductReviewViewEvent.BackButtonClicked -> onBackButtonClicked()
        }
    }
}
