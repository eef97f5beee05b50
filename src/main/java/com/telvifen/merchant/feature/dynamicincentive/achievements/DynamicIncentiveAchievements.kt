package com.telvifen.merchant.feature.dynamicincentive.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.telvifen.circuit.android.withPresenter
import com.telvifen.merchant.compose.base.ComposeLoadingAnimation
import com.telvifen.merchant.dynamicincentive.feature.achievements.DynamicIncentiveAchievementsPresenter
import com.telvifen.merchant.dynamicincentive.feature.achievements.DynamicIncentiveAchievementsScreenState

@Composable
fun DynamicIncentiveAchievements() {
    // Both presenter arguments are ignored, so this screen always shows only the loading
    // animation, whatever the presenter emits.
    withPresenter<DynamicIncentiveAchievementsPresenter, DynamicIncentiveAchievementsScreenState> { _, _ ->
        Loading()
    }
}

@Composable
private fun Loading() {
    // The transparent background lets the parent's background show through behind the animation.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        ComposeLoadingAnimation()
    }
}
