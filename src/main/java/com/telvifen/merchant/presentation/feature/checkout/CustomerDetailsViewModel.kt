/*
 * Runs the checkout customer details form. An Init event loads the saved details and the province
 * list through the delegate. Each field edit event rewrites one property of the CustomerDetails
 * held in state, and SaveClicked sends the current values to the use case. State changes always go
 * through updateState with copies of state.value, and outcomes reach the screen as side effects: a
 * GoBack or a toast carrying a CustomerDetailsScreenError. Init must deliver details before edits
 * take effect or saving can work.
 */
package com.telvifen.merchant.presentation.feature.checkout

import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.threadLocal
import com.telvifen.checkout.domain.CustomerDetailsUseCase
import com.telvifen.checkout.domain.InvalidPhoneNumber2Error
import com.telvifen.checkout.domain.InvalidPhoneNumberError
import com.telvifen.checkout.domain.MissingAddressError
import com.telvifen.checkout.domain.MissingFullNameError
import com.telvifen.checkout.domain.MissingPhoneNumberError
import com.telvifen.checkout.domain.MissingProvinceError
import com.telvifen.circuit.EventHandler
import com.telvifen.merchant.presentation.base.ReaktiveViewModel
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.tracking.AppTracker

/**
 * The use case does the saving, the delegate does the loading, and the tracker receives stream
 * errors through subscribeWithErrorTracking.
 */
class CustomerDetailsViewModel constructor(
    private val customerDetailsUseCase: CustomerDetailsUseCase,
    private val trackingManager: AppTracker,
    private val customerDetailsViewModelDelegate: CustomerDetailsViewModelDelegate
) : ReaktiveViewModel<CustomerDetailsScreenState,
        CustomerDetailsSideEffect>(CustomerDetailsScreenState()),
    EventHandler<CustomerDetailsViewEvent> {

    /**
     * The load runs on ioScheduler and is observed on mainScheduler, so updateState and
     * tryEmitEffect are called on the main thread. Any failure, whether from the details or the
     * province lookup, ends in the generic ThereWasAnError toast and leaves state unchanged.
     */
    private fun init() {
        // The onSuccess copy passes provinces, details and false by position, so they fill the
        // first three properties of CustomerDetailsScreenState in declaration order. Reordering
        // those properties would silently change what this sets.
        addToDisposables(
            customerDetailsViewModelDelegate.init()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .threadLocal()
                .subscribeWithErrorTracking(
                    trackingManager,
                    onSuccess = {
                        val provinces = it.second
                        val customerDetails = it.first
                        updateState(
                            state.value.copy(provinces, customerDetails, false)
                        )
                    },
                    onError = {
                        tryEmitEffect(CustomerDetailsSideEffect.DisplayToast(CustomerDetailsScreenError.ThereWasAnError))
                    }
                )
        )
    }

    /**
     * Validation happens in the use case, not here. This only forwards the current field values
     * and turns the outcome into a side effect.
     */
    private fun saveCustomerDetails() {
        // Throws IllegalArgumentException straight out of onEvent, without reaching onError, when
        // Save is clicked before Init has filled customerDetails.
        val customerDetails = requireNotNull(state.value.customerDetails)
        // Unlike init, no schedulers are applied here, so the callbacks run on whatever thread the
        // use case's stream signals on. Each domain validation error maps to its own screen error;
        // for example, MissingProvinceError becomes MissingProvince. Any other throwable becomes
        // ThereWasAnError.
        addToDisposables(
            customerDetailsUseCase.saveCustomerDetails(
                fullName = customerDetails.fullName,
                phoneNumber = customerDetails.phoneNumber,
                phoneNumber2 = customerDetails.phoneNumber2,
                province = customerDetails.province,
                address = customerDetails.address,
                notes = customerDetails.notes
            ).subscribeWithErrorTracking(
                trackingManager,
                onComplete = {
                    tryEmitEffect(CustomerDetailsSideEffect.GoBack)
                },
                onError = {
                    val error: CustomerDetailsScreenError = when (it) {
                        is InvalidPhoneNumberError -> CustomerDetailsScreenError.InvalidPhoneNumber
                        is InvalidPhoneNumber2Error -> CustomerDetailsScreenError.InvalidPhoneNumber2
                        is MissingAddressError -> CustomerDetailsScreenError.MissingAddress
                        is MissingFullNameError -> CustomerDetailsScreenError.MissingName
                        is MissingProvinceError -> CustomerDetailsScreenError.MissingProvince
                        is MissingPhoneNumberError -> CustomerDetailsScreenError.MissingPhoneNumber
                        else -> CustomerDetailsScreenError.ThereWasAnError
                    }
                    tryEmitEffect(CustomerDetailsSideEffect.DisplayToast(error))
                }
            )
        )
    }

    /**
     * Every edit event replaces exactly one field and leaves the rest of the details and the
     * province list untouched.
     */
    override fun onEvent(event: CustomerDetailsViewEvent) {
        when (event) {
            is CustomerDetailsViewEvent.Init -> init()
            is CustomerDetailsViewEvent.AddressUpdated -> {
                // The safe-call copy keeps a null customerDetails null, so an edit that arrives
                // before Init has succeeded is dropped rather than producing partial details.
                updateState(
                    state.value.copy(
                        customerDetails = state.value.customerDetails?.copy(
                            address = event.address
                        )
                    )
                )
            }
            is CustomerDetailsViewEvent.AlternatePhoneNumberUpdated -> {
                // The alternate number is stored in phoneNumber2, which the use case checks
                // separately and reports as InvalidPhoneNumber2Error.
                updateState(
                    state.value.copy(
                        customerDetails = state.value.customerDetails?.copy(
                            phoneNumber2 = event.phoneNumber
                        )
                    )
                )
            }
            is CustomerDetailsViewEvent.ProvinceUpdated -> {
                // This replaces the whole nested CustomerDetails.Province value, including its
                // Price, not just a displayed name.
                updateState(
                    state.value.copy(
                        customerDetails = state.value.customerDetails?.copy(
                            province = event.province
                        )
                    )
                )
            }
            is CustomerDetailsViewEvent.FullNameUpdated -> {
                updateState(
                    state.value.copy(
                        customerDetails = state.value.customerDetails?.copy(
                            fullName = event.name
                        )
                    )
                )
            }
            is CustomerDetailsViewEvent.NotesUpdated -> {
                updateState(
                    state.value.copy(
                        customerDetails = state.value.customerDetails?.copy(
                            notes = event.notes
                        )
                    )
                )
            }
            is CustomerDetailsViewEvent.PhoneNumberUpdated -> {
                updateState(
                    state.value.copy(
                        customerDetails = state.value.customerDetails?.copy(
                            phoneNumber = event.phoneNumber
                        )
                    )
                )
            }
            is CustomerDetailsViewEvent.SaveClicked -> saveCustomerDetails()
        }
    }
}
