/*
 * Immutable splash UI state: the screen to show, defaulting to none, plus an optional error
 * message.
 */
package com.telvifen.merchant.presentation.feature.splash

import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.Screen

data class SplashScreenState(override val showScreen: Screen = Screen.NONE, val error: String? = null) : BaseScreenState()
