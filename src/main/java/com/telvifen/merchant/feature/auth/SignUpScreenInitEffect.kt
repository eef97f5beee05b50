/*
 * Sends SignupViewEvent.Init to the presenter once on each call.
 */
package com.telvifen.merchant.feature.auth

import com.telvifen.merchant.feature.signup.SignupPresenter
import com.telvifen.merchant.feature.signup.SignupViewEvent

internal suspend fun SignUpScreenInitEffect(presenter: SignupPresenter) {
    presenter.onEvent(SignupViewEvent.Init)
}
