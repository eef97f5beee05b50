/*
 * Events the Dukan settings screen sends in: start-up, contact text edits, submission and its
 * success, checkout option picks and store activation clicks.
 */
package com.telvifen.merchant.dukan.feature.settings

sealed class DukanSettingsViewEvent {
    object Init : DukanSettingsViewEvent()
    /**
     * Holds the raw typed String rather than a Field.
     */
    data class EmailChange(val email: String) : DukanSettingsViewEvent()
    data class PhoneNumberChange(val phoneNum: String) : DukanSettingsViewEvent()
    object Submit : DukanSettingsViewEvent()
    object UpdateSucceed : DukanSettingsViewEvent()
    object ExpressCheckoutClick : DukanSettingsViewEvent()
    object DefaultCheckoutClick : DukanSettingsViewEvent()
    object ActivateStoreClick : DukanSettingsViewEvent()
    object DeactivateStoreClick : DukanSettingsViewEvent()
}
