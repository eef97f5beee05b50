/*
 * One-off actions the presenter emits for the view to carry out rather than keep in state.
 */
package com.telvifen.merchant.feature.learning.course

sealed class LearningCourseSideEffect {
  object PlayVideo : LearningCourseSideEffect()
  object GoBack : LearningCourseSideEffect()
  object OpenLessons : LearningCourseSideEffect()
  object CloseLessons : LearningCourseSideEffect()
}
