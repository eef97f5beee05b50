/*
 * Loads all courses from the repository and returns the list unchanged, so callers invoke it like
 * a suspending function.
 */
package com.telvifen.merchant.learning.domain.interactor

import com.telvifen.merchant.learning.domain.LearningRepository
import com.telvifen.merchant.learning.domain.entity.Course

class GetCoursesUseCase(
    private val repository: LearningRepository,
) {
    suspend operator fun invoke(): List<Course> = repository.getCourses()
}
