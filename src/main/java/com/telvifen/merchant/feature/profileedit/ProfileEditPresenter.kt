/*
 * Runs the profile edit form: view events replace an immutable view state one field at a time,
 * validation then sets the submit button, and navigation goes out as side effects. Init fills the
 * option lists for nationality and category of work in one coroutine, then turns loading off.
 * Submit maps the state to a domain profile and sends it. The returned verification state picks
 * the next screen, while any throwable becomes a presentation error that is tracked and shown in
 * state. Closing first shows a confirmation dialog, and only its positive button emits Close.
 */
package com.telvifen.merchant.feature.profileedit

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.GetSupportedNationalities
import com.telvifen.country.model.Country
import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.feature.profileedit.mapper.toDomain
import com.telvifen.merchant.feature.profileedit.mapper.toPresentation
import com.telvifen.merchant.feature.profileedit.tracking.trackCloseClick
import com.telvifen.merchant.feature.profileedit.tracking.trackCloseDialogNegativeClick
import com.telvifen.merchant.feature.profileedit.tracking.trackCloseDialogPositiveClick
import com.telvifen.merchant.feature.profileedit.tracking.trackContinueClick
import com.telvifen.merchant.feature.profileedit.tracking.trackError
import com.telvifen.merchant.feature.profileedit.tracking.trackScreenView
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.domain.entity.User
import com.telvifen.merchant.user.domain.interactor.SubmitProfileUseCase
import kotlinx.coroutines.launch

