/*
 * Screen events: initial load and a tap on close.
 */
package com.telvifen.merchant.feature.activationprogress

sealed class ActivationProgressViewEvent {
    object Init: ActivationProgressViewEvent()
    object CloseClick: ActivationProgressViewEvent()
}
