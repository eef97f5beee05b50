/*
 * Implements the effect-scope-to-result function type, so an instance can serve as a disposable
 * effect body. It does nothing at setup and only writes a colour back on disposal.
 */
package com.telvifen.merchant.feature.wallet

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

// Restores the default status bar colour when the effect leaves the composition.
class StatusBarColorEffect(
    private val defaultStatusBarColor: Int?,
    private val context: Context
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        return disposableEffect.onDispose {
            if (defaultStatusBarColor != null) {
                // A context that is not an Activity, or one without a window, skips the write
                // silently.
                val activity = context as? Activity
                activity?.window?.statusBarColor = defaultStatusBarColor
            }
        }
    }
}
