/*
 * One-shot effects for the screen; going back is the only one.
 */
package com.telvifen.merchant.feature.activationprogress

sealed class ActivationProgressSideEffect {
    object GoBack: ActivationProgressSideEffect()
}
