/*
 * Lists the order stages, each with a display colour and English and Arabic labels. The label is
 * chosen each time the stage is shown, based on the current locale.
 */
package com.telvifen.order.domain.model

import com.telvifen.merchant.localepreference.domain.LocaleTools
import com.telvifen.merchant.localepreference.domain.model.Locale

enum class OrderStatusStage(val color: Long, private val englishText: String, private val arabicText: String) {
    RECEIVED(0xFFAAAAAA.toLong(), "Order received", "تم الاستلام الطلب"),
    DELIVERED(0xFF3DBB54.toLong(), "Delivered", "تم التوصيل"),
    CONFIRMED(0xFF3DBB54.toLong(), "Confirmed", "مؤكد"),
    PENDING(0xFFF0A205.toLong(), "Pending shipping company", "في انتظار شركة الشحن"),
    DELIVERY_IN_PROGRESS(0xFFAD73E6.toLong(), "Delivery in progress", "التوصيل قيد التقدم"),
    SUSPENDED(0xFFFF4966.toLong(), "Suspended", "طلبات معطلة"),
    CUSTOMER_REJECTED(0xFFFF4966.toLong(), "Customer rejected", "العميل رفض الطلب"),
    CANCELLED(0xFFFF4966.toLong(), "Request cancelled", "تم إلغاء الطلب");

    /**
     * Reads LocaleTools.locale on every call, so the same stage can print differently after the
     * locale changes. Any locale other than Arabic gets the English label.
     */
    override fun toString(): String {
        return if (LocaleTools.locale == Locale.Arabic) {
            arabicText
        } else englishText
    }

    companion object {
        /**
         * Built once, in declaration order.
         */
        val allValues = enumValues<OrderStatusStage>().toList()
    }
}
