/*
 * Raw course content in both languages, resolved to one locale by the mapper.
 */
package com.telvifen.merchant.learning.data.local

data class Course(
    val id: String,
    val title: LocalizedString,
    val subtitle: LocalizedString,
    val iconUrl: String? = null,
    val lessons: List<Lesson> = emptyList(),
) {
    /**
     * The localized youtubeId doubles as the lesson id.
     */
    data class Lesson(
        val title: LocalizedString,
        val description: LocalizedString? = null,
        val youtubeId: LocalizedString,
    )
}
