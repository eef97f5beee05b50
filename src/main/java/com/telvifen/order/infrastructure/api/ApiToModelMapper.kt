/*
 * Converts order data between the API transport models and the domain models, in both directions:
 * API orders, statuses, tracking entries, summaries and rates become domain types, while domain
 * placeable orders, sources and statuses become API types. Suspension and rejection reasons are
 * not resolved here; the caller passes the two use cases, and each is invoked only when the
 * matching numeric code is present. Status mapping is two separate when expressions that are not
 * mirror images, because several API statuses collapse into one domain status. Dates go through
 * DateTools and country codes through CountryResolver.
 */
package com.telvifen.order.infrastructure.api

import com.telvifen.country.CountryResolver
import com.telvifen.merchant.utils.DateTools
import com.telvifen.merchant.utils.Price
import com.telvifen.order.domain.model.DeliveryAndConfirmationRate
import com.telvifen.order.domain.model.Order
import com.telvifen.order.domain.model.OrderProductDetails
import com.telvifen.order.domain.model.OrderStatus
import com.telvifen.order.domain.model.OrderStatusDetails
import com.telvifen.order.domain.model.OrderStatusStage
import com.telvifen.order.domain.model.OrderSummary
import com.telvifen.order.domain.model.OrderTracking
import com.telvifen.order.domain.model.OrdersSummaryStatus
import com.telvifen.order.domain.model.PlaceableOrder
import com.telvifen.order.domain.model.PlaceableOrderSource
import com.telvifen.order.domain.model.PlacedOrder
import com.telvifen.order.domain.model.ShippingCost
import com.telvifen.order.infrastructure.api.model.ApiDeliveryAndConfirmationRates
import com.telvifen.order.infrastructure.api.model.ApiOrder
import com.telvifen.order.infrastructure.api.model.ApiOrderStatus
import com.telvifen.order.infrastructure.api.model.ApiOrderSummary
import com.telvifen.order.infrastructure.api.model.ApiOrderTrackingWrapper
import com.telvifen.order.infrastructure.api.model.ApiPlaceableOrder
import com.telvifen.order.infrastructure.api.model.ApiPlaceableOrderSource
import com.telvifen.order.infrastructure.api.model.ApiPlacedOrder
import com.telvifen.order.infrastructure.api.model.ApiShippingCost
import com.telvifen.rejectionreasons.GetRejectionReasonUseCase
import com.telvifen.suspensionreasons.GetSuspensionReasonUseCase

/**
 * Matching is on the lowercased string, so "TikTok" and "TIKTOK" both give TikTok. Any other
 * platform gives null rather than an error, so new platforms arrive as a source with no platform
 * until a branch is added.
 */
private fun String.asSourcePlatform(): Order.Source.Platform? {
    return when (this.lowercase()) {
        "tiktok" -> Order.Source.Platform.TikTok
        else -> null
    }
}

/**
 * leadId is copied as is. platform is null both when leadPlatform is absent and when it names an
 * unrecognised platform, so a null platform does not tell the two cases apart.
 */
private fun ApiOrder.Source.transform(): Order.Source {
    return Order.Source(
        leadId = leadId,
        platform = leadPlatform?.asSourcePlatform()
    )
}

/**
 * netProfit is profit minus vatProfit, with a null vatProfit counted as 0, so profit 120 and VAT
 * 20 give 100. shippingFee is cashOnDelivery minus the sum of line totals, so 500 against lines of
 * 200 and 250 gives 50. businessId is orderId, falling back to orderID when it is empty.
 */
