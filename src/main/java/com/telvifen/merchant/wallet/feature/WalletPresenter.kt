/*
 * Drives the wallet screen. View events arrive through onEvent, and each handler updates the
 * immutable WalletScreenState by copy and updateState; one-shot UI actions go out through
 * tryEmitEffect. Remote work runs in coroutines on scope, and Reaktive Singles and Completables
 * are bridged into them with suspendCoroutine. Transaction and withdrawal pages live in
 * per-currency PaginationHandlerV2 instances held in two maps. These are rebuilt whenever wallets
 * load, the wallet country changes, or a date or filter is applied, and their results reach state
 * only while their currency is still the selected one. The Init event starts the flow by checking
 * wallet authentication, market status and delivery rate.
 */
package com.telvifen.merchant.wallet.feature

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.subscribe
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days
import com.telvifen.authentication.WalletAuthRepository
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.auth.domain.interactor.IsUserFullyVerifiedUseCase
import com.telvifen.merchant.countries.domain.GetCurrentCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.presentation.PaginationHandlerV2
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.domain.model.AuthWallet
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.Status
import com.telvifen.merchant.wallet.domain.model.TransactionType
import com.telvifen.merchant.wallet.domain.model.Wallet
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType
import com.telvifen.merchant.wallet.domain.model.WithdrawalRequest
import com.telvifen.merchant.wallet.feature.adapter.GetDeliveryRateUseCaseAdapter
import com.telvifen.merchant.wallet.feature.tracking.trackBatteryView
import com.telvifen.merchant.wallet.feature.tracking.trackBatteryViewError
import com.telvifen.merchant.wallet.feature.tracking.trackTransactionsTabClicked
import com.telvifen.merchant.wallet.feature.tracking.trackWalletScreenView
import com.telvifen.merchant.wallet.feature.tracking.trackWithdrawalsTabClicked
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

private const val PAGINATION_SIZE = 20

/**
 * Starts from WalletScreenState.Initial and handles every WalletViewEvent; the injected
 * repositories and use cases supply the remote data it shows.
 */
