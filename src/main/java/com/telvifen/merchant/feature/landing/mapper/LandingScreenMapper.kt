/*
 * Turns the view state's list of bottom bar items into landing screen items, one for each input
 * and in the same order. Each result pairs the top bar and bottom navigation constants of the same
 * name as the item's subtype with that item's badge. The two private helpers do the subtype
 * lookups, and transform calls both for every element.
 */
package com.telvifen.merchant.feature.landing.mapper

import com.telvifen.merchant.feature.landing.LandingViewState
import com.telvifen.merchant.feature.landing.model.LandingScreenItem

private fun toBottomNavigationItem(item: LandingViewState.BottomBar.Item): LandingScreenItem.BottomNavigationItem {
  // Because this when is used as a value and has no else branch, a new item subtype stops
  // compilation here until it is mapped to a constant.
  return when (item) {
    is LandingViewState.BottomBar.Item.Home -> LandingScreenItem.BottomNavigationItem.Home
    is LandingViewState.BottomBar.Item.Categories -> LandingScreenItem.BottomNavigationItem.Categories
    is LandingViewState.BottomBar.Item.Explore -> LandingScreenItem.BottomNavigationItem.Explore
    is LandingViewState.BottomBar.Item.Orders -> LandingScreenItem.BottomNavigationItem.Orders
    is LandingViewState.BottomBar.Item.More -> LandingScreenItem.BottomNavigationItem.More
  }
}

private fun toTopBar(item: LandingViewState.BottomBar.Item): LandingScreenItem.TopBar {
  return when (item) {
    is LandingViewState.BottomBar.Item.Home -> LandingScreenItem.TopBar.Home
    is LandingViewState.BottomBar.Item.Categories -> LandingScreenItem.TopBar.Categories
    is LandingViewState.BottomBar.Item.Explore -> LandingScreenItem.TopBar.Explore
    is LandingViewState.BottomBar.Item.Orders -> LandingScreenItem.TopBar.Orders
    is LandingViewState.BottomBar.Item.More -> LandingScreenItem.TopBar.More
  }
}

internal fun List<LandingViewState.BottomBar.Item>.transform(): List<LandingScreenItem> {
  // An empty input list gives an empty result.
  return this.map {
    LandingScreenItem(
      topBar = toTopBar(it),
      bottomNavigationItem = toBottomNavigationItem(it),
      bottomNavigationItemBadge = it.badge,
    )
  }
}
