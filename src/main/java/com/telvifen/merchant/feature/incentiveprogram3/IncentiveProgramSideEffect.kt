/*
 * One-off effects the presenter emits, either to leave the screen or to open a details bottom
 * sheet.
 */
package com.telvifen.merchant.feature.incentiveprogram3

sealed class IncentiveProgramSideEffect {
    object GoBack : IncentiveProgramSideEffect()
    object ShowBonusDetails : IncentiveProgramSideEffect()
    object ShowLevelDetails : IncentiveProgramSideEffect()
}
