/*
 * Bundles the page number, page size and filters for one `OrdersPaginator` request.
 */
package com.telvifen.merchant.presentation.feature.orders

import com.telvifen.order.domain.model.OrdersFilters

data class OrdersPaginatorInput(val page: Int, val pageSize: Int, val ordersFilters: OrdersFilters)
