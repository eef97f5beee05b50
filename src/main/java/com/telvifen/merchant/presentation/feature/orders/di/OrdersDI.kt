/*
 * Wires the orders feature into Kodein DI. Paginators, the tracking use case and the presenter are
 * bound as providers, so each lookup builds a new instance. The two filter objects are singletons,
 * so all presenters share their filter state. Each presenter gets its own PaginationHandlerV2
 * wrappers around freshly resolved paginators, and its other dependencies are resolved from the
 * container.
 */
package com.telvifen.merchant.presentation.feature.orders.di

import com.telvifen.merchant.leads.domain.TikTokLeadsFilters
import com.telvifen.merchant.presentation.PaginationHandlerV2
import com.telvifen.merchant.presentation.feature.orders.LeadsPaginator
import com.telvifen.merchant.presentation.feature.orders.OrderTrackingUseCase
import com.telvifen.merchant.presentation.feature.orders.OrdersPaginator
import com.telvifen.merchant.presentation.feature.orders.OrdersPresenter
import com.telvifen.order.domain.model.OrdersFilters

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object OrdersDI {

    /**
     * Passed as the size to both pagination handlers, so orders and leads use the same value.
     */
    private const val PAGINATION_SIZE = 5
    val module: DI.Module = DI.Module("Orders feature Module") {
        bindProvider {
            OrdersPaginator(ordersRepository = instance())
        }
        bindProvider {
            LeadsPaginator(instance())
        }
        bindProvider {
            OrderTrackingUseCase()
        }
        // Singleton scope means the same filters object is returned on every lookup, so filter
        // choices persist when a new presenter is created.
        bindSingleton {
            OrdersFilters()
        }
        bindSingleton {
            TikTokLeadsFilters()
        }
        // Because this is a provider, each new presenter gets its own paging state instead of
        // sharing it.
        bindProvider {
            OrdersPresenter(
                appTracker = instance(),
                featureManager = instance(),
                countriesRepository = instance(),
                ordersFilters = instance(),
                tikTokLeadsFilters = instance(),
                orderPagination = PaginationHandlerV2(
                    instance<OrdersPaginator>(),
                    PAGINATION_SIZE
                ),
                shouldShowCustomerFeedbackPrompt = instance(),
                isQuestionnaireEnabled = instance(),
                getCurrentCountry = instance(),
                tikTokLeadPagination = PaginationHandlerV2(
                    instance<LeadsPaginator>(),
                    PAGINATION_SIZE
                ),
                helpdeskChat = instance()
            )
        }
    }
}
