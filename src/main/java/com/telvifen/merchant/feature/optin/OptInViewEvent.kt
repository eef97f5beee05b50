/*
 * Inputs the opt-in screen sends: Init, Start and Dismiss.
 */
package com.telvifen.merchant.feature.optin

sealed class OptInViewEvent {
    object Dismiss : OptInViewEvent()
    object Init : OptInViewEvent()
    object Start : OptInViewEvent()
}
