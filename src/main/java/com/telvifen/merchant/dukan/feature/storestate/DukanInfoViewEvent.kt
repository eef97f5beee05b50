/*
 * Events sent to the presenter: Init loads the shop and each click maps to one side effect.
 */
package com.telvifen.merchant.dukan.feature.storestate

sealed class DukanInfoViewEvent {

    object Init : DukanInfoViewEvent()

    object CreateStoreClick : DukanInfoViewEvent()

    object EditProductsClick : DukanInfoViewEvent()

    data class UrlClick(val url: String) : DukanInfoViewEvent()
}
