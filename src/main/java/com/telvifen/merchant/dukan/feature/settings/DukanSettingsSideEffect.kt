/*
 * One-off signals for the settings screen: submit outcome messages, and requests to activate or
 * deactivate the store.
 */
package com.telvifen.merchant.dukan.feature.settings

sealed class DukanSettingsSideEffect {
    object ShowSubmittingError : DukanSettingsSideEffect()
    object ShowSubmittingSuccess : DukanSettingsSideEffect()
    object ActivateDukan : DukanSettingsSideEffect()
    object DeactivateDukan : DukanSettingsSideEffect()
}
