/*
 * Single one-shot effect telling the view to open a course by id.
 */
package com.telvifen.merchant.feature.learning.courses

sealed class LearningCoursesSideEffect {
    class GoToCourse(val courseId: String): LearningCoursesSideEffect()
}
