/*
 * Drives the old wallet screen by turning repository and use-case results into copies of
 * WalletScreenState and one-off WalletSideEffect events. Asynchronous work is built as Reaktive
 * chains that run on the IO scheduler, deliver on the main scheduler, and are registered with
 * addToDisposables. Every state change copies the current state.value, so only the named fields
 * change. init starts pagination at page 1 and launches the auth, market and delivery-rate checks.
 * Wallet and history loading, withdrawals and the battery panel are driven by the screen's later
 * calls.
 */
package com.telvifen.merchant.presentation.feature.wallet

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.maybe.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.zip
import com.telvifen.authentication.WalletAuthRepository
import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.auth.domain.interactor.IsUserFullyVerifiedUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.presentation.PaginationHandlerV2
import com.telvifen.merchant.presentation.base.ReaktiveViewModel
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.domain.model.AuthWallet
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType
import com.telvifen.merchant.wallet.domain.model.WithdrawalRequest
import com.telvifen.merchant.wallet.feature.DeliveryRateBatteryState
import com.telvifen.merchant.wallet.feature.WalletSideEffect
import com.telvifen.merchant.wallet.feature.adapter.GetDeliveryRateUseCaseAdapter
import com.telvifen.merchant.wallet.feature.tracking.trackBatteryClick
import com.telvifen.merchant.wallet.feature.tracking.trackBatteryView
import com.telvifen.merchant.wallet.feature.tracking.trackBatteryViewError
import com.telvifen.merchant.wallet.feature.withPercentage

/**
 * Deprecated: Only used for the old design
 */
