/*
 * Suspending contract for loading courses and recording which lesson of a course was reached.
 */
package com.telvifen.merchant.learning.domain

import com.telvifen.merchant.learning.domain.entity.Course

interface LearningRepository {
    suspend fun getCourses(): List<Course>
    suspend fun getCourse(courseId: String): Course

    suspend fun rememberLessonProgress(courseId: String, lessonId: String)
}
