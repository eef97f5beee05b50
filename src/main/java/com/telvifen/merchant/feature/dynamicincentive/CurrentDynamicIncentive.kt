package com.telvifen.merchant.feature.dynamicincentive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.merchant.compose.base.ComposeLoadingAnimation
import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentivePresenter

@Composable
fun CurrentDynamicIncentive() {

    val presenter: DynamicIncentivePresenter = rememberInstance()

    presenter.Content { state ->
        when (state.stage) {
            // Both loading stages show the same animation; a loaded stage draws nothing here.
            DynamicIncentiveState.Stage.Loading -> Loading()
            is DynamicIncentiveState.Stage.LoadingIncentive ->Loading()
            is DynamicIncentiveState.Stage.Loaded -> {}
        }
    }

}

@Composable
internal fun Loading() {
    // Fills the whole area and pins the animation to the top start corner, which becomes the top
    // right in right-to-left layouts.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        ComposeLoadingAnimation()
    }
}
