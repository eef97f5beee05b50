/*
 * Loads one page of orders for the paginator. It passes the page, the page size and each filter
 * field from the input to the repository, then maps every domain order to its display model.
 */
package com.telvifen.merchant.presentation.feature.orders

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.telvifen.merchant.presentation.Paginator
import com.telvifen.merchant.presentation.feature.orders.mapper.transform
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableOrder
import com.telvifen.order.domain.OrdersRepository

class OrdersPaginator(
    private val ordersRepository: OrdersRepository
) : Paginator<OrdersPaginatorInput, DisplayableOrder>() {
    /**
     * Item count and order match the repository's list, and an error from `getOrders` passes
     * through `map` unchanged.
     */
    override fun invoke(input: OrdersPaginatorInput): Single<List<DisplayableOrder>> {
        return ordersRepository.getOrders(
            input.page,
            input.pageSize,
            input.ordersFilters.getFromDate(),
            input.ordersFilters.getToDate(),
            input.ordersFilters.orderBusinessId,
            input.ordersFilters.orderStatus,
            input.ordersFilters.orderCountry
        ).map { ordersList ->
            ordersList.map { it.transform() }
        }
    }
}
