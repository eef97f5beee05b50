/*
 * Declares a Kodein DI module that wires the order layer: an HTTP client feeds OrdersApi, which
 * also takes the suspension and rejection reason use cases, and OrdersApi in turn feeds
 * OrdersRepositoryImpl. Every binding except the summary cache is a provider, so each lookup
 * builds a fresh object graph. The cache is the only shared state, held once per UserScope
 * context.
 */
package com.telvifen.order.infrastructure

import com.telvifen.cache.MemoryCache
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.di.UserScope
import com.telvifen.order.domain.OrdersRepository
import com.telvifen.order.domain.model.OrderSummary
import com.telvifen.order.infrastructure.api.HttpClientOrdersApi
import com.telvifen.order.infrastructure.api.OrdersApi
import com.telvifen.order.infrastructure.cache.OrderSummaryMemoryCache
import com.telvifen.rejectionreasons.GetRejectionReasonUseCase
import com.telvifen.suspensionreasons.GetSuspensionReasonUseCase
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.instance
import org.kodein.di.on
import org.kodein.di.scoped
import org.kodein.di.singleton
import kotlin.time.Duration.Companion.minutes

object OrderInfrastructureDI {
    val module = DI.Module("Order Module") {
        bindProvider { HttpClientOrdersApi(instance()) }
        bindProvider {
            // Only httpClient names its type explicitly; the other arguments take their type from
            // the matching constructor parameter.
            OrdersApi(
                httpClient = instance<HttpClientOrdersApi>(),
                buildInfo = instance(),
                getSuspensionReason = instance(),
                getRejectionReason = instance(),
                api = instance(),
            )
        }
        // As providers, each OrdersApi built gets its own new use case instances.
        bindProvider { GetSuspensionReasonUseCase() }
        bindProvider { GetRejectionReasonUseCase() }
        // One order summary cache per signed-in user
        bind<OrderSummaryMemoryCache>() with scoped(UserScope).singleton {
            // The Double argument is 15 minutes in milliseconds, 900000.0.
            val cache = MemoryCache<OrderSummaryMemoryCache.Key, OrderSummary>(15.minutes.inWholeMilliseconds.toDouble())
            OrderSummaryMemoryCache(cache)
        }
        // The cache is looked up with the current UserRepository instance as the UserScope
        // context. Because this is a provider, that lookup runs each time a repository is
        // built.
        bindProvider<OrdersRepository> {
            // Repositories built for the same UserRepository share one cache instance.
            OrdersRepositoryImpl(
                ordersApi = instance(),
                productsRepository = instance(),
                countriesRepository = instance(),
                orderSummaryCache = on(instance<UserRepository>()).instance(),
                featureManager = instance(),
            )
        }
    }
}
