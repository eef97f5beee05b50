/*
 * User actions and the screen's start signal, fed to HomePresenter.onEvent; Init starts all
 * section loads, and only UpdateOrderSummaryDatePeriod and CourseClick carry data.
 */
package com.telvifen.merchant.home.feature

sealed class HomeViewEvent {
    object Init : HomeViewEvent()
    object ProfitCardClick : HomeViewEvent()
    object OrderSummaryCardClick : HomeViewEvent()
    data class UpdateOrderSummaryDatePeriod(val datePeriod: DatePeriod) : HomeViewEvent()
    object ProfitEnterPasswordClick : HomeViewEvent()
    object IncentiveProgramCardClick : HomeViewEvent()
    object ActivationProgressClick : HomeViewEvent()
    object CountryClick : HomeViewEvent()
    object CourseSeeAllClick : HomeViewEvent()
    data class CourseClick(val courseId: String) : HomeViewEvent()
}
