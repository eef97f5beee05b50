/*
 * Goal list items: reachable goals, an all-achieved item, and separating dividers.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.annotation.StringRes

sealed class DisplayableGoal {
    /**
     * `text` is a string resource id, not the displayed text.
     */
    data class Reachable(val isSelected: Boolean, @StringRes val text: Int) : DisplayableGoal()
    data class AllAchieved(val isSelected: Boolean) : DisplayableGoal()
    object Divider : DisplayableGoal()
}
