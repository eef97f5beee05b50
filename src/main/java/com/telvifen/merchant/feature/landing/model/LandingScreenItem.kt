package com.telvifen.merchant.feature.landing.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.telvifen.merchant.R
import com.telvifen.merchant.feature.landing.LandingViewState
import com.telvifen.merchant.feature.landing.navigation.LandingDestination
import com.telvifen.merchant.navigation.NavDestination
import com.telvifen.merchant.localization.R as LocalizationR

/**
 * Represents a consolidated model for a landing screen, incorporating all its components.
 *
 * This class groups together the top navigation bar configuration and the bottom
 * navigation item into a single unit.
 *
 * @property topBar Defines the visual and behavioral properties of the top app bar.
 * @property bottomNavigationItem Represents the specific destination and UI attributes
 * for this screen in the app's bottom bar navigation.
 * @property bottomNavigationItemBadge Represents the badge state for the bottom navigation item.
 */
internal data class LandingScreenItem(
  val topBar: TopBar,
  val bottomNavigationItem: BottomNavigationItem,
  val bottomNavigationItemBadge: LandingViewState.Badge,
) {

  /**
   * Top bar settings per tab: only Home shows the logo, and only Categories and Explore show the
   * country hint.
   */
  enum class TopBar(
    @StringRes val titleResId: Int,
    val isLogoVisible: Boolean,
    val isCountryHintVisible: Boolean,
  ) {
    /**
     * Home's title differs from its bottom bar label; every other tab uses one string for both
     * title and label.
     */
    Home(
      titleResId = LocalizationR.string.telvifen_com,
      isLogoVisible = true,
      isCountryHintVisible = false,
    ),

    Categories(
      titleResId = LocalizationR.string.categories_screen_title,
      isLogoVisible = false,
      isCountryHintVisible = true,
    ),

    Explore(
      titleResId = LocalizationR.string.explore,
      isLogoVisible = false,
      isCountryHintVisible = true,
    ),

    Orders(
      titleResId = LocalizationR.string.orders,
      isLogoVisible = false,
      isCountryHintVisible = false,
    ),

    More(
      titleResId = LocalizationR.string.more,
      isLogoVisible = false,
      isCountryHintVisible = false,
    ),
  }

  /**
   * Links each tab to its navigation destination, icon and label.
   */
  enum class BottomNavigationItem(
    val destination: NavDestination,
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int,
  ) {
    Home(
      destination = LandingDestination.Home,
      iconResId = R.drawable.ic_home,
      labelResId = LocalizationR.string.home,
    ),

    /**
     * The label reuses the top bar title string, so changing that string changes both places.
     */
    Categories(
      destination = LandingDestination.Categories,
      iconResId = R.drawable.ic_category,
      labelResId = LocalizationR.string.categories_screen_title,
    ),

    Explore(
      destination = LandingDestination.Explore,
      iconResId = R.drawable.ic_search,
      labelResId = LocalizationR.string.explore,
    ),

    /**
     * The destinations for Orders and More delegate to their feature destinations, so their routes
     * are defined there.
     */
    Orders(
      destination = LandingDestination.Orders,
      iconResId = R.drawable.ic_orders,
      labelResId = LocalizationR.string.orders,
    ),

    More(
      destination = LandingDestination.More,
      iconResId = R.drawable.ic_more,
      labelResId = LocalizationR.string.more,
    ),
  }
}
