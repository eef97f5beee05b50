/*
 * Wraps Accompanist's remembered system UI controller in SystemUiControllerImpl and returns it as
 * the package's SystemUiController type.
 */
package com.telvifen.base.theme

import androidx.compose.runtime.Composable

object AccompanistWrapper {
    @Composable
    fun rememberSystemUiController(): SystemUiController {
        return SystemUiControllerImpl(
            com.google.accompanist.systemuicontroller.rememberSystemUiController()
        )
    }
}
