/*
 * Summary of a course for the course list: identity, icon and progress, without lessons.
 */
package com.telvifen.merchant.feature.learning.courses

data class DisplayableCourseOverview(
    val id: String,
    val title: String,
    val iconUrl: String,
    val progressCurrentState: Int,
    val progressFinalState: Int,
    val progress: Float
)
