/*
 * Persists which lessons were viewed as one JSON list under a single settings key, reading and
 * writing it on the data dispatcher. Marking a lesson reads the whole list, appends the new course
 * and lesson pair, and rewrites the list.
 */
package com.telvifen.merchant.learning.data.local

import com.russhwolf.settings.Settings
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.learning.data.local.model.LearningProgressModel
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

private const val LEARNING_PROGRESS = "LEARNING_PROGRESS"

internal class LearningProgressDiskCache(
    private val dispatcher: DataDispatcher,
    private val settings: Settings,
) {
    /**
     * Returns an empty list when nothing has been stored yet; malformed JSON makes decoding throw.
     */
    suspend fun getLessonsViewedStates(): List<LearningProgressModel> =
        withContext(dispatcher) {
            settings.getStringOrNull(LEARNING_PROGRESS)
                ?.let { Json.decodeFromString(ListSerializer(LearningProgressModel.serializer()), it) }
                ?: emptyList()
        }

    suspend fun markLessonAsViewed(courseId: String, lessonId: String) {
        withContext(dispatcher) {
            val lessons = getLessonsViewedStates()
            val lesson = LearningProgressModel(
                courseId = courseId,
                lessonId = lessonId
            )
            // Store the lesson only once
            if (lesson !in lessons) {
                settings.putString(
                    LEARNING_PROGRESS,
                    Json.encodeToString(ListSerializer(LearningProgressModel.serializer()), lessons + lesson)
                )
            }
        }
    }
}