@Deprecated("Only used for the old design")
internal class WalletViewModel constructor(
    private val walletRepository: WalletRepository,
    private val walletAuthRepository: WalletAuthRepository,
    private val trackingManager: AppTracker,
    private val userRepository: UserRepository,
    private val isUserFullyVerified: IsUserFullyVerifiedUseCase,
    private val getDeliveryRate: GetDeliveryRateUseCaseAdapter,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val paginationHandler: PaginationHandlerV2<WithdrawalPaginatorInputDeprecated, PaymentHistory>,
    private val getMarketStatus: GetMarketStatusUseCase,
) : ReaktiveViewModel<WalletScreenState, WalletSideEffect>(WalletScreenState.Initial) {

    /**
     * Zips the wallet list with one history page fetch and keeps only the wallets, because the
     * history is read from paginationHandler.items() afterwards. If either source fails, zip fails
     * and showErrorState runs. The filter makes an empty list end in onComplete rather than
     * onSuccess.
     */
    fun retrieveWalletInformation() {
        addToDisposables(
            zip(walletRepository.getWallets(), getWithdrawalHistory()) { wallets, _ -> wallets }
                .filter { wallets ->
                    wallets.isNotEmpty()
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    tracking = trackingManager,
                    onError = { showErrorState() },
                    onSuccess = { wallets ->
                        updateState(state.value.run {
                            // A successful load clears both the error and the authentication
                            // prompt, and copies the handler's accumulated history into the state.
                            copy(
                                showError = false,
                                showAuthentication = false,
                                wallets = wallets,
                                paymentHistory = paginationHandler.items(),
                            )
                        })
                    },
                    // No wallets: the filter completes without a value
                    onComplete = { updateState(state.value.run { copy(wallets = null) }) },
                ),
        )
    }

    /**
     * Uses an empty list rather than null, so the screen can tell a failed load (empty list) from
     * having no wallets (null, set in onComplete).
     */
    private fun showErrorState() {
        updateState(state.value.run { copy(showError = true, showAuthentication = false, wallets = emptyList()) })
    }

    /**
     * Requests the page that paginationHandler.info() currently reports, then shows every item the
     * handler holds, not just the new page. No onError is passed, so the state is not changed here
     * on failure.
     */
    fun retrieveNextWithdrawalHistory() {
        addToDisposables(
            getWithdrawalHistory()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    tracking = trackingManager,
                    onSuccess = {
                        updateState(state.value.run {
                            copy(
                                paymentHistory = paginationHandler.items(),
                            )
                        })
                    },
                ),
        )
    }

    /**
     * Pairs the delivery rate with the selected country. asSingleOrError turns a missing country
     * into an error, which sends the flow to onError and leaves the battery Empty, just as a
     * failed rate lookup does.
     */
    private fun loadDRBattery() {
        addToDisposables(
            zip(getDeliveryRate(), getSelectedCountry().asSingleOrError()) { deliveryRate, country -> deliveryRate to country }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    tracking = trackingManager,
                    onSuccess = { (deliveryRate, country) ->
                        trackingManager.trackBatteryView(deliveryRate, country)

                        val deliveryRateBatteryState = if (deliveryRate != null) {
                            // A non-null rate becomes bars through withPercentage plus its plain
                            // toString text, and the panel starts collapsed.
                            DeliveryRateBatteryState.Content(
                                batteryBars = withPercentage(deliveryRate),
                                percentage = deliveryRate.toString(),
                                country = country,
                                infoExpanded = false,
                            )
                        } else {
                            // A null rate gives the same Empty state as an error, but it is
                            // tracked as a view rather than as a view error.
                            DeliveryRateBatteryState.Empty
                        }
                        updateState(state.value.run {
                            copy(deliveryRateBatteryState = deliveryRateBatteryState)
                        })
                    },
                    onError = {
                        trackingManager.trackBatteryViewError()
                        updateState(state.value.run {
                            copy(
                                deliveryRateBatteryState = DeliveryRateBatteryState.Empty,
                            )
                        })
                    },
                ),
        )
    }

    /**
     * info() is read when this method is called, while the chain is being built, not when it is
     * subscribed. The page number and size are fixed at that moment.
     */
    private fun getWithdrawalHistory(): Single<List<PaymentHistory>> {
        val (pageNo, pageSize) = paginationHandler.info()
        return paginationHandler.paginate(WithdrawalPaginatorInputDeprecated(page = pageNo, pageSize = pageSize))
    }

    /**
     * Delivers the verification result on the main scheduler. On error only onSuccess is passed,
     * so onResult is never called, and withdrawClick then emits no effect.
     */
    private fun checkUserVerification(onResult: (Boolean) -> Unit) {
        addToDisposables(
            singleFromCoroutine {
                isUserFullyVerified()
            }.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(trackingManager, onSuccess = onResult),
        )
    }

    /**
     * Looks up the auth state using the current user's tagerId as a string. The Boolean from
     * checkAuthWalletState is written straight into showAuthentication.
     */
    private fun checkWalletAuthState() {
        addToDisposables(
            userRepository.user
                .flatMap { user ->
                    walletAuthRepository.checkAuthWalletState(user.tagerId.toString())
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    tracking = trackingManager,
                    onSuccess = { isAuthed ->
                        updateState(state.value.run {
                            copy(
                                showError = false,
                                showAuthentication = isAuthed,
                            )
                        })
                    },
                    onError = {
                        updateState(state.value.run {
                            // null marks the auth state as unknown, which differs from both true
                            // and false, and it comes together with the error flag.
                            copy(
                                showError = true,
                                showAuthentication = null,
                            )
                        })
                    },
                ),
        )
    }

    /**
     * Clears all three withdrawal flags, so no processing, success or failure view stays active.
     */
    fun paymentRequestAcknowledged() {
        updateState(state.value.run {
            copy(
                showWithdrawalRequestProcessing = false,
                showWithdrawalRequestSuccessful = false,
                showWithdrawalRequestFailed = false,
            )
        })
    }

    fun onWithdrawalPhoneNumberChange(phoneNumber: String) {
        // Validates against the Egypt phone regex whatever country is selected. Regex.matches
        // needs the whole input to match, not just a part of it.
        val isPhoneNumberValid = Egypt().phoneRegex.toRegex().matches(phoneNumber)
        updateState(state.value.run {
            copy(
                withdrawalRequestInput = WalletScreenState.WithdrawalRequestInput(phoneNumber, isPhoneNumberValid),
            )
        })
    }

    /**
     * andThen marks the session as authenticated only after authWallet completes. A failure in
     * either step keeps showAuthentication true so the prompt stays open and shows the error.
     */
    fun authWallet(password: String) {
        addToDisposables(
            walletRepository
                .authWallet(AuthWallet(password))
                .andThen(walletAuthRepository.setIsAuthenticated())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    tracking = trackingManager,
                    onComplete = { updateState(state.value.run { copy(showError = false, showAuthentication = false) }) },
                    onError = {
                        updateState(state.value.run {
                            copy(
                                showError = true,
                                showAuthentication = true,
                            )
                        })
                    },
                ),
        )
    }

    /**
     * The Int amount is sent as a Double, so 250 becomes 250.0. The currency defaults to EGP when
     * the caller gives none.
     */
    fun createPaymentRequest(
        amount: Int,
        paymentMethod: WalletPaymentType,
        phoneNumber: String,
        currency: Currency = EGP,
    ) {
        // The three flags move through processing, then success or failure, and at most one is
        // true at any time.
        addToDisposables(
            completableFromCoroutine {
                walletRepository.requestWithdrawal(
                    WithdrawalRequest(
                        amount = amount.toDouble(),
                        method = paymentMethod,
                        currency = currency,
                        phoneNumber = phoneNumber,
                    ),
                )
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    tracking = trackingManager,
                    onSubscribe = {
                        updateState(state.value.run {
                            // onSubscribe sets processing before the request runs. Any earlier
                            // success or failure result is cleared at the same time.
                            copy(
                                showWithdrawalRequestProcessing = true,
                                showWithdrawalRequestSuccessful = false,
                                showWithdrawalRequestFailed = false,
                            )
                        })
                    },
                    onError = {
                        updateState(state.value.run {
                            copy(
                                showWithdrawalRequestProcessing = false,
                                showWithdrawalRequestSuccessful = false,
                                showWithdrawalRequestFailed = true,
                            )
                        })
                    },
                    onComplete = {
                        updateState(state.value.run {
                            copy(
                                showWithdrawalRequestProcessing = false,
                                showWithdrawalRequestSuccessful = true,
                                showWithdrawalRequestFailed = false,
                            )
                        })
                    },
                ),
        )
    }

    fun expandDRBatteryDetails() {
        expandAndCollapseDRBatteryDetails(expanded = true)
    }

    fun collapseDRBatteryDetails() {
        expandAndCollapseDRBatteryDetails(expanded = false)
    }

    /**
     * Has no effect unless the battery panel is showing Content. In any other state nothing is
     * tracked and the state does not change.
     */
    private fun expandAndCollapseDRBatteryDetails(expanded: Boolean) {
        if (state.value.deliveryRateBatteryState is DeliveryRateBatteryState.Content) {
            trackingManager.trackBatteryClick(expanded)

            updateState(state.value.run {
                // The cast depends on the Content check above, which reads the same state.value on
                // the main thread.
                copy(
                    deliveryRateBatteryState = (deliveryRateBatteryState as DeliveryRateBatteryState.Content).copy(
                        infoExpanded = expanded,
                    ),
                )
            })
        }
    }

    /**
     * Pagination starts at page 1 before any history page is requested through
     * getWithdrawalHistory. The three loads that follow run on their own and each writes different
     * state fields.
     */
    fun init() {
        paginationHandler.start(startingPage = 1)
        checkWalletAuthState()
        checkIfMarketIsEnabled()
        loadDRBattery()
    }

    /**
     * Resolves the selected country first, then asks for its market status. If no country is
     * selected the chain errors, and because no onError is passed the market fields stay
     * unchanged.
     */
    private fun checkIfMarketIsEnabled() {
        addToDisposables(
            getSelectedCountry().asSingleOrError().flatMap { selectedCountry -> singleFromCoroutine { getMarketStatus.invoke(selectedCountry) } }.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribeWithErrorTracking(
                trackingManager,
                onSuccess = {
                    updateState(state.value.run {
                        copy(
                            showMarketDisabled = it.isMarketDisabled,
                            marketDisabledMessage = it.message,
                        )
                    })
                },
            ),
        )
    }

    /**
     * Checks the market for the country passed in, not the stored selection.
     */
    fun withdrawClick(country: Country) {
        addToDisposables(
            singleFromCoroutine { getMarketStatus.invoke(country) }.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribeWithErrorTracking(
                trackingManager,
                onSuccess = {
                    if (it.isMarketDisabled) {
                        // A disabled market only shows a toast with the server's message, and
                        // verification is skipped.
                        tryEmitEffect(WalletSideEffect.ShowMarketDisabledToast(marketDisabledMessage = it.message))
                    } else {
                        // Verification starts a second chain, so the resulting effect comes after
                        // both calls have succeeded.
                        checkUserVerification {
                            if (it) {
                                // The withdrawal screen receives the country's ISO 4217 currency
                                // code, for example EGP for Egypt.
                                tryEmitEffect(WalletSideEffect.OpenWithdrawalScreen(country.currency.iso4217Code))
                            } else {
                                tryEmitEffect(WalletSideEffect.GoToOptIn)
                            }
                        }
                    }
                },
            ),
        )
    }
}
