/*
 * Holds the immutable snapshot that the settings screen renders: the loaded profile, flags for
 * transient messages and editable fields, the country, the linked store state and which screen to
 * show. It extends BaseScreenState, which requires showScreen. Initial supplies the starting
 * values before a profile has loaded.
 */
package com.telvifen.merchant.presentation.feature.settings

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.user.profile.domain.model.Profile

/**
 * Being a data class, each change can be expressed as a copy of the prior state;
 * showProfileUpdateError holds a message rather than a flag.
 */
data class SettingsScreenState(
    val showError: Boolean,
    val profile: Profile?,
    val showLearnWithTelvifen: Boolean,
    val showPictureUpdated: Boolean,
    val showProfileUpdating: Boolean,
    val showProfileUpdated: Boolean,
    val showProfileUpdateError: String?,
    val country: Country,
    val isPhoneNumberEditable: Boolean,
    val isIncentiveProgramVisible: Boolean,
    val isDynamicIncentiveVisible: Boolean,
    val storeState: StoreState,
    val shouldShowMerchantInsightsNotice:Boolean,
    override val showScreen: Screen,
) : BaseScreenState() {
    companion object {
        /**
         * Starts with no profile, every flag off, Egypt as country, an empty store state and
         * Screen.NONE.
         */
        val Initial = SettingsScreenState(
            showError = false,
            profile = null,
            showLearnWithTelvifen = false,
            showPictureUpdated = false,
            showProfileUpdating = false,
            showProfileUpdated = false,
            showProfileUpdateError = null,
            country = Egypt(),
            isPhoneNumberEditable = false,
            isIncentiveProgramVisible = false,
            isDynamicIncentiveVisible = false,
            shouldShowMerchantInsightsNotice = false,
            storeState = StoreState.Initial,
            showScreen = Screen.NONE,
        )
    }
}
