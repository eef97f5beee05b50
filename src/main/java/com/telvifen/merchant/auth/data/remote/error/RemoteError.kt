/*
 * Groups the error-code strings the server returns, by the request that can fail.
 * handleErrorsByCode compares ApiException.Client.errorCode against them and maps each one to its
 * AuthRepository exception.
 */
package com.telvifen.merchant.auth.data.remote.error

/**
 * Declares no members of its own and serves only as a namespace for the nested code objects.
 */
interface RemoteError {

    object SendPhoneNumberVerification {
        const val MAX_ATTEMPT_EXCEEDED = "rate-limit-triggered"
        // already in use
        const val PHONE_NUMBER_ALREADY_TAKEN = "phone-number-already-taken"
    }

    object PhoneNumberVerification {
        const val WRONG_VERIFICATION_CODE = "otp-doesnt-match"
        const val VERIFICATION_CODE_EXPIRED = "verify-otp-0003"
        const val PHONE_NUMBER_ALREADY_VERIFIED = "verify-otp-0004"
    }

    object UserRegistration {
        const val USER_ALREADY_REGISTERED = "user-already-registered"
    }

    object UserLogin {
        const val MISSING_CREDENTIALS = "phone-number-or-email-required"
        const val USER_BLOCKED = "user-blocked"
        const val WRONG_CREDENTIALS = "invalid-user-name-or-password"
    }
}
