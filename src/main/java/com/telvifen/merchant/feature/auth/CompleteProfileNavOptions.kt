package com.telvifen.merchant.feature.auth

import androidx.navigation.NavOptionsBuilder

/**
 * Pressing back from complete profile then skips the signup screen.
 */
internal fun CompleteProfileNavOptions(): NavOptionsBuilder.() -> Unit = {
    // Drop the signup screen, inclusive, from the back stack
    popUpTo(
        "signup",
        CompleteProfilePopUpTo(),
    )
}
