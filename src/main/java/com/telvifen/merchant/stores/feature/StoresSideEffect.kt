/*
 * One-off screen events: opening YouCan, link success or error, a Dukan creation error, and a
 * use-desktop notice for Zid.
 */
package com.telvifen.merchant.stores.feature

sealed class StoresSideEffect {
    object GoToYouCan : StoresSideEffect()
    object ShowStoreLinkedSuccess : StoresSideEffect()
    object ShowStoreLinkedError : StoresSideEffect()
    object ShowDukanCreationError : StoresSideEffect()
    object ShowUseDesktopToLinkZidMessage : StoresSideEffect()
}
