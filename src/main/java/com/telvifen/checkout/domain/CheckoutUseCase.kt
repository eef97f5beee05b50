/*
 * Holds the products for one checkout and combines them with saved customer details into orders
 * for the orders repository. setOrderProductDetails fills the list, and calculateOrderCosts prices
 * shipping for it. placeOrder loads the saved details, tracks the send, and submits the order.
 * After a successful submission it clears the list and deletes the saved details.
 */
package com.telvifen.checkout.domain

import co.touchlab.stately.collections.IsoMutableList
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.singleOf
import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.order.domain.OrdersRepository
import com.telvifen.order.domain.model.OrderProductDetails
import com.telvifen.order.domain.model.PlaceableOrder
import com.telvifen.order.domain.model.PlacedOrder
import com.telvifen.order.domain.model.ShippingCost

class CheckoutUseCase(
    private val ordersRepository: OrdersRepository,
    private val customerDetailsRepository: CustomerDetailsRepository,
    private val checkoutTracker: CheckoutTracker
) {
    /**
     * Shared by reference through getOrderProductDetails, so other users see its later changes.
     */
    private val productDetails = IsoMutableList<OrderProductDetails>()

    fun getOrderProductDetails(): IsoMutableList<OrderProductDetails> = productDetails

    private fun createPlaceableOrder(customerDetails: CustomerDetails): PlaceableOrder =
        PlaceableOrder(
            receiverName = customerDetails.fullName,
            products = productDetails,
            notes = customerDetails.notes,
            phoneNumber = customerDetails.phoneNumber,
            phoneNumber2 = customerDetails.phoneNumber2,
            streetName = customerDetails.address,
            province = customerDetails.province.location
        )

    // Falls back to the province delivery fee when the cost calculation fails
    fun calculateOrderCosts(customerDetails: CustomerDetails): Single<ShippingCost> =
        createPlaceableOrder(customerDetails)
            .let(ordersRepository::calculateOrderCost)
            .onErrorReturnValue(customerDetails.province.deliveryFee.value.run { ShippingCost(this, this) })

    /**
     * Fails with "Missing customer details" when nothing is saved; the details are deleted only
     * after the order succeeds, and the placed order is then emitted again.
     */
    fun placeOrder(): Single<PlacedOrder> =
        customerDetailsRepository.getCustomerDetails()
            .asSingleOrError(Throwable(message = "Missing customer details"))
            .flatMap { placeOrder(it) }
            .flatMap { placeOrder -> customerDetailsRepository.removeCustomerDetails().andThen(singleOf(placeOrder)) }

    /**
     * Clears before adding, so the list matches the latest argument exactly; an empty argument
     * empties the checkout.
     */
    fun setOrderProductDetails(productDetails: List<OrderProductDetails>) {
        this.productDetails.clear()
        this.productDetails.addAll(productDetails)
    }

    private fun placeOrder(customerDetails: CustomerDetails): Single<PlacedOrder> {
        val order = createPlaceableOrder(customerDetails)
        // Example: quantity 2 at price 50 plus quantity 1 at price 30 gives 2*50 + 1*30 = 130.
        var orderTotalPrice = 0.0
        for (product in productDetails) {
            orderTotalPrice += (product.quantity * product.price.value)
        }
        // Holds only the province delivery fee; it is reported as the shipping price and not added
        // to the total.
        val orderPriceAfterShipping = customerDetails.province.deliveryFee.value
        var orderTotalProfit = 0.0
        for (product in productDetails) {
            orderTotalProfit += (product.quantity * product.profit.value)
        }
        // Tracked before submission, so this event is sent even when the repository call later
        // fails.
        checkoutTracker.trackSendOrder(
            productsCount = productDetails.size,
            totalOrderPrice = orderTotalPrice,
            totalOrderProfit = orderTotalProfit,
            shippingPrice = orderPriceAfterShipping,
            clientFullName = order.receiverName,
            clientMobileNumber = order.phoneNumber,
            clientAlternativeNumber = order.phoneNumber2,
            clientGovernorate = order.province,
            clientAddress = order.streetName,
            merchantNotes = order.notes
        )
        // doOnAfterSuccess runs only on success, after the subscriber receives the order; on
        // error, the product list stays as it was.
        return ordersRepository.placeOrder(order)
            .doOnAfterSuccess { placedOrder ->
                checkoutTracker.trackSubmittedOrder(placedOrder.orderId)
                productDetails.clear()
            }
    }
}
