/*
 * Screen states compare and hash by showScreen alone, so states that differ only in refresh are
 * equal and distinctUntilChanged drops them.
 */
package com.telvifen.merchant.presentation.base

import com.telvifen.merchant.presentation.feature.Screen

open class BaseScreenState(open val showScreen: Screen = Screen.NONE, val refresh: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        return other is BaseScreenState && showScreen == other.showScreen
    }

    override fun hashCode(): Int {
        return showScreen.hashCode()
    }
}
