package com.telvifen.merchant.presentation.feature.requestnewproduct

import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.completable.threadLocal
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.threadLocal
import com.telvifen.merchant.presentation.base.BaseViewModelV2
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.product.domain.model.Category
import com.telvifen.productrequest.domain.ProductRequestRepository

class RequestNewProductViewModel(
    private val productRequestRepository: ProductRequestRepository, private val trackingManager: AppTracker
) : BaseViewModelV2<RequestNewProductScreenState>() {


    override fun init() {
        // Results arrive on the main scheduler, so state updates run there. A failure falls back
        // to an empty category list, so categoriesLoading ends false on either outcome.
        rx(productRequestRepository.getNewProductCategories().subscribeOn(ioScheduler).observeOn(mainScheduler)
            .threadLocal().subscribeWithErrorTracking(onSuccess = {
                updateScreenState(
                    state.copy(
                        categories = it,
                        categoriesLoading = false
                    )
                )
            }, onError = {
                updateScreenState(
                    state.copy(
                        categories = listOf(),
                        categoriesLoading = false
                    )
                )
            }, appTracker = trackingManager
            ))
    }

    fun sendNewProductRequest(term: String?, category: Category?, description: String) {
        // A missing category or a description that is empty or only whitespace flags an error, and
        // no request is sent. The term is optional.
        if (category == null || description.isBlank()) {
            updateScreenState(
                state.copy(
                    error = true
                )
            )
            return
        }
        // A null term is sent as an empty string. onSubscribe clears a previous validation error
        // and shows loading before any result arrives. Both outcomes reset loading, and a failed
        // call sets networkFailed, which is kept apart from the input error flag.
        rx(
            productRequestRepository.submitNewProductRequest(
                term ?: "", category, description
            )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler).threadLocal().subscribeWithErrorTracking(
                    appTracker = trackingManager,
                    onSubscribe = {
                        updateScreenState(
                            state.copy(
                                loading = true,
                                error = false
                            )
                        )
                    },
                    onError = {
                        updateScreenState(
                            state.copy(
                                loading = false,
                                networkFailed = true
                            )
                        )
                    },
                    onComplete = {
                        updateScreenState(
                            state.copy(
                                loading = false,
                                success = true
                            )
                        )
                    }
                )
        )
    }


}
