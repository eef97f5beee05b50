/*
 * Manages the wallet screen's state and side effects through ReaktiveViewModel. init checks the
 * wallet auth state, the market status and the delivery-rate battery. retrieveWalletInformation
 * loads the wallets and starts history paging for each wallet currency. Transaction and withdrawal
 * history are paged separately per currency by PaginationHandlerV2 instances held in two maps. A
 * handler is replaced and restarted when the date range, a filter or the selected country changes.
 * A page result is written into state only if its currency is still the selected one. UI-level
 * results such as opening or closing bottom sheets, toasts and navigation are emitted as
 * WalletSideEffect values through tryEmitEffect.
 */
package com.telvifen.merchant.wallet.feature

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.zip
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.telvifen.authentication.WalletAuthRepository
import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP
import com.telvifen.merchant.auth.domain.interactor.IsUserFullyVerifiedUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.presentation.PaginationHandlerV2
import com.telvifen.merchant.presentation.base.ReaktiveViewModel
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.domain.model.AuthWallet
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.Status
import com.telvifen.merchant.wallet.domain.model.TransactionType
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType
import com.telvifen.merchant.wallet.domain.model.WithdrawalRequest
import com.telvifen.merchant.wallet.feature.adapter.GetDeliveryRateUseCaseAdapter
import com.telvifen.merchant.wallet.feature.tracking.trackBatteryView
import com.telvifen.merchant.wallet.feature.tracking.trackBatteryViewError
import com.telvifen.merchant.wallet.feature.tracking.trackTransactionsTabClicked
import com.telvifen.merchant.wallet.feature.tracking.trackWalletScreenView
import com.telvifen.merchant.wallet.feature.tracking.trackWithdrawalsTabClicked
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

private const val PAGINATION_SIZE = 20

/**
 * Every state change is made by copying state.value and passing the copy to updateState. Callbacks
 * that read state.value therefore see whatever the latest copy holds when they run, not the state
 * as it was when the request was made.
 */
