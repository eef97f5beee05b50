/*
 * Extensions on AppTracker that log the courses screen view and a course click carrying its id and
 * title.
 */
package com.telvifen.merchant.feature.learning.courses.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackScreenView() {
    trackEvent(Event.LEARNING_COURSES_SCREEN_VIEW)
}

fun AppTracker.trackCourseClicked(courseId: String, title: String) {
    trackEvent(
        Event.LEARNING_COURSE_CLICKED, mapOf(
            "course_id" to courseId,
            "course_title" to title
        )
    )
}
