package com.telvifen.merchant.feature.optin

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.auth.domain.interactor.GetVerificationStateUseCase
import com.telvifen.merchant.auth.domain.interactor.SetOptInGotShownAfterLoginUseCase
import com.telvifen.merchant.feature.optin.mapper.toMessage
import com.telvifen.merchant.feature.optin.mapper.toTitle
import com.telvifen.merchant.feature.optin.tracking.trackDismissClick
import com.telvifen.merchant.feature.optin.tracking.trackScreenView
import com.telvifen.merchant.feature.optin.tracking.trackStartClick
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

/**
 * Drives the opt-in dialog: loads the verification state to pick its wording, records that the
 * dialog was shown, and on Start sends the merchant to the first missing verification step.
 */
class OptInPresenter(
    private val appTracker: AppTracker,
    private val getVerificationState: GetVerificationStateUseCase,
    private val setOptInGotShownAfterLogin: SetOptInGotShownAfterLoginUseCase,
) : StateHandler<OptInViewState, OptInSideEffect>(OptInViewState.Initial),
    EventHandler<OptInViewEvent> {

    override fun onEvent(event: OptInViewEvent) {
        when (event) {
            OptInViewEvent.Init -> {
                appTracker.trackScreenView()
                scope.launch {
                    setOptInGotShownAfterLogin()
                    val verificationState = getVerificationState()
                    updateState(
                        state.value.copy(
                            verificationState = verificationState,
                            title = verificationState.toTitle(),
                            message = verificationState.toMessage(),
                        )
                    )
                }
            }

            OptInViewEvent.Dismiss -> {
                appTracker.trackDismissClick()
                tryEmitEffect(OptInSideEffect.Dismiss)
            }

            OptInViewEvent.Start -> {
                appTracker.trackStartClick()
                // Merchant data comes first; a merchant who only lacks the phone number starts at
                // the phone step. An unknown state is treated as nothing verified yet.
                val isMerchantDataVerified = state.value.verificationState?.isMerchantDataVerified ?: false
                tryEmitEffect(
                    if (isMerchantDataVerified) OptInSideEffect.GoToPhoneNumberInput
                    else OptInSideEffect.GoToCompleteProfile
                )
            }
        }
    }
}
