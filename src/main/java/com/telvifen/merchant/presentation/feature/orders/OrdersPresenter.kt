/*
 * Drives the merchant orders screen, which has an orders list and an optional TikTok leads tab.
 * View events come in through onEvent and go to private handlers. These handlers edit the shared,
 * mutable OrdersFilters or TikTokLeadsFilters, restart the matching PaginationHandlerV2 with
 * start() and request a page. Results come back on the main scheduler and are copied into
 * OrdersScreenState through updateState, while navigation leaves as OrdersSideEffect. The
 * paginators read the filter objects when a request is built, so a filter change takes effect only
 * through the restart-then-fetch path. Init starts both paginators and loads their first pages.
 */
package com.telvifen.merchant.presentation.feature.orders

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.threadLocal
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days
import com.soywiz.klock.seconds
import com.telvifen.circuit.EventHandler
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.countries.domain.GetCurrentCountryUseCase
import com.telvifen.merchant.domain.customerfeedback.interactor.ShouldShowCustomerFeedbackPromptUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.helpdesk.HelpdeskChat
import com.telvifen.merchant.leads.domain.TikTokLeadsFilters
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.presentation.PaginationHandlerV2
import com.telvifen.merchant.presentation.base.ReaktiveViewModel
import com.telvifen.merchant.presentation.feature.orders.OrdersScreenState.Tab
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableOrder
import com.telvifen.merchant.presentation.feature.orders.tracking.trackLeadsTabClick
import com.telvifen.merchant.presentation.feature.orders.tracking.trackShowLeadDetailsClick
import com.telvifen.merchant.presentation.feature.orders.tracking.trackCustomerServiceClick
import com.telvifen.merchant.presentation.feature.orders.tracking.trackOrderClicked
import com.telvifen.merchant.presentation.feature.orders.tracking.trackOrdersView
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.utils.DateTools
import com.telvifen.merchant.utils.DateTools.display
import com.telvifen.merchant.utils.DateTools.toYYYYMMDDFormat
import com.telvifen.order.domain.model.OrderStatusStage
import com.telvifen.order.domain.model.OrdersFilters
import com.telvifen.order.domain.model.OrdersFilters.InitialDates
import kotlinx.coroutines.launch

