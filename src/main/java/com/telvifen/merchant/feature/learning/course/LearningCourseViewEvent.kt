/*
 * Inputs the presenter handles; Init names the course to load, and GoToLesson carries a lesson id
 * that is ignored if no loaded lesson matches it.
 */
package com.telvifen.merchant.feature.learning.course

sealed class LearningCourseViewEvent {
  data class Init(val courseId: String) : LearningCourseViewEvent()
  object GoBackClicked : LearningCourseViewEvent()
  object PlayVideoClicked : LearningCourseViewEvent()
  object ShowLessonsClicked : LearningCourseViewEvent()
  data class GoToLesson(val lessonId: String) : LearningCourseViewEvent()
}
