/*
 * Shows the achievements screen, driven by a presenter. withPresenter supplies the presenter and
 * its state; the presenter is first sent an Init event. A Content state is drawn as a padded lazy
 * column of AchievementItem cards. Any other state shows the private Loading box.
 */
package com.telvifen.merchant.feature.dynamicincentive.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.withPresenter
import com.telvifen.merchant.compose.base.ComposeLoadingAnimation
import com.telvifen.merchant.dynamicincentive.feature.achievements.DynamicIncentiveAchievementsPresenter
import com.telvifen.merchant.dynamicincentive.feature.achievements.DynamicIncentiveAchievementsScreenState
import com.telvifen.merchant.dynamicincentive.feature.achievements.DynamicIncentiveAchievementsViewEvent
import com.telvifen.merchant.feature.dynamicincentive.achievements.components.AchievementItem

@Composable
fun DynamicIncentiveAchievements() {
    // The loading animation stays until the history is loaded, and on an error.
    withPresenter<DynamicIncentiveAchievementsPresenter, DynamicIncentiveAchievementsScreenState> { presenter, state ->
        LaunchOnce { presenter.onEvent(DynamicIncentiveAchievementsViewEvent.Init) }
        // state.value is read once into screenScreen's local val so the smart cast to Content
        // holds inside its branch.
        when (val screenState = state.value) {
            is DynamicIncentiveAchievementsScreenState.Content -> LazyColumn(
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // No key lambda is given, so each row is tracked by its position in the
                // achievements list.
                items(screenState.achievements) { AchievementItem(it) }
            }
            else -> Loading()
        }
    }
}

@Composable
private fun Loading() {
    // The background is transparent, so whatever lies behind stays visible, and the animation sits
    // at the top-left corner rather than in the centre.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        ComposeLoadingAnimation()
    }
}
