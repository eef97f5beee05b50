package com.telvifen.order.domain.model

/**
 * The order's status as the API sends it. Each status belongs to the stage it is shown, coloured
 * and filtered under: the flows after delivery (replacement, addition, refund) stay under
 * DELIVERED, the return flow under CUSTOMER_REJECTED, which it follows.
 */
enum class OrderStatus(val stage: OrderStatusStage) {
    ORDER_RECEIVED(OrderStatusStage.RECEIVED),
    CONFIRMED(OrderStatusStage.CONFIRMED),
    PENDING_SHIPPING_COMPANY(OrderStatusStage.PENDING),
    DELAYED(OrderStatusStage.PENDING),
    DELIVERY_IN_PROGRESS(OrderStatusStage.DELIVERY_IN_PROGRESS),
    DELIVERED(OrderStatusStage.DELIVERED),
    DONE(OrderStatusStage.DELIVERED),
    SUSPENDED(OrderStatusStage.SUSPENDED),
    DELIVERY_SUSPENDED(OrderStatusStage.SUSPENDED),
    CUSTOMER_REJECTED(OrderStatusStage.CUSTOMER_REJECTED),
    CUSTOMER_REFUSED(OrderStatusStage.CUSTOMER_REJECTED),
    RETURN_IN_PROGRESS(OrderStatusStage.CUSTOMER_REJECTED),
    RETURN_VERIFIED(OrderStatusStage.CUSTOMER_REJECTED),
    ITEM_RECEIVED_IN_INVENTORY(OrderStatusStage.CUSTOMER_REJECTED),
    CANCEL(OrderStatusStage.CANCELLED),
    TELVIFEN_CANCELLED(OrderStatusStage.CANCELLED),
    DELIVERY_CANCELLED(OrderStatusStage.CANCELLED),
    MERGED(OrderStatusStage.CANCELLED),
    ORDER_REPLACEMENT_REQUEST(OrderStatusStage.DELIVERED),
    REPLACEMENT_IN_PROGRESS(OrderStatusStage.DELIVERED),
    REPLACEMENT_VERIFIED(OrderStatusStage.DELIVERED),
    REPLACEMENT_REJECTED(OrderStatusStage.DELIVERED),
    ORDER_ADDITION_REQUEST(OrderStatusStage.DELIVERED),
    ORDER_ADDITION_IN_PROGRESS(OrderStatusStage.DELIVERED),
    ORDER_ADDITION(OrderStatusStage.DELIVERED),
    ORDER_ADDITION_REJECTED(OrderStatusStage.DELIVERED),
    ORDER_REFUND_REQUEST(OrderStatusStage.DELIVERED),
    REFUND_IN_PROGRESS(OrderStatusStage.DELIVERED),
    REFUND_VERIFIED(OrderStatusStage.DELIVERED),
    ORDER_REFUND_REJECTED(OrderStatusStage.DELIVERED),
    UNKNOWN(OrderStatusStage.RECEIVED);

    /**
     * The stage's colour, ARGB.
     */
    val color: Long get() = stage.color

    /**
     * The stage's text in the current locale.
     */
    override fun toString(): String = stage.toString()
}
