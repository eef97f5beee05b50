/*
 * Holds a course ready for display, with viewed and total lesson counts, a progress fraction, and
 * its lessons, each flagged as viewed or not.
 */
package com.telvifen.merchant.feature.learning.course.model

data class DisplayableCourse(
    val id: String,
    val title: String,
    val iconUrl: String,
    val progressCurrentState: Int,
    val progressFinalState: Int,
    val progress: Float,
    val lessons: List<Lesson>
) {
    data class Lesson(
        val id: String,
        val title: String,
        val description: String,
        val thumbnail: String,
        val hasBeenViewed: Boolean
    )
}
