/*
 * Contract for choosing the first screen, emitted once as a Single.
 */
package com.telvifen.merchant.presentation.feature.splash

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.presentation.feature.Screen

interface SplashNavigator {
    fun navigate(): Single<Screen>
}
