/*
 * Wraps AppTracker.trackEvent in one extension per home screen interaction, so callers never
 * handle event constants directly. Most calls send only the event. The date period calls attach
 * the period name under "date_period", and the course click attaches the course id under
 * "course_id".
 */
package com.telvifen.merchant.home.feature.tracking

import com.telvifen.merchant.home.feature.DatePeriod
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackScreenView() = trackEvent(event = Event.HOME_SCREEN_VIEW)

fun AppTracker.trackActivationProgressClick() =
    trackEvent(event = Event.HOME_SCREEN_ACTIVATION_PROGRESS_CLICK)

fun AppTracker.trackActivationProgressView() =
    trackEvent(event = Event.HOME_SCREEN_ACTIVATION_PROGRESS_VIEW)

fun AppTracker.trackProfitView() = trackEvent(event = Event.HOME_SCREEN_PROFIT_VIEW)

fun AppTracker.trackNavigateToCountrySelection() =
    trackEvent(event = Event.HOME_SCREEN_NAVIGATE_TO_COUNTRY_SELECTION)

/**
 * Sends the orders block click event.
 */
fun AppTracker.trackOrdersClockClicked() = trackEvent(event = Event.HOME_SCREEN_ORDERS_BLOCK_CLICKED)

/**
 * The value is the DatePeriod constant's name, so renaming a constant changes what is recorded.
 */
fun AppTracker.trackDatePeriodSelected(datePeriod: DatePeriod) = trackEvent(
    event = Event.HOME_SCREEN_DATE_PERIOD_SELECTED,
    eventArgs = mapOf("date_period" to datePeriod.name)
)

/**
 * Uses the same "date_period" key as the selection event, so both events can be grouped by period.
 */
fun AppTracker.trackOrderSummaryView(datePeriod: DatePeriod) = trackEvent(
    event = Event.HOME_SCREEN_ORDER_SUMMARY_VIEW,
    eventArgs = mapOf("date_period" to datePeriod.name)
)

fun AppTracker.trackIncentiveProgramView() =
    trackEvent(event = Event.HOME_SCREEN_INCENTIVE_PROGRAM_VIEW)

fun AppTracker.trackLearningView() = trackEvent(event = Event.HOME_SCREEN_LEARNING_VIEW)

fun AppTracker.trackCourseSeeAllClick() =
    trackEvent(event = Event.HOME_SCREEN_LEARNING_SEE_ALL_CLICK)

/**
 * The course id is sent unchanged as the only argument.
 */
fun AppTracker.trackCourseClick(courseId: String) = trackEvent(
    event = Event.HOME_SCREEN_LEARNING_COURSE_CLICK,
    eventArgs = mapOf("course_id" to courseId)
)
