package com.telvifen.merchant.learning.domain

import com.telvifen.merchant.learning.domain.entity.Course

interface LearningRepository {
    suspend fun getCourses(): List<Course>
    /**
     * Nullable, unlike getCourses, so callers must handle an absent course.
     */
    suspend fun getCourse(courseId: String): Course?

    suspend fun rememberLessonProgress(courseId: String, lessonId: String)
}