@Deprecated(message = "Use WalletPresenter instead")
class WalletViewModelV2(
    private val walletRepository: WalletRepository,
    private val walletAuthRepository: WalletAuthRepository,
    private val trackingManager: AppTracker,
    private val userRepository: UserRepository,
    private val featureManager: FeatureManager,
    private val isUserFullyVerified: IsUserFullyVerifiedUseCase,
    private val getDeliveryRate: GetDeliveryRateUseCaseAdapter,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    internal val getMarketStatus: GetMarketStatusUseCase,
) : ReaktiveViewModel<WalletScreenState, WalletSideEffect>(
        initialState = WalletScreenState.Initial,
    ) {
    /**
     * One withdrawal handler per currency. Assigning a new handler for a currency drops the old
     * one from the map. Requests already started on the old handler still complete and may still
     * write its items into state if that currency is still selected.
     */
    private val withdrawalPaginationHandlers:
        MutableMap<Currency, PaginationHandlerV2<WithdrawalPaginatorInput, PaymentHistory>> =
        mutableMapOf()
    /**
     * Same per-currency scheme as the withdrawal map. retrieveNextTransactionHistory does nothing
     * for a currency with no entry here.
     */
    private val transactionPaginationHandlers
            : MutableMap<Currency, PaginationHandlerV2<WalletTransactionsPaginatorInput,
            DisplayableWalletTransaction>> =
        mutableMapOf()

    /**
     * Looks up the market status for the selected country and stores its disabled flag and message
     * in state. asSingleOrError turns an empty country Maybe into an error. No onError is given,
     * so a failure is only tracked and the market fields keep their previous values.
     */
    private fun checkIfMarketIsEnabled() {
        addToDisposables(
            getSelectedCountry()
                .asSingleOrError()
                .flatMap { country ->
                    singleFromCoroutine { getMarketStatus(country) }
                }.subscribeWithErrorTracking(
                    trackingManager = trackingManager,
                    onSuccess = { marketStatus ->
                        updateState(
                            state.value.copy(
                                isMarketDisabled = marketStatus.isMarketDisabled,
                                marketDisabledMessage = marketStatus.message,
                            ),
                        )
                    },
                ),
        )
    }

    /**
     * Delivers the verification result to onResult on the main scheduler. On failure onResult is
     * never called, so the caller's continuation simply does not run.
     */
    private fun checkUserVerification(onResult: (Boolean) -> Unit) {
        addToDisposables(
            singleFromCoroutine { isUserFullyVerified() }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager = trackingManager,
                    onSuccess = onResult,
                ),
        )
    }

    /**
     * Reads the current user, then asks walletAuthRepository whether the wallet is authenticated
     * for that user's tagerId. On error, isAuthenticated becomes null, which is distinct from
     * false. On success, the feature flag picks both the initial tab and whether the Transactions
     * tab is shown.
     */
    private fun checkWalletAuthState() {
        addToDisposables(
            userRepository
                .getUser()
                .flatMap {
                    walletAuthRepository.checkAuthWalletState(it.tagerId.toString())
                }.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager = trackingManager,
                    onError = {
                        updateState(
                            state.value.copy(
                                showErrorState = true,
                                isAuthenticated = null,
                            ),
                        )
                    },
                    onSuccess = { isAuthenticated ->
                        updateState(
                            state.value.copy(
                                showErrorState = false,
                                isAuthenticated = isAuthenticated,
                                selectedTab =
                                    if (featureManager.isWalletTransactionHistoryEnabled()) {
                                        WalletTab.Transactions
                                    } else {
                                        WalletTab.Withdrawals
                                    },
                                showTransactionsTab = featureManager.isWalletTransactionHistoryEnabled(),
                            ),
                        )
                    },
                ),
        )
    }

    /**
     * Maps the UI filter to the domain type. All becomes null, so no transaction type is sent to
     * the paginator.
     */
    private fun getSelectedTransactionType(): TransactionType? =
        when (state.value.selectedTransactionType) {
            FilterableTransactionType.Positive -> TransactionType.Positive
            FilterableTransactionType.Negative -> TransactionType.Negative
            FilterableTransactionType.All -> null
        }

    /**
     * Loads the delivery rate together with the selected country; zip waits for both results. A
     * null rate or any error both produce DeliveryRateBatteryState.Empty, and an error is
     * additionally tracked with trackBatteryViewError. A non-null rate produces Content, holding
     * the rate formatted with withPercentage, its plain toString form, the country and false.
     */
    private fun loadDRBattery() {
        addToDisposables(
            zip(getDeliveryRate(), getSelectedCountry().asSingleOrError()) { deliveryRate, country ->
                deliveryRate to country
            }.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager = trackingManager,
                    onError = {
                        trackBatteryViewError(trackingManager)
                        updateState(
                            state.value.copy(
                                deliveryRateBatteryState = DeliveryRateBatteryState.Empty,
                            ),
                        )
                    },
                    onSuccess = { (deliveryRate, country) ->
                        trackBatteryView(
                            trackingManager = trackingManager,
                            value = deliveryRate,
                            country = country,
                        )
                        when (deliveryRate) {
                            null -> updateState(state.value.copy(deliveryRateBatteryState = DeliveryRateBatteryState.Empty))
                            else ->
                                updateState(
                                    state.value.copy(
                                        deliveryRateBatteryState =
                                            DeliveryRateBatteryState.Content(
                                                deliveryRate.withPercentage(),
                                                deliveryRate.toString(),
                                                country,
                                                false,
                                            ),
                                    ),
                                )
                        }
                    },
                ),
        )
    }

    /**
     * Replaces the currency's transaction handler with a fresh, started one, then fetches the page
     * that the new handler's info() reports. The fetch uses the current date range and type
     * filter.
     */
    private fun resetTransactionPaginationHandlerForCurrency(currency: Currency) {
        val transactionPaginationHandler = PaginationHandlerV2(WalletTransactionsPaginator(walletRepository), 20)
        transactionPaginationHandlers[currency] = transactionPaginationHandler
        transactionPaginationHandler.start()
        retrieveNextTransactionHistory(currency)
    }

    /**
     * Withdrawal counterpart of the method above. It fetches with the applied status filter rather
     * than the pending one.
     */
    private fun resetWithdrawalPaginationHandlerForCurrency(currency: Currency) {
        val withdrawalHistoryPaginationHandler = PaginationHandlerV2(WalletWithdrawalPaginator(walletRepository), 20)
        withdrawalPaginationHandlers[currency] = withdrawalHistoryPaginationHandler
        withdrawalHistoryPaginationHandler.start()
        retrieveNextWithdrawalHistory(currency)
    }

    /**
     * Clears the wallets and marks the user as not authenticated along with showing the error
     * state.
     */
    private fun showErrorState() {
        updateState(
            state.value.copy(
                showErrorState = true,
                isAuthenticated = false,
                wallets = null,
            ),
        )
    }

    /**
     * Stores the new date range, then rebuilds the lists from page 1. The transaction list is
     * rebuilt only when transaction history is enabled; the withdrawal list is rebuilt every time.
     * State must be updated first because both rebuild methods read the dates from state.value.
     */
    private fun updatePaginationHandlers(
        startDate: DateTime,
        endDate: DateTime,
    ) {
        updateState(
            state.value.copy(
                startDate = startDate,
                endDate = endDate,
                selectedTransactionType = state.value.selectedTransactionType,
            ),
        )

        if (featureManager.isWalletTransactionHistoryEnabled()) {
            updateTransactionPaginationHandler()
        }

        updateWithdrawalPaginationHandler()
    }

    /**
     * Builds a fresh handler for the selected currency and requests page 1 explicitly instead of
     * asking the handler for its next page. The end bound is the day after the chosen end date,
     * truncated to its start. For example, an end date of day D at 15:00 becomes D+1 at 00:00, so
     * all of day D falls inside the range.
     */
    private fun updateTransactionPaginationHandler() {
        val selectedCurrency = state.value.selectedWalletCountry.currency
        val paginatorInput =
            WalletTransactionsPaginatorInput(
                page = 1,
                pageSize = 20,
                startDate = state.value.startDate.startOfDay,
                endDate = (state.value.endDate + TimeSpan.fromDays(1)).startOfDay,
                transactionType = getSelectedTransactionType(),
                currency = selectedCurrency,
            )
        // The handler is put into the map before paginating. Later next-page calls for this
        // currency therefore continue from this handler.
        val transactionsPaginationHandler = PaginationHandlerV2(WalletTransactionsPaginator(walletRepository), 20)
        transactionPaginationHandlers[selectedCurrency] = transactionsPaginationHandler
        transactionsPaginationHandler.start()
        addToDisposables(
            transactionsPaginationHandler
                .paginate(paginatorInput)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager = trackingManager,
                    onSuccess = {
                        if (state.value.selectedWalletCountry.currency == selectedCurrency) {
                            // Skips the update if the user switched wallet country while the page
                            // was loading. Without this check, another currency's items would
                            // replace the visible list.
                            updateState(
                                state.value.copy(
                                    walletTransactions = transactionsPaginationHandler.items(),
                                ),
                            )
                        }
                    },
                ),
        )
    }

    /**
     * Withdrawal counterpart of updateTransactionPaginationHandler. It filters by
     * appliedWithdrawalStatuses, so pending toggles that were never applied are not used.
     */
    private fun updateWithdrawalPaginationHandler() {
        val selectedCurrency = state.value.selectedWalletCountry.currency
        val paginatorInput =
            WithdrawalPaginatorInput(
                page = 1,
                pageSize = 20,
                startDate = state.value.startDate.startOfDay,
                endDate = (state.value.endDate + TimeSpan.fromDays(1)).startOfDay,
                withdrawalsStatuses = state.value.appliedWithdrawalStatuses,
                currency = selectedCurrency,
            )
        val withdrawalHistoryPaginationHandler = PaginationHandlerV2(WalletWithdrawalPaginator(walletRepository), 20)
        withdrawalPaginationHandlers[selectedCurrency] = withdrawalHistoryPaginationHandler
        withdrawalHistoryPaginationHandler.start()
        addToDisposables(
            withdrawalHistoryPaginationHandler
                .paginate(paginatorInput)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager = trackingManager,
                    onSuccess = {
                        if (state.value.selectedWalletCountry.currency == selectedCurrency) {
                            updateState(
                                state.value.copy(
                                    withdrawalRequests = withdrawalHistoryPaginationHandler.items(),
                                ),
                            )
                        }
                    },
                ),
        )
    }

    /**
     * Commits the pending transaction type. selectedTransactionType is already in state, so this
     * only reloads from page 1 and closes the sheet.
     */
    fun applyTransactionTypeFilter() {
        updateTransactionPaginationHandler()
        tryEmitEffect(WalletSideEffect.CloseBottomSheet)
    }

    /**
     * Copies the pending statuses into the applied ones before reloading. hasAppliedFilters is
     * true only for a proper, non-empty subset. For example, with 4 filterable statuses, choosing
     * 2 gives true, while choosing 0 or all 4 gives false.
     */
    fun applyWithdrawalStatusFilter() {
        val statuses = state.value.selectedWithdrawalStatuses
        updateState(
            state.value.copy(
                appliedWithdrawalStatuses = statuses,
                hasAppliedFilters =
                    statuses.isNotEmpty() && statuses.size != state.value.filterableWithdrawalStatuses.size,
            ),
        )
        // This must run after the state update above, because the paginator input reads
        // appliedWithdrawalStatuses from state.
        updateWithdrawalPaginationHandler()
        tryEmitEffect(WalletSideEffect.CloseBottomSheet)
    }

    /**
     * Sends the password, then marks the wallet as authenticated in walletAuthRepository.
     * isAuthenticated becomes true only when both steps complete; a failure in either step shows
     * the error state instead.
     */
    fun authWallet(password: String) {
        addToDisposables(
            walletRepository
                .authWallet(
                    AuthWallet(
                        password = password,
                    ),
                ).andThen(walletAuthRepository.setIsAuthenticated())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager = trackingManager,
                    onError = {
                        updateState(
                            state.value.copy(
                                showErrorState = true,
                                isAuthenticated = false,
                            ),
                        )
                    },
                    onComplete = {
                        updateState(
                            state.value.copy(
                                showErrorState = false,
                                isAuthenticated = true,
                            ),
                        )
                    },
                ),
        )
    }

    /**
     * Converts the whole-number amount to Double for WithdrawalRequest. The currency defaults to
     * EGP when the caller gives none.
     */
    fun createPaymentRequest(
        amount: Int,
        paymentMethod: WalletPaymentType,
        phoneNumber: String,
        currency: Currency = EGP,
    ) {
        // onSubscribe shows progress and clears the previous success, error and verification
        // flags. On completion, the bottom sheet is closed and the wallets are reloaded, which
        // also recreates every currency's history handlers.
        addToDisposables(
            completableFromCoroutine {
                walletRepository.requestWithdrawal(
                    WithdrawalRequest(
                        amount = amount.toDouble(),
                        paymentMethodType = paymentMethod,
                        currency = currency,
                        walletOrInstaPayPhoneNumber = phoneNumber,
                    ),
                )
            }.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager = trackingManager,
                    onSubscribe = {
                        updateState(
                            state.value.copy(
                                isPaymentRequestInProgress = true,
                                showPaymentRequestError = false,
                                showPaymentRequestSuccess = false,
                                isCheckingVerification = false,
                            ),
                        )
                    },
                    onError = {
                        updateState(
                            state.value.copy(
                                isPaymentRequestInProgress = false,
                                showPaymentRequestError = true,
                                showPaymentRequestSuccess = false,
                            ),
                        )
                    },
                    onComplete = {
                        updateState(
                            state.value.copy(
                                isPaymentRequestInProgress = false,
                                showPaymentRequestError = false,
                                showPaymentRequestSuccess = true,
                            ),
                        )
                        tryEmitEffect(WalletSideEffect.CloseBottomSheet)
                        retrieveWalletInformation()
                    },
                ),
        )
    }

    /**
     * Each of the three checks subscribes independently, so their results can arrive and update
     * state in any order.
     */
    fun init() {
        trackWalletScreenView(trackingManager)
        checkWalletAuthState()
        checkIfMarketIsEnabled()
        loadDRBattery()
    }

    /**
     * Clears all detail selections and dialog flags. Resetting selectedWithdrawalStatuses to the
     * applied set discards status toggles made in the sheet but never applied.
     */
    fun onBottomSheetClosed() {
        updateState(
            state.value.copy(
                isCheckingVerification = false,
                selectedWithdrawalRequest = null,
                selectedWalletTransaction = null,
                isTransactionTypeFilterDialogShown = false,
                selectedWithdrawalStatuses = state.value.appliedWithdrawalStatuses,
                isWithdrawalStatusFilterDialogShown = false,
            ),
        )
    }

    /**
     * Keeps the current start date and reloads both lists with the new end date.
     */
    fun onEndDateSelected(date: DateTime) {
        updatePaginationHandlers(
            startDate = state.value.startDate,
            endDate = date,
        )
    }

    /**
     * Records the tab-specific tracking event before switching the selected tab. Changing tabs
     * loads no data.
     */
    fun onPageSelected(page: WalletTab) {
        when (page) {
            WalletTab.Transactions -> {
                trackTransactionsTabClicked(trackingManager)
            }

            WalletTab.Withdrawals -> {
                trackWithdrawalsTabClicked(trackingManager)
            }
        }
        updateState(
            state.value.copy(
                selectedTab = page,
            ),
        )
    }

    /**
     * Keeps the current end date and reloads both lists with the new start date.
     */
    fun onStartDateSelected(date: DateTime) {
        updatePaginationHandlers(
            startDate = date,
            endDate = state.value.endDate,
        )
    }

    /**
     * The dialog flag is set before OpenBottomSheet is emitted, so the sheet has its content in
     * state when it opens.
     */
    fun onTransactionTypeFilterTapped() {
        updateState(
            state.value.copy(isTransactionTypeFilterDialogShown = true),
        )
        tryEmitEffect(WalletSideEffect.OpenBottomSheet)
    }

    /**
     * Only updates the pending choice; nothing is reloaded until applyTransactionTypeFilter runs.
     */
    fun onTransactionTypeSelected(type: FilterableTransactionType) {
        updateState(
            state.value.copy(
                selectedTransactionType = type,
            ),
        )
    }

    /**
     * Selecting the country that is already selected does nothing. Otherwise, any items already
     * cached for the new currency are shown at once, every filter is cleared and the dates return
     * to their initial values.
     */
    fun onWalletCountrySelected(country: Country) {
        if (country == state.value.selectedWalletCountry) return

        updateState(
            state.value.copy(
                withdrawalRequests = withdrawalPaginationHandlers[country.currency]?.items() ?: emptyList(),
                walletTransactions = transactionPaginationHandlers[country.currency]?.items() ?: emptyList(),
                selectedWalletCountry = country,
                selectedTransactionType = FilterableTransactionType.All,
                selectedWithdrawalStatuses = emptyList(),
                appliedWithdrawalStatuses = emptyList(),
                hasAppliedFilters = false,
                startDate = WalletScreenState.Initial.startDate,
                endDate = WalletScreenState.Initial.endDate,
            ),
        )
        // The handlers are reset after the state update because their fetches read the just-reset
        // dates and filters from state. Their results then replace the cached items that were
        // shown above.
        resetTransactionPaginationHandlerForCurrency(country.currency)
        resetWithdrawalPaginationHandlerForCurrency(country.currency)
    }

    /**
     * Same ordering as onTransactionTypeFilterTapped, for the withdrawal status dialog.
     */
    fun onWithdrawalStatusFilterTapped() {
        updateState(
            state.value.copy(isWithdrawalStatusFilterDialogShown = true),
        )
        tryEmitEffect(WalletSideEffect.OpenBottomSheet)
    }

    /**
     * Toggles membership in the pending set. filterNot removes every occurrence of the status, and
     * the plus operator appends it at the end.
     */
    fun onWithdrawalStatusFilterToggled(status: Status) {
        val selectedStatuses = state.value.selectedWithdrawalStatuses

        val updatedStatuses =
            if (selectedStatuses.contains(status)) {
                selectedStatuses.filterNot { it == status }
            } else {
                selectedStatuses + status
            }

        updateState(
            state.value.copy(
                selectedWithdrawalStatuses = updatedStatuses,
            ),
        )
    }

    /**
     * Does nothing when transaction history is disabled or no handler exists for the currency.
     * Without a currency argument, it uses the selected wallet's currency. The page and page size
     * come from the handler's info(), so repeated calls walk forward through the pages.
     */
    fun retrieveNextTransactionHistory(currency: Currency? = null) {
        if (!featureManager.isWalletTransactionHistoryEnabled()) return
        val selectedCurrency = currency ?: state.value.selectedWalletCountry.currency
        transactionPaginationHandlers[selectedCurrency]?.let { transactionPaginationHandler ->
            val (page, pageSize) = transactionPaginationHandler.info()
            addToDisposables(
                transactionPaginationHandler
                    .paginate(
                        WalletTransactionsPaginatorInput(
                            page = page,
                            pageSize = pageSize,
                            startDate = state.value.startDate.startOfDay,
                            endDate = (state.value.endDate + TimeSpan.fromDays(1)).startOfDay,
                            transactionType = getSelectedTransactionType(),
                            currency = selectedCurrency,
                        ),
                    ).subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribeWithErrorTracking(
                        trackingManager = trackingManager,
                        onSuccess = {
                            if (state.value.selectedWalletCountry.currency == selectedCurrency) {
                                updateState(
                                    state.value.copy(
                                        walletTransactions = transactionPaginationHandler.items(),
                                    ),
                                )
                            }
                        },
                    ),
            )
        }
    }

    /**
     * Unlike the transaction method, this is not gated by the feature flag. The end bound
     * truncates to the start of the day first and then adds one day, which for end day D gives D+1
     * at 00:00.
     */
    fun retrieveNextWithdrawalHistory(currency: Currency? = null) {
        val selectedCurrency = currency ?: state.value.selectedWalletCountry.currency
        withdrawalPaginationHandlers[selectedCurrency]?.let { withdrawalHistoryPaginationHandler ->
            val (page, pageSize) = withdrawalHistoryPaginationHandler.info()
            addToDisposables(
                withdrawalHistoryPaginationHandler
                    .paginate(
                        WithdrawalPaginatorInput(
                            page = page,
                            pageSize = pageSize,
                            startDate = state.value.startDate.startOfDay,
                            endDate = state.value.endDate.startOfDay + TimeSpan.fromDays(1),
                            withdrawalsStatuses = state.value.appliedWithdrawalStatuses,
                            currency = selectedCurrency,
                        ),
                    ).subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribeWithErrorTracking(
                        trackingManager = trackingManager,
                        onSuccess = {
                            if (state.value.selectedWalletCountry.currency == selectedCurrency) {
                                updateState(
                                    state.value.copy(
                                        withdrawalRequests = withdrawalHistoryPaginationHandler.items(),
                                    ),
                                )
                            }
                        },
                    ),
            )
        }
    }

    /**
     * Loads the wallets and, for each wallet currency, creates fresh transaction and withdrawal
     * handlers and fetches their first pages. The wallets are written into state only after that
     * loop has run. If two wallets share a currency, the later handler replaces the earlier one in
     * the map.
     */
    fun retrieveWalletInformation() {
        scope.launch {
            try {
                // Bridges the Single into the coroutine without cancellation support
                val wallets =
                    suspendCoroutine { continuation ->
                        walletRepository.getWallets().subscribe(
                            onError = continuation::resumeWithException,
                            onSuccess = continuation::resume,
                        )
                    }
                // The currencies come from each wallet's country. They decide which map keys
                // exist, and therefore which currencies later next-page calls can serve.
                val walletCountriesCurrencies = wallets.map { it.country.currency }
                for (walletCurrency in walletCountriesCurrencies) {
                    val transactionPaginationHandler =
                        PaginationHandlerV2(WalletTransactionsPaginator(walletRepository), 20)
                    transactionPaginationHandlers[walletCurrency] = transactionPaginationHandler
                    transactionPaginationHandler.start()
                    retrieveNextTransactionHistory(walletCurrency)
                    val withdrawalHistoryPaginationHandler =
                        PaginationHandlerV2(WalletWithdrawalPaginator(walletRepository), 20)
                    withdrawalPaginationHandlers[walletCurrency] = withdrawalHistoryPaginationHandler
                    withdrawalHistoryPaginationHandler.start()
                    retrieveNextWithdrawalHistory(walletCurrency)
                }
                updateState(
                    state.value.copy(
                        showErrorState = false,
                        isAuthenticated = false,
                        wallets = wallets,
                    ),
                )
            } catch (error: Exception) {
                // Any exception, whether from getWallets or from the loop, is tracked and turns
                // the screen into its error state with the wallets cleared.
                trackError(trackingManager, error)
                showErrorState()
            }
        }
    }

    /**
     * Stores the selected transaction, then opens the bottom sheet to show it. onBottomSheetClosed
     * clears the selection again.
     */
    fun viewTransactionDetails(transaction: DisplayableWalletTransaction) {
        updateState(
            state.value.copy(selectedWalletTransaction = transaction),
        )
        tryEmitEffect(WalletSideEffect.OpenBottomSheet)
    }

    /**
     * Same pattern as viewTransactionDetails, for a withdrawal request.
     */
    fun viewWithdrawalRequestDetails(withdrawalRequest: PaymentHistory) {
        updateState(
            state.value.copy(selectedWithdrawalRequest = withdrawalRequest),
        )
        tryEmitEffect(WalletSideEffect.OpenBottomSheet)
    }

    /**
     * Checks the market for the selected country first. A disabled market only shows a toast
     * carrying the market message. Otherwise, isCheckingVerification is set and the user's
     * verification decides between opening the withdrawal screen and going to opt-in. This method
     * never clears isCheckingVerification; createPaymentRequest and onBottomSheetClosed do.
     */
    fun withdrawClick() {
        addToDisposables(
            singleFromCoroutine { getMarketStatus(state.value.selectedWalletCountry) }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager = trackingManager,
                    onSuccess = { marketStatus ->
                        if (marketStatus.isMarketDisabled) {
                            tryEmitEffect(WalletSideEffect.ShowMarketDisabledToast(marketStatus.message))
                        } else {
                            updateState(state.value.copy(isCheckingVerification = true))
                            checkUserVerification { isVerified ->
                                if (isVerified) {
                                    // The currency code is read from state when the verification
                                    // result arrives. If the user changed country meanwhile, the
                                    // code of the newly selected country is the one passed.
                                    tryEmitEffect(
                                        WalletSideEffect.OpenWithdrawalScreen(
                                            currencyCode = state.value.selectedWalletCountry.currency.iso4217Code,
                                        ),
                                    )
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
