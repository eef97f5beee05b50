/*
 * Turns a course plus its lessons into a display overview carrying viewed-lesson progress as a
 * count and a fraction.
 */
package com.telvifen.merchant.feature.learning.courses

import com.telvifen.merchant.learning.domain.entity.Course

fun Course.transform(lessons: List<Course.Lesson>) =
    DisplayableCourseOverview(
        id = id,
        title = title,
        iconUrl = iconUrl,
        progressCurrentState = lessons.count { it.hasBeenViewed },
        progressFinalState = lessons.size,
        progress = if (lessons.isEmpty()) 0f else lessons.count { it.hasBeenViewed }
            .toFloat() / lessons.size.toFloat()
    )
