/*
 * Immutable opt-in screen state. Initial has no verification state, shows the image, and uses
 * Unverified for both title and message.
 */
package com.telvifen.merchant.feature.optin

import com.telvifen.merchant.auth.domain.entity.VerificationState

data class OptInViewState(
    val verificationState: VerificationState?,
    val showImage: Boolean,
    val title: Title,
    val message: Message,
) {

    companion object {
        val Initial = OptInViewState(
            verificationState = null,
            showImage = true,
            title = Title.Unverified,
            message = Message.Unverified,
        )
    }

    /**
     * Message has a ProfileUncompleted case with no matching Title, so title and message are
     * chosen independently.
     */
    enum class Title {
        Unverified, PhoneNumberUnverified
    }

    enum class Message {
        Unverified, PhoneNumberUnverified, ProfileUncompleted
    }
}
