/*
 * Drives a shop settings screen that edits a contact email and phone number, picks default or
 * express checkout and shows the store's state. onEvent routes each view event: Init and
 * UpdateSucceed load the shop into a Content state, field and checkout events rewrite that state
 * at once, Submit saves in a coroutine, and activate or deactivate clicks only emit side effects.
 * Every handler but init casts the current state to Content, so those events must follow a
 * successful load.
 */
package com.telvifen.merchant.dukan.feature.settings

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.common.feature.Field
import com.telvifen.merchant.dukan.domain.entity.DukanShop
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopUseCase
import com.telvifen.merchant.dukan.domain.interactor.UpdateDukanShopContactInfoUseCase
import com.telvifen.merchant.dukan.domain.interactor.UpdateEmbeddedCheckoutStateUseCase
import kotlinx.coroutines.launch

class DukanSettingsPresenter(
	private val getDukanShop: GetDukanShopUseCase,
	private val updateDukanShopContactInfo: UpdateDukanShopContactInfoUseCase,
	private val updateEmbeddedCheckoutState: UpdateEmbeddedCheckoutStateUseCase,
) : StateHandler<DukanSettingsScreenState, DukanSettingsSideEffect>(
	DukanSettingsScreenState.Initial,
),
	EventHandler<DukanSettingsViewEvent> {
	/**
	 * Any failure while fetching the shop replaces the whole screen with Error, never a partial
	 * Content.
	 */
	private suspend fun init() {
		try {
			val dukanShop = getDukanShop()

			updateState(
				DukanSettingsScreenState.Content(
					email = Field.Email(dukanShop.contactEmail, Field.InputState.Idle),
					phoneNum = Field.PhoneNumber(dukanShop.contactPhoneNumber, Field.InputState.Idle),
					isSubmitEnabled = true,
					isSubmitting = false,
					isDefaultCheckoutSelected = !dukanShop.hasEmbeddedCheckoutEnabled,
					isExpressCheckoutSelected = dukanShop.hasEmbeddedCheckoutEnabled,
					storeState = dukanShop.state.toPresentation(),
				),
			)
		} catch (e: Exception) {
			updateState(DukanSettingsScreenState.Error)
		}
	}

	private suspend fun onSubmit() {
		// The values to save come from this snapshot, and both result branches rebuild state from
		// it rather than from any later state.
		val content = state.value as DukanSettingsScreenState.Content

		updateState(
			content.copy(
				isSubmitEnabled = false,
				isSubmitting = true,
			),
		)

		try {
			updateDukanShopContactInfo(
				email = content.email.value,
				phoneNumber = content.phoneNum.value,
			)
			// Runs only after the contact update returns, so a failed contact update skips it; if
			// this call fails after the contact update succeeded, the error branch still runs.
			updateEmbeddedCheckoutState(content.isExpressCheckoutSelected)

			// Success leaves submit disabled. A field edit re-enables it, and so does the
			// UpdateSucceed reload.
			updateState(
				content.copy(
					isSubmitEnabled = false,
					isSubmitting = false,
				),
			)

			tryEmitEffect(
				DukanSettingsSideEffect.ShowSubmittingSuccess,
			)
		} catch (e: Exception) {
			updateState(
				content.copy(
					isSubmitEnabled = content.email.isValid() && content.phoneNum.isValid(),
					isSubmitting = false,
				),
			)

			tryEmitEffect(
				DukanSettingsSideEffect.ShowSubmittingError,
			)
		}
	}

	private fun updateCheckoutType(isExpressCheckout: Boolean) {
		val content = (state.value as DukanSettingsScreenState.Content)

		updateState(
			content.copy(
				isDefaultCheckoutSelected = !isExpressCheckout,
				isExpressCheckoutSelected = isExpressCheckout,
			),
		)
	}

	private fun updateEmail(email: String) {
		val content = (state.value as DukanSettingsScreenState.Content)

		val newEmail = content.email.copyWithNewValue(email)

		// Submit stays enabled only while the new email and the current phone number both
		// validate.
		updateState(
			content.copy(
				email = newEmail,
				isSubmitEnabled = newEmail.isValid() && content.phoneNum.isValid(),
			),
		)
	}

	private fun updatePhoneNumber(phoneNum: String) {
		val content = (state.value as DukanSettingsScreenState.Content)

		val newPhoneNum = content.phoneNum.copyWithNewValue(phoneNum)

		updateState(
			content.copy(
				phoneNum = newPhoneNum,
				isSubmitEnabled = newPhoneNum.isValid() && content.email.isValid(),
			),
		)
	}

	override fun onEvent(event: DukanSettingsViewEvent) {
		when (event) {
			is DukanSettingsViewEvent.Init -> scope.launch { init() }

			is DukanSettingsViewEvent.EmailChange -> updateEmail(event.email)

			is DukanSettingsViewEvent.PhoneNumberChange -> updatePhoneNumber(event.phoneNum)

			DukanSettingsViewEvent.Submit -> {
				scope.launch { onSubmit() }
			}

			DukanSettingsViewEvent.ActivateStoreClick -> tryEmitEffect(DukanSettingsSideEffect.ActivateDukan)

			DukanSettingsViewEvent.DeactivateStoreClick -> tryEmitEffect(DukanSettingsSideEffect.DeactivateDukan)

			DukanSettingsViewEvent.DefaultCheckoutClick -> updateCheckoutType(isExpressCheckout = false)

			DukanSettingsViewEvent.ExpressCheckoutClick -> updateCheckoutType(isExpressCheckout = true)

			// Reloads the shop through init, which resets the fields and re-enables submit after a
			// save.
			DukanSettingsViewEvent.UpdateSucceed -> scope.launch { init() }
		}
	}
}

/**
 * Maps each domain store state one-to-one to its presentation counterpart.
 */
private fun DukanShop.State.toPresentation() =
	when (this) {
		DukanShop.State.Active -> StoreState.Active
		DukanShop.State.Inactive -> StoreState.Inactive
		DukanShop.State.Pending -> StoreState.Pending
		DukanShop.State.Suspended -> StoreState.Suspended
	}
