/*
 * Holds a course's identity, display text, icon and lessons, each lesson carrying its video,
 * thumbnail and a viewed flag.
 */
package com.telvifen.merchant.learning.domain.entity

data class Course(
    val id: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val lessons: List<Lesson>,
) {
    data class Lesson(
        val id: String,
        val title: String,
        val description: String,
        val videoUrl: String,
        val thumbnail: String,
        val hasBeenViewed: Boolean,
    )
}
