/*
 * User actions the landing screen reports, from initialization through navigation-bar and top-bar
 * button presses.
 */
package com.telvifen.merchant.feature.landing

interface LandingViewEvent {

    object Init : LandingViewEvent
    /**
     * Both navigation events identify the item only by its integer index.
     */
    data class NavigationItemClick(val itemIndex: Int) : LandingViewEvent
    data class NavigationItemChanged(val itemIndex: Int) : LandingViewEvent
    object CartTopBarButtonClick : LandingViewEvent
    object FavoritesTopBarButtonClick : LandingViewEvent
    object HelpdeskChatButtonClick : LandingViewEvent
    object CustomerFeedbackButtonClick : LandingViewEvent
}