internal class ProfileEditPresenter(
    private val type: ProfileEditPresenterType,
    private val appTracker: AppTracker,
    private val getCategories: GetCategoriesAdapter,
    private val submitProfile: SubmitProfileUseCase,
    private val getSupportedNationalities: GetSupportedNationalities,
) : StateHandler<ProfileEditViewState, ProfileEditSideEffect>(initialState = ProfileEditViewState.Initial),
    EventHandler<ProfileEditViewEvent> {

    override fun onEvent(event: ProfileEditViewEvent) {
        when (event) {
            is ProfileEditViewEvent.Init -> scope.launch {
                appTracker.trackScreenView(type)
                // The two loads run one after the other, and state is written once after both
                // finish, so both option lists and the loading flag change together.
                val nationalities = getSupportedNationalities()
                val categories = getCategories()
                updateState(
                    state.value.copy(
                        isLoading = false,
                        nationality = state.value.nationality.copy(options = nationalities),
                        categoryOfWork = state.value.categoryOfWork.copy(options = categories),
                    )
                )
            }

            is ProfileEditViewEvent.UpdateFullNameField -> {
                // Every field branch writes the new value first and validates second, because
                // updateSubmitButton reads state.value; in the other order the button would
                // reflect the previous value.
                state.value.fullName.updateValue(event.newValue)
                updateSubmitButton()
            }

            is ProfileEditViewEvent.UpdateNationalityField -> {
                state.value.nationality.updateValue(event.newValue)
                updateSubmitButton()
            }

            is ProfileEditViewEvent.UpdateCategoryOfWorkField -> {
                state.value.categoryOfWork.updateValue(event.newValue)
                updateSubmitButton()
            }

            is ProfileEditViewEvent.UpdateGenderField -> {
                state.value.gender.updateValue(event.newValue)
                updateSubmitButton()
            }

            is ProfileEditViewEvent.UpdateAgeField -> {
                state.value.age.updateValue(event.newValue)
                updateSubmitButton()
            }

            is ProfileEditViewEvent.UpdateHasStoreField -> {
                state.value.hasStore.updateValue(event.newValue)
                updateSubmitButton()
            }

            is ProfileEditViewEvent.UpdateStoreNameField -> {
                state.value.storeName.updateValue(event.newValue)
                updateSubmitButton()
            }

            is ProfileEditViewEvent.Submit -> scope.launch {
                appTracker.trackContinueClick(type)
                // Loading is set and any old error cleared before the snapshot below is taken.
                updateState(state.value.copy(isLoading = true, error = null))
                val viewState = state.value
                try {
                    val profile = viewState.toDomain()
                    val verificationState = submitProfile(profile)
                    // Loading is turned off before the navigation effects are emitted.
                    updateState(state.value.copy(isLoading = false))
                    onVerificationState(verificationState)
                } catch (error: Throwable) {
                    handleError(error)
                }
            }

            is ProfileEditViewEvent.CloseClick -> {
                appTracker.trackCloseClick(type)
                // This only shows the dialog; leaving happens in CloseDialogPositiveClick.
                updateState(state.value.copy(showCloseDialog = true))
            }

            is ProfileEditViewEvent.CloseDialogNegativeClick -> {
                appTracker.trackCloseDialogNegativeClick()
                updateState(state.value.copy(showCloseDialog = false))
            }

            is ProfileEditViewEvent.CloseDialogPositiveClick -> {
                appTracker.trackCloseDialogPositiveClick()
                updateState(state.value.copy(showCloseDialog = false))
                // This branch is not in a coroutine, so it uses the non-suspending emit instead of
                // emitEffect.
                tryEmitEffect(ProfileEditSideEffect.Close)
            }
        }
    }

    private fun handleError(cause: Throwable) {
        val error = cause.toPresentation()
        appTracker.trackError(error)
        // Loading is reset here, so a failed submit leaves the form editable with the error
        // attached.
        updateState(state.value.copy(isLoading = false, error = error))
    }

    /**
     * Both outcomes emit Close before the destination: a verified phone number leads to
     * GoToProfileCompleted, an unverified one to GoToPhoneNumberVerification.
     */
    private suspend fun onVerificationState(verificationState: VerificationState) {
        if (verificationState.isPhoneNumberVerified) {
            emitEffect(ProfileEditSideEffect.Close)
            emitEffect(ProfileEditSideEffect.GoToProfileCompleted)
        } else {
            emitEffect(ProfileEditSideEffect.Close)
            emitEffect(ProfileEditSideEffect.GoToPhoneNumberVerification)
        }
    }

    private fun updateSubmitButton() {
        // The button is recomputed only after field edits, so until the first edit it keeps the
        // value from the initial state.
        updateState(state.value.copy(isSubmitButtonEnabled = state.value.validateFields()))
    }

    private fun ProfileEditViewState.Field.FullName.updateValue(newValue: String) {
        updateState(state.value.copy(fullName = copy(value = newValue)))
    }
    private fun ProfileEditViewState.Field.Nationality.updateValue(newValue: Country) {
        updateState(state.value.copy(nationality = copy(value = newValue)))
    }
    private fun ProfileEditViewState.Field.CategoryOfWork.updateValue(newValue: String) {
        // Category of work is a multi-select toggle: with current [A, B], event B gives [A] and
        // event C gives [A, B, C].
        val current = state.value.categoryOfWork.value
        updateState(
            state.value.copy(categoryOfWork = copy(value = if (current.contains(newValue)) current - newValue else current + newValue))
        )
    }
    private fun ProfileEditViewState.Field.Gender.updateValue(newValue: User.Profile.Gender) {
        updateState(state.value.copy(gender = copy(value = newValue)))
    }
    private fun ProfileEditViewState.Field.Age.updateValue(newValue: User.Profile.Age) {
        updateState(state.value.copy(age = copy(value = newValue)))
    }
    private fun ProfileEditViewState.Field.HasStore.updateValue(newValue: Boolean) {
        // Turning the flag back on does not restore a cleared name.
        val storeName = state.value.storeName
        // Turning the store flag off also clears the store name
        updateState(state.value.copy(hasStore = copy(value = newValue), storeName = storeName.copy(value = if (newValue) storeName.value else "")))
    }
    private fun ProfileEditViewState.Field.StoreName.updateValue(newValue: String) {
        updateState(state.value.copy(storeName = copy(value = newValue)))
    }
    private fun ProfileEditViewState.validateFields(): Boolean {
        // Required are a non-blank full name, a chosen nationality, gender and age, and at least
        // one category. The store name is checked only when hasStore is true, so hasStore false
        // with a blank store name still passes.
        return fullName.value.isNotBlank() &&
            nationality.value != null &&
            categoryOfWork.value.isNotEmpty() &&
            gender.value != null &&
            age.value != null &&
            (
                !hasStore.value ||
                    storeName.value.isNotBlank()
                )
    }
}
