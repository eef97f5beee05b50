/*
 * One-shot outcomes the presenter emits: closing, the partial success route, or verification
 * carrying epoch millisecond times and the check code.
 */
package com.telvifen.merchant.feature.phonenumberinput

sealed class PhoneNumberInputSideEffect {
    class GoToPhoneNumberVerification(
        val sendDateTime: Long,
        val expiryDateTime: Long,
        val checkCode: String
    ) : PhoneNumberInputSideEffect()

    object GoToPartialSuccessVerification : PhoneNumberInputSideEffect()

    object Close : PhoneNumberInputSideEffect()
}
