/*
 * Immutable UI state for the explore screen. It combines flags for the loading, error, empty,
 * market-disabled and customer-feedback views with the category, variant and announcement data the
 * screen renders. The defaults describe a screen that is still loading and has nothing to show
 * yet.
 */
package com.telvifen.merchant.presentation.feature.explore

import com.telvifen.country.model.Country
import com.telvifen.merchant.announcement.domain.model.Announcement
import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.feature.explore.model.DisplayableCategory
import com.telvifen.merchant.presentation.model.DisplayableVariant

/**
 * Each variants entry pairs the category details it came from with that category's variants;
 * showScreen overrides the base state's screen target.
 */
data class ExploreScreenState(
    val showError: Boolean = false,
    val showAnnouncementsLoading: Boolean = false,
    val showAnnouncementsError: Boolean = false,
    val showEmpty: Boolean = false,
    val showLoading: Boolean = true,
    val categories: List<DisplayableCategory> = emptyList(),
    val variants: List<Pair<CategoryDetails, List<DisplayableVariant>>> = emptyList(),
    val announcements: List<Announcement> = emptyList(),
    val country:Country? = null,
    val showMarketDisabled:Boolean = false,
    val marketDisabledMessage:String = "",
    val isCustomerFeedbackButtonEnabled:Boolean = false,
    val showCustomerFeedbackPrompt: Boolean = false,
    val showCustomerFeedback: Boolean = false,
    override val showScreen: Screen = Screen.NONE,
) : BaseScreenState()