fun ApiOrder.transform(
    getSuspensionReason: GetSuspensionReasonUseCase,
    getRejectionReason: GetRejectionReasonUseCase
): Order =
    Order(
        id = id,
        businessId = orderId.ifEmpty { orderID },
        receiverName = receiverName,
        createdAt = DateTools.format(createdAt),
        status = status.transform(),
        notes = notes,
        shippingNotes = shippingNotes,
        phoneNumber = phoneNumber,
        phoneNumber2 = phoneNumber2,
        streetName = streetName,
        orderProductsDetails = orderLines.map {
            // id and businessId both take productId. price holds the line's totalPrice, not a unit
            // price, and the shippingFee sum below relies on that: quantity 2 at a total of 200
            // adds 200 to the sum, not 400.
            OrderProductDetails(
                price = Price(it.totalPrice),
                quantity = it.quantity,
                id = it.productId,
                businessId = it.productId,
                profit = Price(it.totalProfit)
            )
        },
        profit = Price(profit),
        vatProfit = vatProfit?.let { Price(it) },
        netProfit = Price(profit - (vatProfit ?: 0.0)),
        total = Price(cashOnDelivery),
        shippingFee = Price(
            cashOnDelivery
                    - orderLines.sumOf { it.totalPrice }),
        country = CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(countryCode),
        deliverySuspendedReason = suspendedReason?.let { getSuspensionReason.invoke(it.toInt()) },
        rejectedReason = rejectedReason?.let { getRejectionReason(it.toInt()) },
        source = orderSource?.transform()
    )

/**
 * The when has no else branch, so adding a constant to ApiOrderStatus fails to compile until it is
 * mapped here. The mapping is many-to-one, so converting to the domain and back can change the
 * value.
 */
fun ApiOrderStatus.transform(): OrderStatus {
    return when (this) {
        ApiOrderStatus.CANCEL -> OrderStatus.CANCEL
        ApiOrderStatus.ORDER_RECEIVED -> OrderStatus.ORDER_RECEIVED
        ApiOrderStatus.CONFIRMED -> OrderStatus.CONFIRMED
        ApiOrderStatus.PENDING_SHIPPING_COMPANY -> OrderStatus.PENDING_SHIPPING_COMPANY
        ApiOrderStatus.DELAYED -> OrderStatus.DELAYED
        ApiOrderStatus.DELIVERY_IN_PROGRESS -> OrderStatus.DELIVERY_IN_PROGRESS
        ApiOrderStatus.DELIVERED -> OrderStatus.DELIVERED
        ApiOrderStatus.SUSPENDED -> OrderStatus.SUSPENDED
        ApiOrderStatus.CUSTOMER_REJECTED -> OrderStatus.CUSTOMER_REJECTED
        // CANCELLED and TELVIFEN_CANCELLED both become TELVIFEN_CANCELLED, so the reverse mapping
        // sends CANCELLED back as TELVIFEN_CANCELLED.
        ApiOrderStatus.CANCELLED -> OrderStatus.TELVIFEN_CANCELLED
        ApiOrderStatus.TELVIFEN_CANCELLED -> OrderStatus.TELVIFEN_CANCELLED
        ApiOrderStatus.DELIVERY_SUSPENDED -> OrderStatus.DELIVERY_SUSPENDED
        ApiOrderStatus.CUSTOMER_REFUSED -> OrderStatus.CUSTOMER_REFUSED
        ApiOrderStatus.RETURN_IN_PROGRESS -> OrderStatus.RETURN_IN_PROGRESS
        ApiOrderStatus.RETURN_VERIFIED -> OrderStatus.RETURN_VERIFIED
        ApiOrderStatus.ORDER_REPLACEMENT_REQUEST -> OrderStatus.ORDER_REPLACEMENT_REQUEST
        ApiOrderStatus.REPLACEMENT_IN_PROGRESS -> OrderStatus.REPLACEMENT_IN_PROGRESS
        ApiOrderStatus.REPLACEMENT_VERIFIED -> OrderStatus.REPLACEMENT_VERIFIED
        ApiOrderStatus.ORDER_ADDITION_REQUEST -> OrderStatus.ORDER_ADDITION_REQUEST
        ApiOrderStatus.ORDER_ADDITION_IN_PROGRESS -> OrderStatus.ORDER_ADDITION_IN_PROGRESS
        ApiOrderStatus.ORDER_ADDITION -> OrderStatus.ORDER_ADDITION
        ApiOrderStatus.ORDER_ADDITION_REJECTED -> OrderStatus.ORDER_ADDITION_REJECTED
        ApiOrderStatus.ORDER_REFUND_REQUEST -> OrderStatus.ORDER_REFUND_REQUEST
        ApiOrderStatus.REFUND_IN_PROGRESS -> OrderStatus.REFUND_IN_PROGRESS
        ApiOrderStatus.REFUND_VERIFIED -> OrderStatus.REFUND_VERIFIED
        ApiOrderStatus.MERGED -> OrderStatus.MERGED
        // The API and domain names differ here. OrderStatus.transform restores the API name
        // ORDER_REPLACEMENT_REJECTED.
        ApiOrderStatus.ORDER_REPLACEMENT_REJECTED -> OrderStatus.REPLACEMENT_REJECTED
        ApiOrderStatus.ITEM_RECEIVED_IN_INVENTORY -> OrderStatus.ITEM_RECEIVED_IN_INVENTORY
        ApiOrderStatus.DELIVERY_CANCELLED -> OrderStatus.DELIVERY_CANCELLED
        ApiOrderStatus.ORDER_REFUND_REJECTED -> OrderStatus.ORDER_REFUND_REJECTED
        // A merchant-cancelled replacement request shares a domain status with a rejected
        // replacement. Sending it back gives ORDER_REPLACEMENT_REJECTED, not
        // ORDER_REPLACEMENT_REQUEST_MERCHANT_CANCELLED.
        ApiOrderStatus.ORDER_REPLACEMENT_REQUEST_MERCHANT_CANCELLED -> OrderStatus.REPLACEMENT_REJECTED

        // Same collapse for refunds: the reverse mapping sends ORDER_REFUND_REJECTED.
        ApiOrderStatus.ORDER_REFUND_REQUEST_MERCHANT_CANCELLED -> OrderStatus.ORDER_REFUND_REJECTED
        ApiOrderStatus.UNKNOWN -> OrderStatus.UNKNOWN
        ApiOrderStatus.DONE -> OrderStatus.DONE
    }
}


