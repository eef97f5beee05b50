/*
 * Holds two reusable composable lambdas. One draws the drawable whose resource id it receives, and
 * the other draws the fixed forward-arrow icon. Neither sets a content description.
 */
package com.telvifen.merchant.feature.onboarding.guide

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telvifen.merchant.R

object ComposableSingletonsOnboardingGuideScreen {
    /**
     * The Int goes straight to painterResource, so it must be a drawable resource id.
     */
    internal val lambda_1: @Composable (Int) -> Unit = { it: Int ->
        Image(
            painter = painterResource(id = it),
            contentDescription = null,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_forward),
            contentDescription = null,
        )
    }
}
