/*
 * Serializable pair of course and lesson identifiers for kotlinx.serialization.
 */
package com.telvifen.merchant.learning.data.local.model

import kotlinx.serialization.Serializable

@Serializable
data class LearningProgressModel(
    val courseId: String,
    val lessonId: String,
)
