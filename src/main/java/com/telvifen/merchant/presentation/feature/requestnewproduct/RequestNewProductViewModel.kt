/*
 * Lets a user ask for a new product to be added. On init it loads the categories to choose from,
 * and on submit it checks the input and sends the request. Both repository calls run on the io
 * scheduler, deliver results on the main scheduler and are handed to rx. Every result becomes a
 * new screen state, a copy of the current one with a few flags changed, so fields that are not
 * named keep their earlier values.
 */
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

/**
 * The tracker is passed to each subscribeWithErrorTracking call, so both the category load and the
 * submit share it.
 */
class RequestNewProductViewModel(
    private val productRequestRepository: ProductRequestRepository, private val trackingManager: AppTracker
) : BaseViewModelV2<RequestNewProductScreenState>() {


    /**
     * This method only ever clears showRequestingCategories and never sets it to true.
     */
    override fun init() {
        // Results arrive on the main scheduler, so state updates run there. A failure falls back
        // to an empty category list, so showRequestingCategories ends false on either outcome.
        rx(productRequestRepository.getNewProductCategories().subscribeOn(ioScheduler).observeOn(mainScheduler)
            .threadLocal().subscribeWithErrorTracking(onSuccess = {
                updateScreenState(
                    state.copy(
                        productCategories = it,
                        showRequestingCategories = false
                    )
                )
            }, onError = {
                updateScreenState(
                    state.copy(
                        productCategories = listOf(),
                        showRequestingCategories = false
                    )
                )
            }, tracking = trackingManager
            ))
    }

    /**
     * Only category and description are required, and term may be null. For example, a null term,
     * a chosen category and the description "needs stock" pass the check and are sent with the
     * term "".
     */
    fun sendNewProductRequest(term: String?, category: Category?, description: String) {
        // isBlank treats whitespace as empty, so a description of "   " is rejected just like "".
        if (category == null || description.isBlank()) {
            updateScreenState(
                state.copy(
                    showMissingDataError = true
                )
            )
            // No request is made and the loading and result flags are left as they were.
            // showMissingDataError stays true until a later valid submit clears it when it
            // subscribes.
            return
        }
        // A null term is sent as an empty string. onSubscribe clears a previous validation error
        // and shows loading before any result arrives. Both outcomes reset loading, and a failed
        // call sets showNewProductRequestFailure, which is kept apart from the input error flag.
        rx(
            productRequestRepository.submitNewProductRequest(
                term ?: "", category, description
            )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler).threadLocal().subscribeWithErrorTracking(
                    tracking = trackingManager,
                    onSubscribe = {
                        updateScreenState(
                            state.copy(
                                showRequestingNewProduct = true,
                                showMissingDataError = false
                            )
                        )
                    },
                    onError = {
                        updateScreenState(
                            state.copy(
                                showRequestingNewProduct = false,
                                showNewProductRequestFailure = true
                            )
                        )
                    },
                    onComplete = {
                        updateScreenState(
                            state.copy(
                                showRequestingNewProduct = false,
                                showNewProductRequestedSuccessfully = true
                            )
                        )
                    }
                )
        )
    }


}
