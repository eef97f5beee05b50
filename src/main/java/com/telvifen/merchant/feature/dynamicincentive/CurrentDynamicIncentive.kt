/*
 * Shows the current dynamic incentive screen by calling withPresenter with
 * DynamicIncentivePresenter and DynamicIncentiveScreenState as type arguments and a stored compose
 * lambda, and defines Loading, a full-size loading placeholder.
 */
package com.telvifen.merchant.feature.dynamicincentive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.telvifen.circuit.android.withPresenter
import com.telvifen.merchant.compose.base.ComposeLoadingAnimation
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentivePresenter
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentiveScreenState
import com.telvifen.merchant.feature.dynamicincentive.ComposableSingletons.CurrentDynamicIncentiveKt

@Composable
fun CurrentDynamicIncentive() {
    // The compose argument is read from a singleton object, so every call passes the same lambda
    // instance.
    withPresenter<DynamicIncentivePresenter, DynamicIncentiveScreenState>(compose = CurrentDynamicIncentiveKt.`lambda-1`)
}

@Composable
internal fun Loading() {
    // The transparent background leaves content underneath visible, and TopStart alignment pins
    // the animation to the top-start corner instead of centring it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        ComposeLoadingAnimation()
    }
}
