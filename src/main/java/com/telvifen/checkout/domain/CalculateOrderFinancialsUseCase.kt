/*
 * Asks the orders repository for the financials of the products currently held by CheckoutUseCase.
 * Each held item is reduced to an OrderableProduct of business id, quantity and price.
 */
package com.telvifen.checkout.domain

import com.telvifen.order.domain.OrdersRepository
import com.telvifen.order.domain.model.OrderFinancials
import com.telvifen.order.domain.model.OrderableProduct

class CalculateOrderFinancialsUseCase(
    private val ordersRepository: OrdersRepository,
    private val checkoutUseCase: CheckoutUseCase,
) {

    suspend operator fun invoke(): OrderFinancials {
        // Reads the list at call time, so the result reflects the latest setOrderProductDetails
        // and is based on an empty list after a successful placeOrder.
        val orderProductDetails: List<OrderableProduct> = checkoutUseCase.getOrderProductDetails()
            .map { orderProductDetails -> OrderableProduct(orderProductDetails.businessId, orderProductDetails.quantity, orderProductDetails.price) }
        return ordersRepository.getOrderFinancials(orderProductDetails, null)
    }
}
