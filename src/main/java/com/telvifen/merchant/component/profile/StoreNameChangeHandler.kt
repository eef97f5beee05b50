/*
 * Adapts a String callback to the event handler: each new store-name value is sent to onEvent
 * wrapped in UpdateStoreNameField.
 */
package com.telvifen.merchant.component.profile

import com.telvifen.merchant.feature.profileedit.ProfileEditViewEvent

private class StoreNameChangeHandler(
    private val onEvent: (ProfileEditViewEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        onEvent(ProfileEditViewEvent.UpdateStoreNameField(newValue))
    }
}