internal class OrdersPresenter constructor(
    private val appTracker: AppTracker,
    private val countriesRepository: CountriesRepository,
    private val ordersFilters: OrdersFilters,
    private val tikTokLeadsFilters: TikTokLeadsFilters,
    private val orderPagination: PaginationHandlerV2<OrdersPaginatorInput, DisplayableOrder>,
    private val tikTokLeadPagination: PaginationHandlerV2<LeadsPaginatorInput, DisplayableLead>,
    private val shouldShowCustomerFeedbackPrompt: ShouldShowCustomerFeedbackPromptUseCase,
    private val isQuestionnaireEnabled: IsQuestionnaireEnabledUseCase,
    private val getCurrentCountry: GetCurrentCountryUseCase,
    private val helpdeskChat: HelpdeskChat,
    private val featureManager: FeatureManager,
) :
    ReaktiveViewModel<OrdersScreenState, OrdersSideEffect>(OrdersScreenState.initial),
    EventHandler<OrderViewEvent> {

    /**
     * Holds the in-flight orders request so the next getOrders call can dispose it before starting
     * another. It is also handed to addToDisposables.
     */
    private var ordersDisposable: Disposable? = null
    /**
     * Same role as ordersDisposable, for the leads request chain.
     */
    private var tikTokLeadsDisposable: Disposable? = null

    /**
     * The single questionnaire name used for the feedback button check, the automatic prompt and
     * the button's navigation effect.
     */
    private val questionnaireName = Questionnaire.Name.OrderTrackingService

    /**
     * Works by comparing display strings: currentFromDate and currentToDate in state hold
     * displayable dates, so they are checked against InitialDates rendered with display(). Any
     * chosen country also counts as a filter. Call this after the state fields it reads have been
     * updated.
     */
    private fun checkIfFiltersApplied() {
        updateState(state.value.run {
            copy(
                anyFiltersApplied = currentFromDate != InitialDates.fromDate.display() ||
                        currentToDate != InitialDates.toDate.display() ||
                        currentCountry != null
            )
        })
    }

    /**
     * Runs in the view model's coroutine scope. The flag shows or hides the feedback button but
     * does not open anything.
     */
    private fun checkIfShouldShowCustomerFeedbackButton() = scope.launch {
        val result = isQuestionnaireEnabled(questionnaireName)
        updateState(state.value.run {
            copy(isCustomerFeedbackButtonEnabled = result)
        })
    }

    /**
     * Emits the prompt effect only when the use case returns true. Nothing is emitted otherwise.
     */
    private fun checkIfShouldShowCustomerFeedbackPrompt() = scope.launch {
        val result = shouldShowCustomerFeedbackPrompt(questionnaireName)
        if (result) {
            emitEffect(OrdersSideEffect.GoToCustomerFeedbackPrompt(questionnaireName))
        }
    }

    /**
     * Each setter below restarts the orders pagination on its own, so clearing starts two order
     * loads, one per date; the later call disposes the earlier request. The to-date goes through
     * setToDateFiltering and therefore gets the same day-shifting as a picked date.
     */
    private fun clearFilters() {
        InitialDates.run {
            setToDateFiltering(toDate.date.toString())
            setFromDateFiltering(fromDate.date.toString())
        }
        setCountryFiltering(null)
    }

    /**
     * Returns early once the paginator reports no more pages. This makes NextPageRequested and
     * RetryClicked no-ops at the end of the list.
     */
    private fun getOrders() {
        val info = orderPagination.info()
        if (!info.hasMorePages) {
            return
        }

        // when searching by order id, the date range is widened to cover all orders
        // and the original dates are restored once the page is loaded
        val originalFromDate = ordersFilters.getFromDate().toYYYYMMDDFormat()
        // The originals are captured before the widening below, so both the success and error
        // callbacks can put them back.
        val originalToDate = ordersFilters.getToDate().toYYYYMMDDFormat()
        // With an order id set, the range runs from the epoch to just past the end of today. A
        // lookup by id therefore is not cut off by the chosen dates.
        if (!ordersFilters.orderBusinessId.isNullOrBlank()) {
            ordersFilters.apply {
                setFromDate(DateTime.EPOCH.toYYYYMMDDFormat())
                setToDate(DateTime.now().endOfDay.plus(1.seconds).toYYYYMMDDFormat())
            }
        }

        // The input holds a reference to the live ordersFilters object, not a snapshot.
        val input = OrdersPaginatorInput(
            page = info.page,
            pageSize = info.pageSize,
            ordersFilters = ordersFilters
        )

        // Disposing first means only the latest request can update state. This matters because
        // filter changes call getOrders again while an earlier page may still be loading.
        ordersDisposable?.dispose()
        ordersDisposable = orderPagination
            .paginate(input)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithErrorTracking(
                tracking = appTracker,
                onSubscribe = {
                    updateState(state.value.run {
                        // The full-screen loader shows only when nothing is loaded yet. Later
                        // pages load with the existing list still on screen.
                        copy(
                            showLoading = orderPagination.items().isEmpty(),
                        )
                    })
                },
                onSuccess = {
                    appTracker.trackOrdersView(it.size)
                    ordersFilters.apply {
                        // Restoring before the state copy means currentFromDate and currentToDate
                        // show the merchant's own range, not the widened one used for an id
                        // search.
                        setFromDate(originalFromDate)
                        setToDate(originalToDate)
                    }
                    updateState(state.value.run {
                        // orders is the paginator's accumulated list, so each page adds to what
                        // was shown instead of replacing it.
                        copy(
                            showLoading = false,
                            showError = false,
                            showEmpty = orderPagination.items().isEmpty(),
                            orders = orderPagination.items(),
                            currentFromDate = ordersFilters.getDisplayableFromDate(),
                            currentToDate = ordersFilters.getDisplayableToDate(),
                            filteringStatus = ordersFilters.orderStatus?.stage,
                        )
                    })
                },
                onError = {
                    ordersFilters.apply {
                        // The dates are restored on failure too, so a failed id search does not
                        // leave the filters widened.
                        setFromDate(originalFromDate)
                        setToDate(originalToDate)
                    }
                    updateState(state.value.run {
                        // The visible list is emptied, while showEmpty still reflects what the
                        // paginator holds.
                        copy(
                            showLoading = false,
                            showError = true,
                            showEmpty = orderPagination.items().isEmpty(),
                            orders = listOf(),
                        )
                    })
                },
            )
        ordersDisposable?.let { addToDisposables(it) }
    }

    /**
     * Loads the country choices for the filter UI. A failure leaves supportedCountries as it was.
     */
    private fun getSupportedCountries() {
        addToDisposables(countriesRepository
            .getSupportedCountries()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithErrorTracking(
                tracking = appTracker,
                onSuccess = {
                    updateState(state.value.run { copy(supportedCountries = it) })
                },
                onError = {}
            ))
    }

    /**
     * Follows the same guard, dispose and replace pattern as getOrders, for the leads paginator.
     */
    private fun getTikTokLeads() {
        val info = tikTokLeadPagination.info()
        if (!info.hasMorePages) {
            return
        }

        tikTokLeadsDisposable?.dispose()
        // The current country is fetched again on every page request, and its ISO-3 code is
        // written into the shared lead filters before the input is built.
        tikTokLeadsDisposable = singleFromCoroutine { getCurrentCountry() }
            .flatMap {
                tikTokLeadsFilters.country = it.isoCode3
                val input = LeadsPaginatorInput(
                    page = info.page,
                    pageSize = info.pageSize,
                    filters = tikTokLeadsFilters
                )
                // paginate runs inside flatMap, so it starts only after the country lookup
                // succeeds. A failed lookup goes to onError.
                tikTokLeadPagination.paginate(input)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .threadLocal()
            .subscribeWithErrorTracking(
                tracking = appTracker,
                onSubscribe = {
                    updateState(state.value.run {
                        // As with orders, the loader shows only while the leads list is still
                        // empty.
                        copy(
                            showLoading = tikTokLeadPagination.items().isEmpty(),
                        )
                    })
                },
                onSuccess = {
                    updateState(state.value.run {
                        // Only the leads sub-state is replaced here. The loading, error and empty
                        // flags are the same top-level fields the orders tab uses.
                        copy(
                            showLoading = false,
                            showError = false,
                            showEmpty = orderPagination.items().isEmpty(),
                            tikTokLeadsTabState = tikTokLeadsTabState.copy(
                                leads = tikTokLeadPagination.items()
                            )
                        )
                    })
                },
                onError = {
                    updateState(state.value.run {
                        // On error the leads list is cleared, and showEmpty reflects the leads
                        // paginator.
                        copy(
                            showLoading = false,
                            showError = true,
                            showEmpty = tikTokLeadPagination.items().isEmpty(),
                            tikTokLeadsTabState = tikTokLeadsTabState.copy(
                                leads = listOf()
                            )
                        )
                    })
                },
            )
        tikTokLeadsDisposable?.let { addToDisposables(it) }
    }

    /**
     * Order of steps: countries load in parallel, then orders start, then setOrderStatusFiltering
     * restarts the orders pagination with the incoming status. That restart calls getOrders again,
     * which disposes the first orders request. The leads tab dates come from the leads filters,
     * and leads are loaded whether or not the tab is visible.
     */
    private fun init(status: String?) {
        getSupportedCountries()
        orderPagination.start()
        getOrders()
        // status is matched by enum name. A null or unknown value clears the status filter, while
        // the current business id is kept by passing it through.
        setOrderStatusFiltering(status, ordersFilters.orderBusinessId)
        if (featureManager.isCustomerFeedbackEnabled) {
            checkIfShouldShowCustomerFeedbackPrompt()
            checkIfShouldShowCustomerFeedbackButton()
        }
        // The leads tab visibility comes only from the feature flag. This update runs after the
        // order loads have been started.
        updateState(state.value.run {
            copy(
                isTikTokLeadsTabVisible = featureManager.isTikTokLeadsEnabled,
                tikTokLeadsTabState = tikTokLeadsTabState.copy(
                    fromDate = tikTokLeadsFilters.displayableFromDate,
                    toDate = tikTokLeadsFilters.displayableToDate
                )
            )
        })
        tikTokLeadPagination.start()
        getTikTokLeads()
    }

    /**
     * Tracks the click with the lead's id before asking the view to show details.
     */
    private fun onLeadDetailsClicked(lead: DisplayableLead) {
        appTracker.trackShowLeadDetailsClick(lead.leadId)
        tryEmitEffect(OrdersSideEffect.ShowLeadDetails(lead))
    }

    /**
     * Navigation uses the order's businessId, while tracking uses its id and status name.
     */
    private fun onOrderClicked(order: DisplayableOrder) {
        trackOrderClicked(order)
        tryEmitEffect(OrdersSideEffect.GoToOrderDetails(order.businessId))
    }

    private fun onShowOrderFiltersClicked() {
        tryEmitEffect(OrdersSideEffect.ShowOrdersFilter)
    }

    /**
     * Clicking the tab that is already selected returns early, so it is neither tracked nor
     * updated.
     */
    private fun onTabClicked(tab: Tab) {
        if (tab == state.value.selectedTab) {
            return
        }

        if (tab == Tab.TikTokLeads) {
            appTracker.trackLeadsTabClick()
        }

        updateState(state.value.run {
            copy(
                selectedTab = tab
            )
        })
    }

    /**
     * Date picks restart leads pagination. Customer service opens the helpdesk conversation list
     * after tracking the click. Other lead events are ignored.
     */
    private fun onTikTokLeadsEvent(event: OrderViewEvent.TikTokLeads) {
        when (event) {
            is OrderViewEvent.TikTokLeads.FromDatePick -> setTikTokFromDateFiltering(event.date)
            is OrderViewEvent.TikTokLeads.ToDatePick -> setTikTokToDateFiltering(event.date)
            is OrderViewEvent.TikTokLeads.LeadDetailsClick -> onLeadDetailsClicked(event.lead)
            OrderViewEvent.TikTokLeads.CustomerServiceClick -> {
                appTracker.trackCustomerServiceClick()
                helpdeskChat.showConversations()
            }
            else -> {}
        }
    }

    /**
     * Changing the country updates the filter and state but does not reload orders. The new
     * country applies to the next request that is built.
     */
    private fun setCountryFiltering(country: String?) {
        ordersFilters.orderCountry = country
        updateState(state.value.run {
            copy(currentCountry = country)
        })
        checkIfFiltersApplied()
    }

    /**
     * Calls updateWithFiltering with no arguments, so picking a date also resets orderBusinessId
     * and the order status in the filters to null.
     */
    private fun setFromDateFiltering(date: String) {
        ordersFilters.setFromDate(date)
        updateWithFiltering()
        updateState(state.value.run {
            copy(currentFromDate = ordersFilters.getDisplayableFromDate())
        })
        checkIfFiltersApplied()
    }

    /**
     * A blank id is turned into null by updateWithFiltering. filteringText keeps the raw value
     * passed in.
     */
    private fun setOrderIdFiltering(orderBusinessId: String?) {
        updateWithFiltering(orderBusinessId = orderBusinessId)
        updateState(state.value.run {
            copy(filteringText = orderBusinessId)
        })
    }

    /**
     * Matches filter against OrderStatusStage names. With no match, orderStatus is null and the
     * status filter is dropped. Calling it without businessId also drops any order-id filter.
     */
    private fun setOrderStatusFiltering(filter: String? = null, businessId: String? = null) {
        val orderStatus = OrderStatusStage.values().find { it.name == filter }
        updateWithFiltering(
            orderBusinessId = businessId,
            orderStatusStage = orderStatus
        )
    }

    /**
     * Unlike the to-date, the leads from-date is stored as given.
     */
    private fun setTikTokFromDateFiltering(date: String) {
        tikTokLeadsFilters.setFromDate(date)
        updateTikTokLeadsWithFiltering()
        updateState(state.value.run {
            copy(
                tikTokLeadsTabState = tikTokLeadsTabState.copy(
                    fromDate = tikTokLeadsFilters.displayableFromDate
                )
            )
        })
    }

    /**
     * Adds a day and a half, then snaps to the start of that day. A date parsed at midnight of day
     * D lands at noon on D+1 and then moves to the start of D+1, so the stored upper bound is the
     * following day.
     */
    private fun setTikTokToDateFiltering(date: String) {
        tikTokLeadsFilters.setToDate(
            DateTools.from(date)
                .plus(1.5.days)
                .dateDayStart
                .toYYYYMMDDFormat()
        )
        updateTikTokLeadsWithFiltering()
        updateState(state.value.run {
            copy(
                tikTokLeadsTabState = tikTokLeadsTabState.copy(
                    toDate = tikTokLeadsFilters.displayableToDate
                )
            )
        })
    }

    /**
     * Uses the same shift as the leads to-date: a midnight date D is stored as the start of D+1.
     * The displayed value comes back from getDisplayableToDate, not from the picked string.
     */
    private fun setToDateFiltering(date: String) {
        ordersFilters.setToDate(
            DateTools.from(date)
                .plus(1.5.days)
                .dateDayStart
                .toYYYYMMDDFormat()
        )
        updateWithFiltering()
        updateState(state.value.run {
            copy(currentToDate = ordersFilters.getDisplayableToDate())
        })
        checkIfFiltersApplied()
    }

    /**
     * Reports the order's id and the name of its status.
     */
    private fun trackOrderClicked(order: DisplayableOrder) {
        appTracker.trackOrderClicked(
            orderCode = order.id,
            orderStatus = order.status.name
        )
    }

    /**
     * start() resets the paginator, so the following getTikTokLeads fetches from its first page
     * again.
     */
    private fun updateTikTokLeadsWithFiltering() {
        tikTokLeadPagination.start()
        getTikTokLeads()
    }

    /**
     * Both parameters default to null, so any caller that leaves them out clears the order-id and
     * status filters. Those callers are the date setters and the text-less id handlers.
     */
    private fun updateWithFiltering(
        orderBusinessId: String? = null,
        orderStatusStage: OrderStatusStage? = null
    ) {
        // The filters are mutated before start() and getOrders, so the new request reads the
        // updated values.
        ordersFilters.apply {
            this.orderBusinessId = if (orderBusinessId.isNullOrBlank()) null else orderBusinessId
            setOrderStatus(orderStatusStage)
        }
        orderPagination.start()
        getOrders()
        checkIfFiltersApplied()
    }

    /**
     * The single entry point for view events. Order-id clearing goes through setOrderIdFiltering
     * with null, and retry reuses getOrders without restarting pagination.
     */
    override fun onEvent(event: OrderViewEvent) {
        when (event) {
            is OrderViewEvent.Init -> init(event.status)
            is OrderViewEvent.FilterClicked -> setOrderStatusFiltering(event.filterId)
            is OrderViewEvent.EndDatePicked -> setToDateFiltering(event.date)
            is OrderViewEvent.StartDatePicked -> setFromDateFiltering(event.date)
            is OrderViewEvent.NextPageRequested -> getOrders()
            is OrderViewEvent.OrderClicked -> onOrderClicked(event.order)
            is OrderViewEvent.FilterCountry -> setCountryFiltering(event.country)
            is OrderViewEvent.FilterOrderId -> setOrderIdFiltering(event.orderId)
            // Passes null, which clears the order-id filter and the status filter, then reloads
            // from the first page.
            OrderViewEvent.ClearOrderId -> setOrderIdFiltering(null)
            OrderViewEvent.ClearFilters -> clearFilters()
            // Uses tryEmitEffect, so the call does not suspend inside this non-coroutine handler.
            OrderViewEvent.ExploreProductsClicked ->
                tryEmitEffect(OrdersSideEffect.GoToExploreScreen)
            // Retries the current page without resetting the paginator, keeping any pages already
            // loaded.
            OrderViewEvent.RetryClicked -> getOrders()
            OrderViewEvent.CustomerFeedbackButtonClicked -> {
                tryEmitEffect(OrdersSideEffect.GoToCustomerFeedback(questionnaireName))
            }
            is OrderViewEvent.TabClick -> onTabClicked(event.tab)
            is OrderViewEvent.TikTokLeads -> onTikTokLeadsEvent(event)
            // Only asks the view to open the filter UI. The filters change when the resulting
            // events come back.
            OrderViewEvent.ShowOrderFiltersClick -> {
                onShowOrderFiltersClicked()
            }
            else -> {}
        }
    }
}
