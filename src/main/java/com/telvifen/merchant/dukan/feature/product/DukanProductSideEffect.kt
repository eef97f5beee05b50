/*
 * One-time UI actions: submit result messages and opening the image picker.
 */
package com.telvifen.merchant.dukan.feature.product

sealed class DukanProductSideEffect {
    object ShowSubmitSuccess : DukanProductSideEffect()

    object ShowSubmitError : DukanProductSideEffect()

    object OpenImagePicker : DukanProductSideEffect()
}