/**
 * Each domain status has exactly one API counterpart. CANCELLED and the two MERCHANT_CANCELLED API
 * values are never produced, because the forward mapping removes them. Like the forward mapping,
 * this when must stay exhaustive, so a new OrderStatus constant needs a branch here.
 */
fun OrderStatus.transform(): ApiOrderStatus {
    return when (this) {
        OrderStatus.CANCEL -> ApiOrderStatus.CANCEL
        OrderStatus.ORDER_RECEIVED -> ApiOrderStatus.ORDER_RECEIVED
        OrderStatus.CONFIRMED -> ApiOrderStatus.CONFIRMED
        OrderStatus.PENDING_SHIPPING_COMPANY -> ApiOrderStatus.PENDING_SHIPPING_COMPANY
        OrderStatus.DELAYED -> ApiOrderStatus.DELAYED
        OrderStatus.DELIVERY_IN_PROGRESS -> ApiOrderStatus.DELIVERY_IN_PROGRESS
        OrderStatus.DELIVERED -> ApiOrderStatus.DELIVERED
        OrderStatus.SUSPENDED -> ApiOrderStatus.SUSPENDED
        OrderStatus.CUSTOMER_REJECTED -> ApiOrderStatus.CUSTOMER_REJECTED
        OrderStatus.TELVIFEN_CANCELLED -> ApiOrderStatus.TELVIFEN_CANCELLED
        OrderStatus.DELIVERY_CANCELLED -> ApiOrderStatus.DELIVERY_CANCELLED
        OrderStatus.DELIVERY_SUSPENDED -> ApiOrderStatus.DELIVERY_SUSPENDED
        OrderStatus.CUSTOMER_REFUSED -> ApiOrderStatus.CUSTOMER_REFUSED
        OrderStatus.RETURN_IN_PROGRESS -> ApiOrderStatus.RETURN_IN_PROGRESS
        OrderStatus.RETURN_VERIFIED -> ApiOrderStatus.RETURN_VERIFIED
        OrderStatus.ORDER_REPLACEMENT_REQUEST -> ApiOrderStatus.ORDER_REPLACEMENT_REQUEST
        OrderStatus.REPLACEMENT_IN_PROGRESS -> ApiOrderStatus.REPLACEMENT_IN_PROGRESS
        OrderStatus.REPLACEMENT_VERIFIED -> ApiOrderStatus.REPLACEMENT_VERIFIED
        OrderStatus.ORDER_ADDITION_REQUEST -> ApiOrderStatus.ORDER_ADDITION_REQUEST
        OrderStatus.ORDER_ADDITION_IN_PROGRESS -> ApiOrderStatus.ORDER_ADDITION_IN_PROGRESS
        OrderStatus.ORDER_ADDITION -> ApiOrderStatus.ORDER_ADDITION
        OrderStatus.ORDER_ADDITION_REJECTED -> ApiOrderStatus.ORDER_ADDITION_REJECTED
        OrderStatus.ORDER_REFUND_REQUEST -> ApiOrderStatus.ORDER_REFUND_REQUEST
        OrderStatus.REFUND_IN_PROGRESS -> ApiOrderStatus.REFUND_IN_PROGRESS
        OrderStatus.REFUND_VERIFIED -> ApiOrderStatus.REFUND_VERIFIED
        OrderStatus.MERGED -> ApiOrderStatus.MERGED
        // Renamed back to the API spelling that the forward mapping turned into
        // REPLACEMENT_REJECTED.
        OrderStatus.REPLACEMENT_REJECTED -> ApiOrderStatus.ORDER_REPLACEMENT_REJECTED
        OrderStatus.ITEM_RECEIVED_IN_INVENTORY -> ApiOrderStatus.ITEM_RECEIVED_IN_INVENTORY
        OrderStatus.ORDER_REFUND_REJECTED -> ApiOrderStatus.ORDER_REFUND_REJECTED
        OrderStatus.UNKNOWN -> ApiOrderStatus.UNKNOWN
        OrderStatus.DONE -> ApiOrderStatus.DONE
    }
}


