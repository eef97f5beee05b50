/*
 * Sends the learning course screen-view event to the app tracker, tagged with the course id and
 * title.
 */
package com.telvifen.merchant.feature.learning.course.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackScreenView(
    courseId: String,
    title: String
) {
    trackEvent(
        event = Event.LEARNING_COURSE_SCREEN_VIEW,
        eventArgs = mapOf(
            "course_id" to courseId,
            "course_title" to title
        )
    )
}
