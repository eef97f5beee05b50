package com.telvifen.merchant.feature.auth

import androidx.navigation.NavOptionsBuilder

/**
 * Pressing back from phone verification then skips the signup screen.
 */
internal fun PhoneNumberVerificationNavOptions(): NavOptionsBuilder.() -> Unit = {
    // Drop the signup screen, inclusive, from the back stack
    popUpTo(
        "signup",
        PhoneNumberVerificationPopUpTo(),
    )
}
