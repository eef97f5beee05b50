/*
 * One-shot navigation outcomes the presenter emits: closing the screen and where to go next.
 */
package com.telvifen.merchant.feature.profileedit

internal sealed class ProfileEditSideEffect {
    object Close : ProfileEditSideEffect()
    object GoToPhoneNumberVerification : ProfileEditSideEffect()
    object GoToProfileCompleted : ProfileEditSideEffect()
}
