/*
 * Holds what the screen renders; both fields stay null until the presenter has loaded a course and
 * selected a lesson.
 */
package com.telvifen.merchant.feature.learning.course

import com.telvifen.merchant.feature.learning.course.model.DisplayableCourse

data class LearningCourseScreenState(
  val course: DisplayableCourse?,
  val selectedLesson: DisplayableCourse.Lesson?,
) {
  companion object {
    val initial = LearningCourseScreenState(
      course = null,
      selectedLesson = null,
    )
  }
}
