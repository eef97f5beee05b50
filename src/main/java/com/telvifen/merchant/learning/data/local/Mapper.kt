/*
 * Converts the local course model into the domain entity for one locale, localizing every text.
 * Each lesson is marked viewed when its course id and localized YouTube id appear in the stored
 * progress.
 */
package com.telvifen.merchant.learning.data.local

import com.telvifen.merchant.learning.data.local.model.LearningProgressModel
import com.telvifen.merchant.localepreference.domain.model.Locale

fun Course.transform(
    locale: Locale,
    learningProgress: List<LearningProgressModel>,
) = com.telvifen.merchant.learning.domain.entity.Course(
    id = id,
    title = title.localized(locale),
    subtitle = subtitle.localized(locale),
    iconUrl = iconUrl.orEmpty(),
    lessons = lessons.map { it.transform(locale, id, learningProgress) }
)

private fun Course.Lesson.transform(
    locale: Locale,
    courseId: String,
    learningProgress: List<LearningProgressModel>
) = com.telvifen.merchant.learning.domain.entity.Course.Lesson(
    id = youtubeId.localized(locale),
    title = title.localized(locale),
    description = description?.localized(locale).orEmpty(),
    videoUrl = youtubeId.localized(locale).asVideoUrl(),
    thumbnail = youtubeId.localized(locale).asThumbnailUrl(),
    hasBeenViewed = LearningProgressModel(
        courseId = courseId,
        lessonId = youtubeId.localized(locale)
    ) in learningProgress,
)

private fun String.asThumbnailUrl() = "https://img.youtube.com/vi/$this/hqdefault.jpg"

private fun String.asVideoUrl() = "https://www.youtube.com/watch?v=$this"
