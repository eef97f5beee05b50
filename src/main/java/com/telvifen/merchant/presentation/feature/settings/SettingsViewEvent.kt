/*
 * Lists the settings screen's user actions: startup, sign-out, and a profile save carrying every
 * edited field as text.
 */
package com.telvifen.merchant.presentation.feature.settings

sealed class SettingsViewEvent {
    object Init : SettingsViewEvent()
    object SignOutClick : SettingsViewEvent()
    data class SaveProfileClick(
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val email: String,
        val profileImageUri: String
    ) : SettingsViewEvent()
}