/**
 * Each stage is mapped to one representative status. CANCELLED becomes TELVIFEN_CANCELLED and
 * PENDING becomes PENDING_SHIPPING_COMPANY.
 */
fun OrderStatusStage.transform(): OrderStatus =
    when (this) {
        // Passing this result on to OrderStatus.transform gives ApiOrderStatus.TELVIFEN_CANCELLED,
        // so a stage never yields the API value CANCELLED.
        OrderStatusStage.CANCELLED -> OrderStatus.TELVIFEN_CANCELLED
        OrderStatusStage.PENDING -> OrderStatus.PENDING_SHIPPING_COMPANY
        OrderStatusStage.DELIVERED -> OrderStatus.DELIVERED
        OrderStatusStage.RECEIVED -> OrderStatus.ORDER_RECEIVED
        OrderStatusStage.DELIVERY_IN_PROGRESS -> OrderStatus.DELIVERY_IN_PROGRESS
        OrderStatusStage.SUSPENDED -> OrderStatus.SUSPENDED
        OrderStatusStage.CUSTOMER_REJECTED -> OrderStatus.CUSTOMER_REJECTED
        OrderStatusStage.CONFIRMED -> OrderStatus.CONFIRMED
    }

/**
 * productPriceSummations holds line totals, not unit prices, so price 50 with quantity 3 sends
 * 150. The product lists are parallel and share the index order of products. orderReceivedBy joins
 * the two values with a dash, so "android" and 120 give "android-120".
 */
fun PlaceableOrder.transform(appVersionCode: Int, platform: String) = ApiPlaceableOrder(
    receiverName = this.receiverName,
    productPriceSummations = this.products.map { it.price.value * it.quantity },
    productQuantities = this.products.map { it.quantity },
    productIds = this.products.map { it.id },
    productBusinessIds = this.products.map { it.businessId },
    notes = this.notes,
    phoneNumber = this.phoneNumber,
    phoneNumber2 = this.phoneNumber2,
    streetName = this.streetName,
    province = this.province,
    orderSource = this.orderSource.transform(),
    orderReceivedBy = "$platform-$appVersionCode"
)


/**
 * Both fields are copied unchanged. PlaceableOrder.transform uses this to fill orderSource in the
 * request.
 */
fun PlaceableOrderSource.transform(): ApiPlaceableOrderSource {
    return ApiPlaceableOrderSource(
        pageName = pageName,
        pageUrl = pageUrl,
    )
}

/**
 * Both rates keep their names.
 */
