/*
 * Converts a domain Course and its lessons into DisplayableCourse, taking the viewed count, total
 * count and progress from the lessons' viewed flags.
 */
package com.telvifen.merchant.feature.learning.course.model

import com.telvifen.merchant.learning.domain.entity.Course

fun Course.transform(): DisplayableCourse {
    // progressCurrentState gets the viewed lessons and progressFinalState gets all lessons, and
    // both feed the progress fraction below.
    val viewedLessons = lessons.count { it.hasBeenViewed }
    val totalLessons = lessons.size

    // With 3 of 4 lessons viewed, progress is 0.75. An empty lesson list gives 0.
    return DisplayableCourse(
        id = id,
        title = title,
        iconUrl = iconUrl,
        progressCurrentState = viewedLessons,
        progressFinalState = totalLessons,
        progress = if (totalLessons == 0) 0f else viewedLessons.toFloat() / totalLessons,
        lessons = lessons.map { it.transform() }
    )
}

/**
 * Copies every field one to one; Course.transform applies it to each lesson, keeping their order.
 */
fun Course.Lesson.transform(): DisplayableCourse.Lesson {
    return DisplayableCourse.Lesson(
        id = id,
        title = title,
        description = description,
        thumbnail = thumbnail,
        hasBeenViewed = hasBeenViewed
    )
}
