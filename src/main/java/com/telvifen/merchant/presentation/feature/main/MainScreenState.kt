/*
 * Immutable state of the main screen, covering the cart indicator, checkout navigation, the screen
 * to show, in-app update prompts and chat availability, all defaulting to off or empty.
 */
package com.telvifen.merchant.presentation.feature.main

import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.Screen

data class MainScreenState(
    val showCartIndicatorError: Boolean = false,
    val showCartIndicatorLoading: Boolean = false,
    val showCartIndicatorCount: String = "",
    val navigateToCheckout: Boolean = false,
    override val showScreen: Screen = Screen.NONE,
    val showInAppUpdate: Boolean = false,
    val isForceUpdate: Boolean = false,
    val isChatEnabled: Boolean = false,
) : BaseScreenState()
