/*
 * Holds the course overviews a courses screen shows; Initial starts with none.
 */
package com.telvifen.merchant.feature.learning.courses

data class LearningCoursesScreenState(
    val courseOverviews: List<DisplayableCourseOverview>
) {
    companion object {
        val Initial = LearningCoursesScreenState(emptyList())
    }
}
