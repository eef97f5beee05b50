/*
 * Adapts a SignupPresenter into a plain event callback by forwarding each SignupViewEvent to its
 * onEvent.
 */
package com.telvifen.merchant.feature.auth

import com.telvifen.merchant.feature.signup.SignupPresenter
import com.telvifen.merchant.feature.signup.SignupViewEvent

private fun SignUpPresenterEventHandler(presenter: SignupPresenter): (SignupViewEvent) -> Unit =
    {
        presenter.onEvent(it)
    }
