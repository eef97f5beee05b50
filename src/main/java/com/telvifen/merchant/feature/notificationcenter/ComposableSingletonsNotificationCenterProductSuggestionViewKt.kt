/*
 * Holds three shared icon lambdas: a RowScope lambda that shows a visibility icon, and two lambdas
 * with no receiver that show back and forward arrows.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIos
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telvifen.merchant.mirrorInRtl

object ComposableSingletonsNotificationCenterProductSuggestionViewKt {
    /**
     * With a null content description, the visibility icon has no accessibility label of its own.
     */
    val lambda1: @Composable (RowScope.() -> Unit) = { Icon(Icons.Rounded.Visibility, contentDescription = null) }
    /**
     * Both arrow lambdas pass null content descriptions and the same mirrorInRtl modifier.
     */
    val lambda2: @Composable (() -> Unit) = { Icon(
            Icons.Rounded.ArrowBackIos, contentDescription = null, modifier = Modifier.mirrorInRtl()) }
    val lambda3: @Composable (() -> Unit) = { Icon(
            Icons.Rounded.ArrowForwardIos, contentDescription = null, modifier = Modifier.mirrorInRtl()) }
}
