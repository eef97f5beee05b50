/*
 * User actions for store creation: two carry the typed name or the consent checkbox state, and
 * three are payload-free singletons.
 */
package com.telvifen.merchant.dukan.feature.createstore

sealed class CreateDukanStoreViewEvent {

    data class StoreNameChange(val name: String) : CreateDukanStoreViewEvent()

    data class ConsentChange(val checked: Boolean) : CreateDukanStoreViewEvent()

    object Submit : CreateDukanStoreViewEvent()

    object UrlClick : CreateDukanStoreViewEvent()

    object UrlCopy : CreateDukanStoreViewEvent()
}
