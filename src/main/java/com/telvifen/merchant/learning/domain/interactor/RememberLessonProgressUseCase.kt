/*
 * Records progress for one lesson of a course by passing both ids to the repository, returning
 * nothing to the caller.
 */
package com.telvifen.merchant.learning.domain.interactor

import com.telvifen.merchant.learning.domain.LearningRepository

class RememberLessonProgressUseCase(
    private val repository: LearningRepository,
) {
    suspend operator fun invoke(
        courseId: String,
        lessonId: String,
    ) {
        repository.rememberLessonProgress(courseId, lessonId)
    }
}
