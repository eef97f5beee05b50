/*
 * Names six order summary categories, each with a colour value and English and Arabic labels.
 * toString picks the label from LocaleTools.locale each time it is called, so the same object
 * prints differently after the locale changes. The three delivery categories share one colour, and
 * the TotalExcludeCancelled and Suspended categories share another.
 */
package com.telvifen.order.domain.model

import com.telvifen.merchant.utils.Locale
import com.telvifen.merchant.utils.LocaleTools

/**
 * Being sealed, a when over these objects can be exhaustive without an else branch.
 */
sealed class OrdersSummaryStatus(val color: Long, val englishText: String, val arabicText: String) {

    object Confirmed : OrdersSummaryStatus(
        4282235732,
        "Total Confirmed Orders",
        "إجمالي الطلبات المؤكدة"
    )

    object TotalExcludeCancelled : OrdersSummaryStatus(
        4294920550,
        "Total excluding cancelled",
        "إجمالي باستثناء الملغاة",
    )

    object Delivered :
        OrdersSummaryStatus(
            4282098510,
            "Total Orders Delivered",
            "إجمالي الطلبات اللتي تم توصيله"

        )


    object DeliveredWithRefunds :
    OrdersSummaryStatus(
        4282098510,
        "Total Deliveries with Refunds",
        "إجمالي الطلبات التي تم توصيلها (شاملة المرتجعات)"

    )

    object DeliveryInProgress :
        OrdersSummaryStatus(
            4282098510,
            "Total Deliveries in Progress",
            "إجمالي  الطلبات قيد التوصيل"

            )


    object Suspended :
        OrdersSummaryStatus(
            4294920550,
            "Total Suspended Orders",
            "إجمالي الطلبات المعلقة"
        )

    override fun toString(): String {
        /**
         * Any locale other than ARABIC falls back to the English text.
         */
        return if (LocaleTools.locale == Locale.ARABIC) {
            this.arabicText
        } else {
            this.englishText
        }
    }
}
