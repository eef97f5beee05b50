/*
 * Keeps three composable icon lambdas, each built once as an object property, for feedback,
 * catalog and cart actions; each only draws a drawable resource with a localized description.
 */
package com.telvifen.merchant.feature.landing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telvifen.merchant.R

internal object ComposableSingletonsLandingTopAppBar {
    /**
     * Color.Unspecified turns off the content-color tint, so the feedback drawable keeps its own
     * colors.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_customer_feedback_open),
            contentDescription = stringResource(R.string.customer_feedback_title),
            tint = Color.Unspecified
        )
    }

    /**
     * Its description string comes from the localization module's R, not the app's R, and the icon
     * takes the default content-color tint.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_favorites),
            contentDescription = stringResource(com.telvifen.merchant.localization.R.string.catalog)
        )
    }

    /**
     * The BoxScope receiver means this can only be passed to a BoxScope content slot, though the
     * icon uses nothing from that scope.
     */
    val lambda3: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_cart),
            contentDescription = stringResource(com.telvifen.merchant.localization.R.string.cart)
        )
    }
}