internal class WalletPresenter(
    private val walletRepository: WalletRepository,
    private val walletAuthRepository: WalletAuthRepository,
    private val appTracker: AppTracker,
    private val userRepository: UserRepository,
    private val featureManager: FeatureManager,
    private val isUserFullyVerified: IsUserFullyVerifiedUseCase,
    private val getDeliveryRate: GetDeliveryRateUseCaseAdapter,
    private val getCurrentCountry: GetCurrentCountryUseCase,
    private val getMarketStatus: GetMarketStatusUseCase
) : StateHandler<WalletScreenState, WalletSideEffect>(
    initialState = WalletScreenState.Initial
),
    EventHandler<WalletViewEvent> {

    /**
     * Rebuilds the selected currency's transaction handler from page 1, using the
     * selectedTransactionType already stored by TypeSelect, then asks the view to close the sheet.
     */
    private fun applyTransactionTypeFilter() {
        updateTransactionPaginationHandler()
        tryEmitEffect(WalletSideEffect.CloseBottomSheet)
    }

    /**
     * Commits the statuses toggled in the sheet as the applied filter and reloads withdrawals from
     * page 1 with them.
     */
    private fun applyWithdrawalStatusFilter() {
        val appliedStatuses = state.value.selectedWithdrawalStatuses
        // The button is coloured only for a partial selection: with, say, 5 filterable statuses,
        // applying 2 colours it, while applying none or all 5 leaves it plain.
        updateState(state.value.run {
            copy(
                appliedWithdrawalStatuses = appliedStatuses,
                isWithdrawalStatusFilterButtonColoured = appliedStatuses.isNotEmpty() &&
                    appliedStatuses.size != filterableWithdrawalStatuses.size
            )
        })
        updateWithdrawalPaginationHandler()
        tryEmitEffect(WalletSideEffect.CloseBottomSheet)
    }

    /**
     * Sends the password and then marks the session authenticated; andThen subscribes to
     * setIsAuthenticated only after authWallet completes, so a rejected password never sets it.
     */
    private fun authWallet(password: String) {
        scope.launch {
            try {
                // Turns the Completable's completion or error into a normal return, or into a
                // thrown exception that the catch below handles.
                suspendCoroutine<Unit> { cont ->
                    walletRepository.authWallet(AuthWallet(password))
                        .andThen(walletAuthRepository.setIsAuthenticated())
                        .subscribe(
                            onComplete = {
                                cont.resume(Unit)
                            },
                            onError = {
                                cont.resumeWithException(it)
                            }
                        )
                }
                updateState(state.value.run { copy(showError = false, showAuthentication = false) })
            } catch (ex: Throwable) {
                // On failure the password prompt stays visible with the error shown, so the user
                // can try again.
                updateState(state.value.run { copy(showError = true, showAuthentication = true) })
            }
        }
    }

    /**
     * Stores the market flag and message for the country returned by getCurrentCountry, not for
     * the selected wallet country that onWithdrawClick checks.
     */
    private fun checkIfMarketIsEnabled() {
        scope.launch {
            val currentCountry = getCurrentCountry()
            val marketStatus = getMarketStatus(currentCountry)
            updateState(state.value.run { copy(showMarketDisabled = marketStatus.isMarketDisabled, marketDisabledMessage = marketStatus.message) })
        }
    }

    /**
     * Runs the verification use case in a coroutine, so onResult is called after this method has
     * already returned.
     */
    private fun checkUserVerification(onResult: (Boolean) -> Unit) {
        scope.launch { onResult(isUserFullyVerified()) }
    }

    /**
     * Fetches the user, then checks wallet authentication by the user's tagerId converted to a
     * string; the boolean result becomes showAuthentication as is.
     */
    private fun checkWalletAuthState() {
        scope.launch {
            try {
                val walletAuthState = suspendCoroutine<Boolean> { cont ->
                    userRepository.user
                        .flatMap {
                            walletAuthRepository.checkAuthWalletState(it.tagerId.toString())
                        }
                        .subscribe(
                            onSuccess = {
                                cont.resume(it)
                            },
                            onError = {
                                cont.resumeWithException(it)
                            }
                        )
                }
                // One feature flag decides both whether transaction history is enabled and which
                // tab opens first: Transactions when the flag is on, otherwise Withdrawals.
                val showTransactionHistory = featureManager.isWalletTransactionHistoryEnabled
                updateState(state.value.run {
                    copy(
                        showError = false,
                        showAuthentication = walletAuthState,
                        selectedTab = if (showTransactionHistory) WalletTab.Transactions else WalletTab.Withdrawals,
                        isTransactionHistoryEnabled = showTransactionHistory
                    )
                })
            } catch (ex: Throwable) {
                // On failure showAuthentication is set to null, a third value distinct from true
                // and false, alongside the error flag.
                updateState(state.value.run { copy(showError = true, showAuthentication = null) })
            }
        }
    }

    /**
     * Shows the processing state and hides the withdrawal sheet before the request starts. In
     * every branch exactly one of the three processing, success and failure flags is true.
     */
    private fun createPaymentRequest(
        amount: Int,
        paymentMethod: WalletPaymentType,
        phoneNumber: String,
        currency: Currency = EGP
    ) {
        updateState(state.value.run {
            copy(
                showWithdrawalRequestProcessing = true,
                showWithdrawalRequestSuccessful = false,
                showWithdrawalRequestFailed = false,
                isWithdrawalSheetDisplayed = false
            )
        })
        scope.launch {
            try {
                // The Int amount is sent as a Double; currency falls back to EGP only when a
                // caller omits it.
                walletRepository.requestWithdrawal(
                    withdrawalRequest = WithdrawalRequest(
                        amount = amount.toDouble(),
                        method = paymentMethod,
                        phoneNumber = phoneNumber,
                        currency = currency
                    )
                )
                updateState(state.value.run {
                    copy(
                        showWithdrawalRequestProcessing = false,
                        showWithdrawalRequestSuccessful = true,
                        showWithdrawalRequestFailed = false
                    )
                })
                tryEmitEffect(WalletSideEffect.CloseBottomSheet)
                // After success the wallets are reloaded, which also rebuilds every currency's
                // pagination handlers and refetches their first pages.
                retrieveWalletInformation()
            } catch (ex: Throwable) {
                updateState(state.value.run {
                    copy(
                        showWithdrawalRequestProcessing = false,
                        showWithdrawalRequestSuccessful = false,
                        showWithdrawalRequestFailed = true
                    )
                })
            }
        }
    }

    /**
     * Loads the delivery-rate percentage, which may be null, and the current country for the
     * battery widget.
     */
    private fun getNdrPercentageAndCountry() {
        scope.launch {
            try {
                val ndrPercentage = suspendCoroutine<Int?> { cont ->
                    getDeliveryRate().subscribe(
                        onSuccess = {
                            cont.resume(it)
                        },
                        onError = {
                            cont.resumeWithException(it)
                        }
                    )
                }
                val currentCountry = getCurrentCountry()
                // The view is tracked even when the percentage is null. Only a non-null value
                // replaces the battery state; a null leaves the previous battery state unchanged.
                appTracker.trackBatteryView(ndrPercentage, currentCountry)
                ndrPercentage?.let {
                    updateState(state.value.run {
                        copy(
                            deliveryRateBatteryState = DeliveryRateBatteryState.Content(
                                withPercentage(it),
                                it.toString(),
                                currentCountry,
                                false
                            )
                        )
                    })
                }
            } catch (ex: Throwable) {
                // An error from either lookup records a tracking error and resets the battery to
                // Empty.
                appTracker.trackBatteryViewError()
                updateState(state.value.run { copy(deliveryRateBatteryState = DeliveryRateBatteryState.Empty) })
            }
        }
    }

    /**
     * Fetches the next page for the given currency, or for the selected wallet's currency when
     * none is given, using the page and page size the handler reports through info(). Nothing
     * happens when transaction history is disabled or no handler exists for that currency.
     */
    private fun retrieveNextTransactionHistory(currency: Currency? = null) {
        if (!featureManager.isWalletTransactionHistoryEnabled) return
        scope.launch {
            val selectedCurrency = currency ?: state.value.selectedWalletCountry.currency
            val paginator = transactionPaginationHandlers[selectedCurrency] ?: return@launch
            val (page, pageSize) = paginator.info()
            // The end bound is the start of the day after endDate, so the whole selected end day
            // falls inside the range.
            val input = WalletTransactionsPaginatorInput(
                page,
                pageSize,
                selectedCurrency,
                state.value.startDate.startOfDay,
                (state.value.endDate + 1.days).startOfDay,
                getSelectedTransactionType()
            )
            suspendCoroutine<Unit> { cont ->
                paginator.paginate(input).subscribe(
                    onSuccess = {
                        cont.resume(Unit)
                    },
                    onError = {
                        cont.resumeWithException(it)
                    }
                )
            }
            // The page reaches state only if the user is still on the same currency. A response
            // for a wallet the user switched away from stays in its handler's items.
            if (state.value.selectedWalletCountry.currency == selectedCurrency) {
                updateState(state.value.run { copy(transactionHistory = paginator.items()) })
            }
        }
    }

    /**
     * Withdrawal counterpart of retrieveNextTransactionHistory: it has no feature-flag check and
     * filters by the applied statuses instead of a transaction type.
     */
    private fun retrieveNextWithdrawalHistory(currency: Currency? = null) {
        scope.launch {
            val selectedCurrency = currency ?: state.value.selectedWalletCountry.currency
            val paginator = withdrawalPaginationHandlers[selectedCurrency] ?: return@launch
            val (page, pageSize) = paginator.info()
            val input = WithdrawalPaginatorInput(
                page = page,
                pageSize = pageSize,
                currency = selectedCurrency,
                startDate = state.value.startDate.startOfDay,
                endDate = state.value.endDate.startOfDay + 1.days,
                statuses = state.value.appliedWithdrawalStatuses,
            )
            suspendCoroutine<Unit> { cont ->
                paginator.paginate(input).subscribe(
                    onSuccess = {
                        cont.resume(Unit)
                    },
                    onError = {
                        cont.resumeWithException(it)
                    }
                )
            }
            if (state.value.selectedWalletCountry.currency == selectedCurrency) {
                updateState(state.value.run { copy(paymentHistory = paginator.items()) })
            }
        }
    }

    /**
     * Loads all wallets. For each wallet currency it installs fresh transaction and withdrawal
     * handlers with a page size of 20, starts them and requests their first page.
     */
    private fun retrieveWalletInformation() {
        scope.launch {
            try {
                val wallets = suspendCoroutine<List<Wallet>> { cont ->
                    walletRepository.getWallets()
                        .subscribe(
                            onSuccess = { cont.resume(it) },
                            onError = {
                                cont.resumeWithException(it)
                            }
                        )
                }
                // If two wallets share a currency, the later handler overwrites the earlier one in
                // each map, so each currency keeps exactly one pair.
                val currencies = wallets.map { it.country.currency }
                currencies.forEach { currency ->
                    val transactionsHandler = PaginationHandlerV2(
                        WalletTransactionsPaginator(walletRepository),
                        20
                    )
                    transactionPaginationHandlers[currency] = transactionsHandler
                    transactionsHandler.start()
                    // Each retrieveNext call launches its own coroutine, so pages load
                    // concurrently and the wallet list below is stored without waiting for them.
                    retrieveNextTransactionHistory(currency)
                    val withdrawalsHandler = PaginationHandlerV2(
                        WalletWithdrawalPaginator(walletRepository),
                        20
                    )
                    withdrawalPaginationHandlers[currency] = withdrawalsHandler
                    withdrawalsHandler.start()
                    retrieveNextWithdrawalHistory(currency)
                }
                updateState(state.value.run { copy(showError = false, showAuthentication = false, wallets = wallets) })
            } catch (ex: Throwable) {
                // Any failure clears wallets to null, shows the error and hides the authentication
                // prompt.
                showErrorState()
            }
        }
    }

    private fun showErrorState() = updateState(state.value.run {
        copy(
            showError = true,
            showAuthentication = false,
            wallets = null
        )
    })

    /**
     * Stores the new dates, keeping from state whichever bound was not passed, then rebuilds the
     * selected currency's handlers from page 1. The transaction handler is rebuilt only while the
     * feature flag is on.
     */
    private fun updatePaginationHandlers(
        startDate: DateTime = state.value.startDate,
        endDate: DateTime = state.value.endDate
    ) {
        updateState(state.value.run {
            copy(
                startDate = startDate,
                endDate = endDate,
                selectedTransactionType = selectedTransactionType
            )
        })
        if (featureManager.isWalletTransactionHistoryEnabled) updateTransactionPaginationHandler()
        updateWithdrawalPaginationHandler()
    }

    /**
     * Replaces the selected currency's transaction handler and loads page 1 with the current dates
     * and type. The map entry is replaced before fetching, so later NextPageRequest events
     * continue from this handler.
     */
    private fun updateTransactionPaginationHandler() {
        scope.launch {
            // The currency is read once, so the request, the map key and the final check all use
            // the same value even if the user switches wallets meanwhile.
            val currency = state.value.selectedWalletCountry.currency

            val transactionsPaginatorInput = WalletTransactionsPaginatorInput(
                page = 1,
                pageSize = 20,
                currency = currency,
                startDate = state.value.startDate.startOfDay,
                endDate = (state.value.endDate + 1.days).startOfDay,
                type = getSelectedTransactionType()
            )
            val paginator = PaginationHandlerV2(
                WalletTransactionsPaginator(walletRepository),
                20
            )
            transactionPaginationHandlers[currency] = paginator
            paginator.start()
            suspendCoroutine<Unit> { cont ->
                paginator.paginate(transactionsPaginatorInput)
                    .subscribe(
                        onSuccess = {
                            cont.resume(Unit)
                        },
                        onError = {
                            cont.resumeWithException(it)
                        }
                    )
            }
            if (state.value.selectedWalletCountry.currency == currency) {
                updateState(state.value.run {
                    copy(transactionHistory = paginator.items())
                })
            }
        }
    }

    /**
     * Same flow for withdrawals, filtered by the applied statuses rather than the sheet's pending
     * selection.
     */
    private fun updateWithdrawalPaginationHandler() {
        scope.launch {
            val currentCurrency = state.value.selectedWalletCountry.currency

            val withdrawalsPaginatorInput = WithdrawalPaginatorInput(
                page = 1,
                pageSize = 20,
                currency = currentCurrency,
                startDate = state.value.startDate.startOfDay,
                endDate = (state.value.endDate + 1.days).startOfDay,
                statuses = state.value.appliedWithdrawalStatuses
            )
            val paginator = PaginationHandlerV2(
                WalletWithdrawalPaginator(walletRepository),
                20
            )
            withdrawalPaginationHandlers[currentCurrency] = paginator
            paginator.start()
            suspendCoroutine<Unit> { cont ->
                paginator.paginate(withdrawalsPaginatorInput)
                    .subscribe(
                        onSuccess = {
                            cont.resume(Unit)
                        },
                        onError = {
                            cont.resumeWithException(it)
                        }
                    )
            }
            if (state.value.selectedWalletCountry.currency == currentCurrency) {
                updateState(state.value.run {
                    copy(paymentHistory = paginator.items())
                })
            }
        }
    }

    /**
     * Stores the tapped transaction for the details sheet and asks the view to open it;
     * BottomSheetClose clears it again.
     */
    private fun viewTransactionDetails(transaction: DisplayableWalletTransaction) {
        updateState(state.value.run { copy(transactionDetails = transaction) })
        tryEmitEffect(WalletSideEffect.OpenBottomSheet)
    }

    /**
     * Stores the tapped withdrawal for the details sheet and asks the view to open it;
     * BottomSheetClose clears it again.
     */
    private fun viewWithdrawalRequestDetails(withdrawalRequest: PaymentHistory) {
        updateState(state.value.run { copy(withdrawalRequestDetails = withdrawalRequest) })
        tryEmitEffect(WalletSideEffect.OpenBottomSheet)
    }

    /**
     * Routes each view event to its handler; the Transactions and Withdrawals groups are
     * dispatched again by their own when blocks.
     */
    override fun onEvent(event: WalletViewEvent) {
        when (event) {
            WalletViewEvent.Init -> init()
            WalletViewEvent.BackClick -> tryEmitEffect(WalletSideEffect.GoBack)
            WalletViewEvent.WithdrawClick -> onWithdrawClick()
            is WalletViewEvent.WalletPasswordSubmit -> authWallet(event.password)
            WalletViewEvent.WalletInformationRetrieve -> retrieveWalletInformation()
            is WalletViewEvent.PaymentRequestCreate -> createPaymentRequest(
                event.amount,
                event.paymentMethod,
                event.phoneNumber,
                event.currency
            )

            is WalletViewEvent.WalletCountrySelect -> onWalletCountrySelected(event.country)
            WalletViewEvent.BottomSheetClose -> onBottomSheetClosed()
            is WalletViewEvent.TabSelect -> onTabSelected(event.tab)
            is WalletViewEvent.StartDateSelect -> onStartDateSelected(event.date)
            is WalletViewEvent.EndDateSelect -> onEndDateSelected(event.date)
            is WalletViewEvent.WithdrawalPhoneNumberChange -> onWithdrawalPhoneNumberChanged(event.phoneNumber)
            is WalletViewEvent.Withdrawals -> onWithdrawalTabEvent(event)
            is WalletViewEvent.Transactions -> onTransactionTabEvent(event)
        }
    }

    /**
     * Closing any sheet resets every sheet flag and both detail items. It also discards unapplied
     * status toggles by copying the applied statuses back into the selection.
     */
    private fun onBottomSheetClosed() {
        updateState(state.value.run {
            copy(
                isWithdrawalSheetDisplayed = false,
                transactionDetails = null,
                selectedWithdrawalStatuses = appliedWithdrawalStatuses,
                isTransactionTypeSheetOpen = false,
                isWithdrawalStatusSheetOpen = false,
                withdrawalRequestDetails = null,
            )
        })
    }

    /**
     * A date change reloads from page 1, keeping the other bound from state.
     */
    private fun onEndDateSelected(date: DateTime) =
        updatePaginationHandlers(endDate = date)

    private fun onStartDateSelected(date: DateTime) =
        updatePaginationHandlers(startDate = date)

    /**
     * Tracks a click for each of the two tabs, then stores the selection; the else branch adds no
     * tracking.
     */
    private fun onTabSelected(tab: WalletTab) {
        when (tab) {
            WalletTab.Transactions -> appTracker.trackTransactionsTabClicked()
            WalletTab.Withdrawals -> appTracker.trackWithdrawalsTabClicked()
            else -> {}
        }

        updateState(state.value.run { copy(selectedTab = tab) })
    }

    private fun onTransactionTabEvent(event: WalletViewEvent.Transactions) =
        when (event) {
            WalletViewEvent.Transactions.NextPageRequest -> retrieveNextTransactionHistory()
            is WalletViewEvent.Transactions.ItemClick -> viewTransactionDetails(event.transaction)
            WalletViewEvent.Transactions.TypeFilterApply -> applyTransactionTypeFilter()
            WalletViewEvent.Transactions.TypeFilterClick -> onTransactionTypeFilterClick()
            is WalletViewEvent.Transactions.TypeSelect -> onTransactionTypeSelected(event.type)
        }

    private fun onTransactionTypeFilterClick() {
        updateState(state.value.run { copy(isTransactionTypeSheetOpen = true) })
        tryEmitEffect(WalletSideEffect.OpenBottomSheet)
    }

    /**
     * Only records the choice; the list is reloaded with it when TypeFilterApply calls
     * applyTransactionTypeFilter.
     */
    private fun onTransactionTypeSelected(type: FilterableTransactionType) {
        updateState(state.value.run { copy(selectedTransactionType = type) })
    }

    /**
     * Selecting the already selected country does nothing. Otherwise it resets the type, dates and
     * status filters to their initial values and at once shows whatever the existing handlers for
     * that currency hold. It then replaces both handlers and fetches page 1 with the reset
     * filters.
     */
    private fun onWalletCountrySelected(country: Country) {
        if (country == state.value.selectedWalletCountry) return

        updateState(state.value.run {
            copy(
                selectedWalletCountry = country,
                selectedTransactionType = FilterableTransactionType.All,
                startDate = WalletScreenState.Initial.startDate,
                endDate = WalletScreenState.Initial.endDate,
                transactionHistory = transactionPaginationHandlers[country.currency]?.items() ?: emptyList(),
                paymentHistory = withdrawalPaginationHandlers[country.currency]?.items() ?: emptyList(),
                selectedWithdrawalStatuses = emptyList(),
                appliedWithdrawalStatuses = emptyList(),
                isWithdrawalStatusFilterButtonColoured = false
            )
        })

        // These run after the state update, so the fetches they launch read the new country and
        // the reset dates and filters.
        resetTransactionPaginationHandlerForCurrency(country.currency)
        resetWithdrawalPaginationHandlerForCurrency(country.currency)
    }

    /**
     * Checks market status for the selected wallet's country. A disabled market only shows a toast
     * with its message; otherwise the withdrawal sheet opens and user verification runs, with
     * WithdrawOptInCallback receiving the result.
     */
    private fun onWithdrawClick() {
        scope.launch {
            val currentCountry = state.value.selectedWalletCountry
            val marketStatus = getMarketStatus(currentCountry)

            if (marketStatus.isMarketDisabled) {
                tryEmitEffect(WalletSideEffect.ShowMarketDisabledToast(marketStatus.message))
            } else {
                updateState(state.value.run { copy(isWithdrawalSheetDisplayed = true) })
                checkUserVerification(WithdrawOptInCallback(this@WalletPresenter))
            }
        }
    }

    private fun onWithdrawalPhoneNumberChanged(phoneNumber: String) {
        // The number is validated against Egypt's phone pattern whatever wallet is selected, and
        // Regex.matches requires the whole input to match, not just part of it.
        val isValid = Regex(Egypt().phoneRegex).matches(phoneNumber)
        updateState(state.value.run {
            copy(
                withdrawalRequestInput = WalletScreenState.WithdrawalRequestInput(
                    phoneNumber = phoneNumber,
                    isPhoneNumberValid = isValid
                )
            )
        })
    }

    private fun onWithdrawalStatusFilterClick() {
        updateState(state.value.run { copy(isWithdrawalStatusSheetOpen = true) })
        tryEmitEffect(WalletSideEffect.OpenBottomSheet)
    }

    /**
     * Changes only the pending selection. A status already present is removed and any other is
     * appended, so toggling twice restores the list and no duplicates arise. The applied filter
     * changes only on StatusFilterApply.
     */
    private fun onWithdrawalStatusFilterToggled(status: Status) {
        val selectedStatuses = state.value.selectedWithdrawalStatuses
        val isIncluded = selectedStatuses.contains(status)
        updateState(state.value.run {
            val newStatuses = if (isIncluded) {
                selectedStatuses.filter { it != status }
            } else {
                selectedStatuses + status
            }
            copy(
                selectedWithdrawalStatuses = newStatuses
            )
        })
    }

    private fun onWithdrawalTabEvent(event: WalletViewEvent.Withdrawals) = when (event) {
        WalletViewEvent.Withdrawals.NextPageRequest -> retrieveNextWithdrawalHistory()
        is WalletViewEvent.Withdrawals.ItemClick -> viewWithdrawalRequestDetails(event.withdrawalRequest)
        WalletViewEvent.Withdrawals.StatusFilterApply -> applyWithdrawalStatusFilter()
        WalletViewEvent.Withdrawals.StatusFilterClick -> onWithdrawalStatusFilterClick()
        is WalletViewEvent.Withdrawals.StatusFilterToggle -> onWithdrawalStatusFilterToggled(event.status)
    }

    /**
     * Installs a fresh, started handler for the currency, discarding any previous one, and
     * requests its first page with the filters currently in state.
     */
    private fun resetTransactionPaginationHandlerForCurrency(currency: Currency) {
        val paginationHandler = PaginationHandlerV2(
            WalletTransactionsPaginator(walletRepository),
            20
        )
        transactionPaginationHandlers.put(currency, paginationHandler)
        paginationHandler.start()
        retrieveNextTransactionHistory(currency)
    }

    /**
     * Withdrawal counterpart of the method above, using the applied status filter.
     */
    private fun resetWithdrawalPaginationHandlerForCurrency(currency: Currency) {
        val paginationHandler = PaginationHandlerV2(
            WalletWithdrawalPaginator(walletRepository),
            20
        )
        withdrawalPaginationHandlers.put(currency, paginationHandler)
        paginationHandler.start()
        retrieveNextWithdrawalHistory(currency)
    }

    /**
     * Launches three independent coroutines for auth state, market status and delivery rate, so
     * their state updates can land in any order; the filterable statuses are set synchronously.
     */
    private fun init() {
        appTracker.trackWalletScreenView()
        checkWalletAuthState()
        checkIfMarketIsEnabled()
        getNdrPercentageAndCountry()
        // Every status except UNKNOWN can be filtered on
        updateState(state.value.run { copy(filterableWithdrawalStatuses = Status.values().filter { it != Status.UNKNOWN }) })
    }

    /**
     * Holds one transaction handler per wallet currency. Entries are only ever replaced, never
     * removed: this happens when wallets load, the wallet changes, or a date or filter is applied.
     */
    private val transactionPaginationHandlers: MutableMap<Currency, PaginationHandlerV2<WalletTransactionsPaginatorInput, DisplayableWalletTransaction>> =
        mutableMapOf()
    /**
     * Withdrawal handlers per currency, read by next-page requests and replaced in the same
     * situations as the transaction map.
     */
    private val withdrawalPaginationHandlers: MutableMap<Currency, PaginationHandlerV2<WithdrawalPaginatorInput, PaymentHistory>> =
        mutableMapOf()

    /**
     * All maps to null, the type passed to the repository when every transaction type is wanted.
     */
    private fun getSelectedTransactionType(): TransactionType? = when (state.value.selectedTransactionType) {
        FilterableTransactionType.All -> null
        FilterableTransactionType.Negative -> TransactionType.Negative
        FilterableTransactionType.Positive -> TransactionType.Positive
    }
}
