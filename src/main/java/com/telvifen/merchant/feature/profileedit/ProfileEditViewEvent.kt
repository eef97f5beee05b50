/*
 * Defines the closed set of events the profile edit screen can emit: singleton objects for init,
 * submit and the close flow, and data classes each carrying one field's new value.
 */
package com.telvifen.merchant.feature.profileedit

import com.telvifen.country.model.Country
import com.telvifen.merchant.user.domain.entity.User

sealed class ProfileEditViewEvent {
    object Init : ProfileEditViewEvent()
    object Submit : ProfileEditViewEvent()
    object CloseClick : ProfileEditViewEvent()
    /**
     * Positive and negative answers to the close dialog are separate objects, so an exhaustive
     * `when` must handle both.
     */
    object CloseDialogPositiveClick : ProfileEditViewEvent()
    object CloseDialogNegativeClick : ProfileEditViewEvent()
    data class UpdateFullNameField(val newValue: String) : ProfileEditViewEvent()
    data class UpdateNationalityField(val newValue: Country) : ProfileEditViewEvent()
    data class UpdateGenderField(val newValue: User.Profile.Gender) : ProfileEditViewEvent()
    data class UpdateAgeField(val newValue: User.Profile.Age) : ProfileEditViewEvent()
    data class UpdateHasStoreField(val newValue: Boolean) : ProfileEditViewEvent()
    data class UpdateStoreNameField(val newValue: String) : ProfileEditViewEvent()
    data class UpdateCategoryOfWorkField(val newValue: String) : ProfileEditViewEvent()
}
