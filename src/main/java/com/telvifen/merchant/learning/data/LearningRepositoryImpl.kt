/*
 * Serves courses from the local courses provider, each transformed with the user's current locale
 * and the lesson-viewed states stored in a disk cache, and records lesson views in that cache.
 * Both read methods fetch the locale and viewed states anew on every call, so a view recorded
 * through rememberLessonProgress shows on the next read.
 */
package com.telvifen.merchant.learning.data

import com.badoo.reaktive.single.blockingGet
import com.telvifen.merchant.learning.data.local.LearningProgressDiskCache
import com.telvifen.merchant.learning.data.local.LocalCoursesProvider
import com.telvifen.merchant.learning.data.local.transform
import com.telvifen.merchant.learning.domain.LearningRepository
import com.telvifen.merchant.learning.domain.entity.Course
import com.telvifen.merchant.localepreference.domain.LocaleManager

class LearningRepositoryImpl internal constructor(
    private val localCoursesProvider: LocalCoursesProvider,
    private val localeManager: LocaleManager,
    private val learningProgressDiskCache: LearningProgressDiskCache
) : LearningRepository {
    override suspend fun getCourse(courseId: String): Course {
        // blockingGet waits on the calling thread until the Reaktive Single emits the user's
        // locale.
        val currentUserLocale = localeManager.getUserLocale().blockingGet()
        val lessonsViewedStates = learningProgressDiskCache.getLessonsViewedStates()
        return localCoursesProvider.getCourse(courseId).transform(currentUserLocale, lessonsViewedStates)
    }

    override suspend fun getCourses(): List<Course> {
        val currentUserLocale = localeManager.getUserLocale().blockingGet()
        val lessonsViewedStates = learningProgressDiskCache.getLessonsViewedStates()
        // The locale and viewed states are read once and shared by every course in the list.
        return localCoursesProvider.getCourses().map { it.transform(currentUserLocale, lessonsViewedStates) }
    }

    override suspend fun rememberLessonProgress(
        courseId: String,
        lessonId: String
    ) {
        // Only writes to the disk cache, and courses pick the change up on their next getCourse or
        // getCourses call.
        learningProgressDiskCache.markLessonAsViewed(courseId = courseId, lessonId = lessonId)
    }
}
