/*
 * Loads a course on Init, selects its first unviewed lesson and records progress for it, and turns
 * clicks into one-off side effects. Every lesson selection goes through rememberLessonProgress,
 * which persists progress, marks the lesson viewed in the cached course and publishes the new
 * state. GoToLesson relies on Init having set the cached fields.
 */
package com.telvifen.merchant.feature.learning.course

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.feature.learning.course.model.DisplayableCourse
import com.telvifen.merchant.feature.learning.course.model.transform
import com.telvifen.merchant.feature.learning.course.tracking.trackScreenView
import com.telvifen.merchant.learning.domain.entity.Course
import com.telvifen.merchant.learning.domain.interactor.GetCourseUseCase
import com.telvifen.merchant.learning.domain.interactor.RememberLessonProgressUseCase
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

class LearningCoursePresenter constructor(
  private val appTracker: AppTracker,
  private val getCourse: GetCourseUseCase,
  private val rememberLessonProgress: RememberLessonProgressUseCase,
) : StateHandler<LearningCourseScreenState, LearningCourseSideEffect>(LearningCourseScreenState.initial),
  EventHandler<LearningCourseViewEvent> {

  /**
   * Domain copy kept so that viewed flags can be updated locally; lessons mirrors it in
   * displayable form, and init sets both first.
   */
  private lateinit var course: Course
  private lateinit var lessons: List<DisplayableCourse.Lesson>

  private fun init(courseId: String) {
    scope.launch {
      try {
        course = getCourse(courseId)
        lessons = course.lessons.map { it.transform() }

        // For example, viewed flags [true, false, false] select the second lesson, and if all are
        // viewed the first is chosen; an empty list throws here, which the catch turns into
        // GoBack.
        val selectedLesson = lessons.firstOrNull { !it.hasBeenViewed } ?: lessons[0]
        rememberLessonProgress(selectedLesson)

        appTracker.trackScreenView(course.id, course.title)
      } catch (error: Throwable) {
        tryEmitEffect(LearningCourseSideEffect.GoBack)
      }
    }
  }

  private suspend fun rememberLessonProgress(selectedLesson: DisplayableCourse.Lesson) {
    // Progress is persisted first, so if this throws, the cached course and the state stay
    // unchanged.
    rememberLessonProgress(course.id, selectedLesson.id)

    course = course.copy(
      lessons = course.lessons.map {
        if (it.id == selectedLesson.id) {
          return@map it.copy(hasBeenViewed = true)
        }
        it
      },
    )
    // Rebuilt so that later GoToLesson lookups see the updated viewed flag.
    lessons = course.lessons.map { it.transform() }

    updateState(
      state.value.copy(
        course = course.transform(),
        selectedLesson = selectedLesson,
      ),
    )
  }

  override fun onEvent(event: LearningCourseViewEvent) {
    when (event) {
      is LearningCourseViewEvent.Init -> init(event.courseId)
      is LearningCourseViewEvent.GoBackClicked -> tryEmitEffect(LearningCourseSideEffect.GoBack)
      is LearningCourseViewEvent.PlayVideoClicked -> tryEmitEffect(LearningCourseSideEffect.PlayVideo)
      is LearningCourseViewEvent.ShowLessonsClicked -> tryEmitEffect(LearningCourseSideEffect.OpenLessons)
      is LearningCourseViewEvent.GoToLesson ->
        scope.launch {
          tryEmitEffect(LearningCourseSideEffect.CloseLessons)
          val nextLesson = lessons.firstOrNull { it.id == event.lessonId }
          nextLesson?.let { rememberLessonProgress(nextLesson) }
        }
    }
  }
}
