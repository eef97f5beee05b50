/*
 * One-off effects for store creation: a payload-free error signal, or a URL string to copy or to
 * open.
 */
package com.telvifen.merchant.dukan.feature.createstore

sealed class CreateDukanStoreSideEffect {

    object ShowError : CreateDukanStoreSideEffect()

    data class CopyUrl(val url: String) : CreateDukanStoreSideEffect()

    data class GoToUrl(val url: String) : CreateDukanStoreSideEffect()
}
