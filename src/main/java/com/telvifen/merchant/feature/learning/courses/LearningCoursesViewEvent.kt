/*
 * Inputs from the view: a start signal and a course selection by id.
 */
package com.telvifen.merchant.feature.learning.courses

sealed class LearningCoursesViewEvent {
    object Init: LearningCoursesViewEvent()
    data class CourseClicked(val courseId: String): LearningCoursesViewEvent()
}
