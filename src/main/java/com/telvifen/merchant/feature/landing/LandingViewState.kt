/*
 * Immutable state for the landing screen: a top bar, a helpdesk chat flag and a bottom navigation
 * bar, where each nav item and the cart carry a Badge that is either hidden or shown. Initial
 * gives a default from which other states can be built with the data-class copy.
 */
package com.telvifen.merchant.feature.landing

data class LandingViewState(
    val topBar: TopBar,
    val isHelpdeskChatButtonVisible: Boolean,
    val bottomBar: BottomBar
) {
    data class TopBar(
        val countryHint: String,
        val cartBadge: Badge,
        val isCustomerFeedbackButtonVisible: Boolean
    )

    /**
     * selectedItemIndex is a position in navigationItems, so in Initial the index 0 selects Home.
     */
    data class BottomBar(
        val navigationItems: List<Item>,
        val selectedItemIndex: Int
    ) {
        sealed interface Item {
            val badge: Badge

            data class Home(override val badge: Badge = Badge.Hidden) : Item
            data class Categories(override val badge: Badge = Badge.Hidden) : Item
            data class Explore(override val badge: Badge = Badge.Hidden) : Item
            data class Orders(override val badge: Badge = Badge.Hidden) : Item
            data class More(override val badge: Badge = Badge.Hidden) : Item
        }
    }

    sealed interface Badge {
        /**
         * count is nullable, so a badge can be shown without any number.
         */
        data class Visible(val count: String?) : Badge
        object Hidden : Badge
    }

    companion object {
        /**
         * Everything starts hidden or empty, and the five items are listed in the order Home,
         * Categories, Explore, Orders, More.
         */
        val Initial: LandingViewState = LandingViewState(
            topBar = TopBar(
                countryHint = "",
                cartBadge = Badge.Hidden,
                isCustomerFeedbackButtonVisible = false
            ),
            isHelpdeskChatButtonVisible = false,
            bottomBar = BottomBar(
                navigationItems = listOf(
                    BottomBar.Item.Home(),
                    BottomBar.Item.Categories(),
                    BottomBar.Item.Explore(),
                    BottomBar.Item.Orders(),
                    BottomBar.Item.More()
                ),
                selectedItemIndex = 0
            )
        )
    }
}
