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
import com.telvifen.order.domain.model.OrderStatusStage
import com.telvifen.order.domain.model.OrdersFilters
import com.telvifen.order.domain.model.OrdersFilters.InitialDates
import kotlinx.coroutines.launch

class OrdersPresenter constructor(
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
     * These hold the in-flight load of each list, so a new load can cancel the one it replaces.
     */
    private var ordersDisposable: Disposable? = null
    private var tikTokLeadsDisposable: Disposable? = null

    private val questionnaireName = Questionnaire.Name.OrderTrackingService

    /**
     * Only the dates and the country count as applied filters. The order id and status are not
     * compared.
     */
    private fun checkIfFiltersApplied() {
        updateState {
            copy(
                isFiltersApplied = currentFromDate != DateTools.display(InitialDates.fromDate) ||
                        currentToDate != DateTools.display(InitialDates.toDate) ||
                        currentCountry != null
            )
        }
    }

    /**
     * The button flag is set from the result whether it is true or false.
     */
    private fun checkIfShouldShowCustomerFeedbackButton() = scope.launch {
        val result = isQuestionnaireEnabled(questionnaireName)
        updateState {
            copy(showCustomerFeedbackButton = result)
        }
    }

    private fun checkIfShouldShowCustomerFeedbackPrompt() = scope.launch {
        val result = shouldShowCustomerFeedbackPrompt(questionnaireName)
        // The prompt is only emitted when the use case returns true. Otherwise nothing happens.
        if (result) {
            emitEffect(OrdersSideEffect.GoToCustomerFeedbackPrompt(questionnaireName))
        }
    }

    /**
     * Each date setter restarts pagination and reloads, so this triggers two loads, and the second
     * cancels the first.
     */
    private fun clearFilters() {
        InitialDates.run {
            setToDateFiltering(toDate.date.toString())
            setFromDateFiltering(fromDate.date.toString())
        }
        setCountryFiltering(null)
    }

    private fun getOrders() {
        val info = orderPagination.info()
        // A finished or exhausted paginator makes this a no-op, so repeated next-page or retry
        // events cost nothing.
        if (!info.hasMore) {
            return
        }

        // when searching by order id, the date range is widened to cover all orders
        // and the original dates are restored once the page is loaded
        val originalFromDate = DateTools.toYYYYMMDDFormat(ordersFilters.fromDate)
        // Both dates are captured before the widening below, so the user's range can be put back
        // after the search.
        val originalToDate = DateTools.toYYYYMMDDFormat(ordersFilters.toDate)
        if (!ordersFilters.orderBusinessId.isNullOrBlank()) {
            ordersFilters.apply {
                setFromDate(DateTools.toYYYYMMDDFormat(DateTime.EPOCH))
                // End of today plus one second rolls into the next day, so orders placed today
                // still fall inside the widened range.
                setToDate(DateTools.toYYYYMMDDFormat(DateTime.now().endOfDay.plus(TimeSpan.fromSeconds(1))))
            }
        }

        val input = OrdersPaginatorInput(
            page = info.nextPage,
            pageSize = info.pageSize,
            filters = ordersFilters
        )

        // Cancelling the previous load keeps a late page from an older filter from overwriting the
        // state of the newest one.
        ordersDisposable?.dispose()
        ordersDisposable = orderPagination
            .paginate(input)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithErrorTracking(
                tracker = appTracker,
                onSubscribe = {
                    updateState {
                        // The spinner shows only while nothing is loaded yet, so fetching later
                        // pages keeps the current list visible.
                        copy(
                            isLoading = orderPagination.items().isEmpty(),
                        )
                    }
                },
                onSuccess = {
                    trackOrdersView(
                        tracker = appTracker,
                        orderCount = it.size
                    )
                    ordersFilters.apply {
                        setFromDate(originalFromDate)
                        setToDate(originalToDate)
                    }
                    updateState {
                        // isEmpty and orders come from all pages loaded so far, not just the page
                        // that arrived.
                        copy(
                            isLoading = false,
                            error = false,
                            isEmpty = orderPagination.items().isEmpty(),
                            orders = orderPagination.items(),
                            currentFromDate = ordersFilters.displayableFromDate,
                            currentToDate = ordersFilters.displayableToDate,
                            currentOrderStatusFilter = ordersFilters.orderStatus?.stage,
                        )
                    }
                },
                onError = {
                    updateState {
                        // The list is cleared on failure, but isEmpty still reflects the items the
                        // paginator holds.
                        copy(
                            isLoading = false,
                            error = true,
                            isEmpty = orderPagination.items().isEmpty(),
                            orders = listOf(),
                        )
                    }
                },
            )
        // Also registered with the view model so the load is disposed on teardown, not only when
        // the next load replaces it.
        ordersDisposable?.addToDisposables()
    }

    private fun getSupportedCountries() {
        countriesRepository
            .getSupportedCountries()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithErrorTracking(
                tracker = appTracker,
                onSuccess = {
                    updateState { copy(countries = it) }
                },
                onError = {}
            )
            .addToDisposables()
    }

    private fun getTikTokLeads() {
        val info = tikTokLeadPagination.info()
        if (!info.hasMore) {
            return
        }

        tikTokLeadsDisposable?.dispose()
        // The current country is looked up again on every load, and the result is written into the
        // lead filters before paging.
        tikTokLeadsDisposable = singleFromCoroutine { getCurrentCountry() }
            .flatMap {
                tikTokLeadsFilters.country = it.isoCode3
                val input = LeadsPaginatorInput(
                    page = info.nextPage,
                    pageSize = info.pageSize,
                    filters = tikTokLeadsFilters
                )
                tikTokLeadPagination.paginate(input)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .threadLocal()
            .subscribeWithErrorTracking(
                tracker = appTracker,
                onSubscribe = {
                    updateState {
                        copy(
                            isLoading = tikTokLeadPagination.items().isEmpty(),
                        )
                    }
                },
                onSuccess = {
                    updateState {
                        copy(
                            isLoading = false,
                            error = false,
                            isEmpty = orderPagination.items().isEmpty(),
                            tikTokLeadsTabState = tikTokLeadsTabState.copy(
                                data = tikTokLeadPagination.items()
                            )
                        )
                    }
                },
                onError = {
                    updateState {
                        copy(
                            isLoading = false,
                            error = true,
                            isEmpty = tikTokLeadPagination.items().isEmpty(),
                            tikTokLeadsTabState = tikTokLeadsTabState.copy(
                                data = listOf()
                            )
                        )
                    }
                },
            )
        tikTokLeadsDisposable?.addToDisposables()
    }

    private fun init(status: String) {
        getSupportedCountries()
        orderPagination.start()
        getOrders()
        // This restarts the pagination and loads again with the status from the event. It keeps
        // the existing order id, and the load started just above is disposed in favour of this
        // one.
        setOrderStatusFiltering(status, ordersFilters.orderBusinessId)
        if (featureManager.isCustomerFeedbackEnabled) {
            checkIfShouldShowCustomerFeedbackPrompt()
            checkIfShouldShowCustomerFeedbackButton()
        }
        updateState {
            copy(
                showOrderFilters = true,
                tikTokLeadsTabState = tikTokLeadsTabState.copy(
                    fromDateFilter = tikTokLeadsFilters.displayableFromDate,
                    toDateFilter = tikTokLeadsFilters.displayableToDate
                )
            )
        }
        // The leads paginator is reset before its first load, as the orders one is above.
        tikTokLeadPagination.start()
        getTikTokLeads()
    }

    private fun onLeadDetailsClicked(lead: DisplayableLead) {
        trackShowLeadDetailsClick(appTracker, lead.leadId)
        tryEmitEffect(OrdersSideEffect.ShowLeadDetails(lead))
    }

    private fun onOrderClicked(order: DisplayableOrder) {
        trackOrderClicked(order)
        tryEmitEffect(OrdersSideEffect.GoToOrderDetails(order.businessId))
    }

    private fun onShowOrderFiltersClicked() {
        tryEmitEffect(OrdersSideEffect.ShowOrdersFilter)
    }

    private fun onTabClicked(tab: Tab) {
        // Reselecting the current tab changes nothing and is not tracked.
        if (tab == state.value.selectedTab) {
            return
        }

        if (tab == Tab.TikTokLeads) {
            trackLeadsTabClick(appTracker)
        }

        updateState {
            copy(
                selectedTab = tab
            )
        }
    }

    private fun onTikTokLeadsEvent(event: OrderViewEvent.TikTokLeads) {
        when (event) {
            is OrderViewEvent.TikTokLeads.FromDatePick -> setTikTokFromDateFiltering(event.date)
            is OrderViewEvent.TikTokLeads.ToDatePick -> setTikTokToDateFiltering(event.date)
            is OrderViewEvent.TikTokLeads.LeadDetailsClick -> onLeadDetailsClicked(event.lead)
            OrderViewEvent.TikTokLeads.CustomerServiceClick -> {
                trackCustomerServiceClick(appTracker)
                helpdeskChat.showConversations()
            }
            else -> {}
        }
    }

    /**
     * Only the filter and the state change here. No reload is started, so the country applies from
     * the next load.
     */
    private fun setCountryFiltering(country: String?) {
        ordersFilters.orderCountry = country
        updateState {
            copy(currentCountry = country)
        }
    }

    private fun setFromDateFiltering(date: String?) {
        ordersFilters.setFromDate(date)
        updateWithFiltering()
        updateState {
            copy(currentFromDate = ordersFilters.displayableFromDate)
        }
    }

    private fun setOrderIdFiltering(orderBusinessId: String?) {
        updateWithFiltering(orderBusinessId = orderBusinessId)
        updateState {
            copy(currentOrderId = orderBusinessId)
        }
    }

    private fun setOrderStatusFiltering(filter: String? = null, businessId: String? = null) {
        // An unknown or null name gives a null stage, which means no status filter.
        val orderStatus = OrderStatusStage.values().find { it.name == filter }
        updateWithFiltering(
            orderBusinessId = businessId,
            orderStatusStage = orderStatus
        )
    }

    private fun setTikTokFromDateFiltering(date: String?) {
        // The start date is stored as picked, with no shift.
        tikTokLeadsFilters.fromDate = date
        updateTikTokLeadsWithFiltering()
        updateState {
            copy(
                tikTokLeadsTabState = tikTokLeadsTabState.copy(
                    fromDateFilter = tikTokLeadsFilters.displayableFromDate
                )
            )
        }
    }

    private fun setTikTokToDateFiltering(date: String) {
        // Same day shift as the orders end date: day D is stored as D+1 at day start.
        tikTokLeadsFilters.toDate = DateTools.toYYYYMMDDFormat(
            DateTools.from(date)
                .plus(TimeSpan.fromDays(1.5))
                .dateDayStart
        )
        updateTikTokLeadsWithFiltering()
        updateState {
            copy(
                tikTokLeadsTabState = tikTokLeadsTabState.copy(
                    toDateFilter = tikTokLeadsFilters.displayableToDate
                )
            )
        }
    }

    /**
     * A picked day D at 00:00 plus 1.5 days is D+1 at 12:00, and dateDayStart turns that into D+1
     * at 00:00. The stored end date is therefore the day after the one picked.
     */
    private fun setToDateFiltering(date: String) {
        ordersFilters.setToDate(
            DateTools.toYYYYMMDDFormat(
                DateTools.from(date)
                    .plus(TimeSpan.fromDays(1.5))
                    .dateDayStart
            )
        )
        updateWithFiltering()
        updateState {
            copy(currentToDate = ordersFilters.displayableToDate)
        }
    }

    private fun trackOrderClicked(order: DisplayableOrder) {
        trackOrderClicked(
            tracker = appTracker,
            orderId = order.id,
            orderStatus = order.status.name
        )
    }

    private fun updateTikTokLeadsWithFiltering() {
        tikTokLeadPagination.start()
        getTikTokLeads()
    }

    /**
     * Both parameters default to null, so a caller that omits them clears the order id and status
     * filters. For example, picking a date or clearing the order id also drops the status filter.
     */
    private fun updateWithFiltering(
        orderBusinessId: String? = null,
        orderStatusStage: OrderStatusStage? = null
    ) {
        ordersFilters.apply {
            // A blank id is stored as null, so getOrders does not widen the date range for an
            // empty search.
            this.orderBusinessId = if (orderBusinessId.isNullOrBlank()) null else orderBusinessId
            orderStatus = orderStatusStage
        }
        orderPagination.start()
        getOrders()
        checkIfFiltersApplied()
    }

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
            OrderViewEvent.ClearOrderId -> setOrderIdFiltering(null)
            OrderViewEvent.ClearFilters -> clearFilters()
            OrderViewEvent.ExploreProductsClicked ->
                tryEmitEffect(OrdersSideEffect.GoToExploreScreen)
            // Retry does not restart the paginator, so it requests the page that failed.
            OrderViewEvent.RetryClicked -> getOrders()
            OrderViewEvent.CustomerFeedbackButtonClicked -> {
                tryEmitEffect(OrdersSideEffect.GoToCustomerFeedback(questionnaireName))
            }
            is OrderViewEvent.TabClick -> onTabClicked(event.tab)
            is OrderViewEvent.TikTokLeads -> onTikTokLeadsEvent(event)
            OrderViewEvent.ShowOrderFiltersClick -> {
                onShowOrderFiltersClicked()
            }
            else -> {}
        }
    }
}
