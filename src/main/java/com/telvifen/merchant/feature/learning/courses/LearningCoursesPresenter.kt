/*
 * Drives the course list screen, starting from the Initial state. On Init it tracks a screen view
 * and loads course overviews into state. On a course click it fetches the courses again, tracks
 * the click and emits navigation to that course. Only Init fills courseOverviews in this class, so
 * overviews appear only after Init has run. A click does its own fetch, so it does not wait for
 * Init's load.
 */
package com.telvifen.merchant.feature.learning.courses

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.feature.learning.courses.tracking.trackCourseClicked
import com.telvifen.merchant.feature.learning.courses.tracking.trackScreenView
import com.telvifen.merchant.learning.domain.interactor.GetCoursesUseCase
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

class LearningCoursesPresenter(
    private val appTracker: AppTracker,
    private val getCourses: GetCoursesUseCase
) : StateHandler<LearningCoursesScreenState, LearningCoursesSideEffect>(
    initialState = LearningCoursesScreenState.Initial
), EventHandler<LearningCoursesViewEvent> {

    private fun init() {
        // The no-argument trackScreenView comes from the courses tracking package, not the
        // single-course one.
        appTracker.trackScreenView()

        scope.launch {
            // The state is read before the courses are fetched
            updateState(
                state.value.copy(
                    courseOverviews = getCourses().map {
                        // The lessons are passed to transform beside the course, because the
                        // overview type has no lessons field.
                        it.transform(it.lessons)
                    }
                )
            )
        }
    }

    /**
     * Events are routed by type, and each path that fetches data launches its own coroutine in
     * scope.
     */
    override fun onEvent(event: LearningCoursesViewEvent) {
        when (event) {
            is LearningCoursesViewEvent.Init -> init()
            is LearningCoursesViewEvent.CourseClicked -> {
                // The courses are fetched again rather than read from state, so an id missing from
                // the result ends quietly, with no tracking and no navigation.
                scope.launch {
                    getCourses()
                        .firstOrNull { it.id == event.courseId }
                        ?.let { course ->
                            appTracker.trackCourseClicked(
                                courseId = course.id,
                                title = course.title
                            )
                            // Navigation is emitted only after the click is tracked, and the
                            // result of tryEmitEffect is ignored.
                            tryEmitEffect(LearningCoursesSideEffect.GoToCourse(course.id))
                        }
                }
            }
        }
    }
}
