/*
 * Events the screen sends to the presenter's onEvent. Init starts loading, and TabClicked carries
 * the tab to select.
 */
package com.telvifen.merchant.feature.incentiveprogram3

sealed class IncentiveProgramViewEvent {
    object Init : IncentiveProgramViewEvent()
    object BackButtonClicked : IncentiveProgramViewEvent()
    object LevelDetailsClicked : IncentiveProgramViewEvent()
    object BonusDetailsClicked : IncentiveProgramViewEvent()
    data class TabClicked(val tab: IncentiveProgramTab) : IncentiveProgramViewEvent()
}