fun ApiShippingCost.transform() = ShippingCost(
    discountedRate = discountedRate,
    regularRate = regularRate
)

/**
 * Only orderId is carried into the domain result.
 */
fun ApiPlacedOrder.transform() = PlacedOrder(
    orderId = orderId
)

/**
 * The output keeps the order of data, one OrderTracking per entry, and an empty data gives an
 * empty list. Each entry prefers its nested doc and falls back to the entry's own fields only when
 * doc is null.
 */
fun ApiOrderTrackingWrapper.transform(
    getSuspensionReason: GetSuspensionReasonUseCase,
    getRejectionReason: GetRejectionReasonUseCase
): List<OrderTracking> =
    this.data.map {
        // Doc.transform never returns null, so the elvis fallback runs only for a missing doc, not
        // for a doc with missing fields.
        it.doc?.transform(getSuspensionReason, getRejectionReason)
            ?: it.transform(getSuspensionReason, getRejectionReason)
    }

/**
 * The date is formatted with hours, unlike Order.createdAt, which uses DateTools.format. Each
 * reason lookup runs only when its code is non-null, and otherwise the field stays null.
 */
fun ApiOrderTrackingWrapper.Doc.transform(
    getSuspensionReason: GetSuspensionReasonUseCase,
    getRejectionReason: GetRejectionReasonUseCase
): OrderTracking =
    OrderTracking(
        status = orderStatus.transform(),
        businessId = businessId,
        date = DateTools.formatWithHours(updatedAt),
        suspendedReason = suspendedReason?.let { getSuspensionReason.invoke(it.toInt()) },
        rejectedReason = rejectedReason?.let { getRejectionReason(it.toInt()) }
    )

/**
 * Unlike Doc, these fields are nullable here. Arguments are evaluated in written order, so the
 * first null among businessId, updatedAt and orderStatus throws IllegalArgumentException and
 * aborts the whole list mapping in ApiOrderTrackingWrapper.transform.
 */
fun ApiOrderTrackingWrapper.Data.transform(
    getSuspensionReason: GetSuspensionReasonUseCase,
    getRejectionReason: GetRejectionReasonUseCase
): OrderTracking =
    OrderTracking(
        businessId = requireNotNull(businessId),
        date = DateTools.formatWithHours(requireNotNull(updatedAt)),
        status = requireNotNull(orderStatus).transform(),
        suspendedReason = suspendedReason?.let { getSuspensionReason.invoke(it.toInt()) },
        rejectedReason = rejectedReason?.let { getRejectionReason(it.toInt()) }
    )

/**
 * mapOf keeps insertion order, so consumers iterating the map see the entries in the order listed.
 * TotalExcludeCancelled has no API percentage and always gets 0.0f. DeliveryInProgress takes its
 * percentage from inProgressPercentage. total is passed beside the map rather than as an entry.
 */
fun ApiOrderSummary.transform(): OrderSummary =
    OrderSummary(
        mapOf(
            OrdersSummaryStatus.TotalExcludeCancelled to OrderStatusDetails(totalExcludeCancelled, 0.0f),
            OrdersSummaryStatus.Suspended to OrderStatusDetails(suspended, suspendedPercentage),
            OrdersSummaryStatus.Confirmed to OrderStatusDetails(confirmed, confirmedPercentage),
            OrdersSummaryStatus.Delivered to OrderStatusDetails(delivered, deliveredPercentage),
            OrdersSummaryStatus.DeliveredWithRefunds to OrderStatusDetails(deliveredWithRefunds, deliveredWithRefundsPercentage),
            OrdersSummaryStatus.DeliveryInProgress to OrderStatusDetails(deliveryInProgress, inProgressPercentage)
        ),
        total = total
    )

/**
 * Declared on a nullable receiver, so it can be called directly on a missing rates object. null
 * yields DeliveryAndConfirmationRate built with its constructor defaults instead of failing.
 */
fun ApiDeliveryAndConfirmationRates?.transform(): DeliveryAndConfirmationRate {
    return if (this != null) {
        DeliveryAndConfirmationRate(
            deliveryRate = this.deliveryRate,
            confirmationRate = this.confirmationRate
        )
    } else {
        DeliveryAndConfirmationRate()
    }
}
