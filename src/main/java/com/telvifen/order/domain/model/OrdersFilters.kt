/*
 * Holds the mutable filter state for an order list: business id, country, status and a date range.
 * Dates come in as strings parsed by DateTools.from and go out either as DateTime or as display
 * text. Status is converted from an OrderStatusStage with transform. The default range runs from
 * the start of the current month to just past the end of today, fixed when the companion object is
 * first initialised.
 */
package com.telvifen.order.domain.model

import com.soywiz.klock.DateTime
import com.soywiz.klock.hours
import com.soywiz.klock.milliseconds
import com.telvifen.merchant.utils.DateTools
import com.telvifen.merchant.utils.DateTools.display
import com.telvifen.order.infrastructure.api.transform

class OrdersFilters {
    private var filterOrderBusinessId: String? = null

    private var filterOrderCountry: String? = null

    private var filterOrderStatus: OrderStatus? = null

    private var filterFromDate: DateTime = FromDate
    private var filterToDate: DateTime = ToDate

    var orderBusinessId: String?
        get() = filterOrderBusinessId
        set(value) {
            filterOrderBusinessId = value
        }

    var orderCountry: String?
        get() = filterOrderCountry
        set(value) {
            filterOrderCountry = value
        }

    /**
     * Read-only here, so the status can be changed only through setOrderStatus.
     */
    val orderStatus: OrderStatus?
        get() = filterOrderStatus

    fun getDisplayableFromDate(): String {
        return filterFromDate.display()
    }

    fun getDisplayableToDate(): String {
        // The stored end date lies just past the selected day, so step back into that day first
        return (filterToDate - 1.hours).startOfDay.display()
    }

    fun setFromDate(fromDate: String) {
        filterFromDate = DateTools.from(fromDate)
    }

    fun getFromDate(): DateTime {
        return filterFromDate
    }

    fun setOrderStatus(orderStatusStage: OrderStatusStage?) {
        // A null stage clears the status filter instead of leaving the previous one.
        filterOrderStatus = orderStatusStage?.transform()
    }

    fun setToDate(toDate: String) {
        filterToDate = DateTools.from(toDate)
    }

    fun getToDate(): DateTime {
        return filterToDate
    }

    companion object InitialDates {
        private val FromDate: DateTime = DateTime.now().startOfMonth
        /**
         * For example, an end of day of 23:59:59.999 plus 1 ms gives 00:00 of the next day;
         * getDisplayableToDate subtracts an hour to 23:00 and then takes the start of that day, so
         * it shows today.
         */
        private val ToDate: DateTime = DateTime.now().endOfDay + 1.milliseconds

        val fromDate: DateTime
            get() = FromDate

        val toDate: DateTime
            get() = ToDate
    }
}
