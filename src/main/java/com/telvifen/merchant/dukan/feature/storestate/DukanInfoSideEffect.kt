/*
 * One-shot actions emitted on clicks, which the screen carries out rather than holds as state.
 */
package com.telvifen.merchant.dukan.feature.storestate

sealed class DukanInfoSideEffect {

    object CreateDukan : DukanInfoSideEffect()

    object EditProducts : DukanInfoSideEffect()

    data class GoToUrl(val url: String) : DukanInfoSideEffect()
}
