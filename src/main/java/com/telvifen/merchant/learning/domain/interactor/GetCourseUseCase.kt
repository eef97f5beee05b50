/*
 * Fetches one course by id by handing the id straight to the repository, adding no caching or
 * mapping.
 */
package com.telvifen.merchant.learning.domain.interactor

import com.telvifen.merchant.learning.domain.LearningRepository
import com.telvifen.merchant.learning.domain.entity.Course

class GetCourseUseCase(
    private val repository: LearningRepository,
) {
    suspend operator fun invoke(courseId: String): Course = repository.getCourse(courseId)
}
