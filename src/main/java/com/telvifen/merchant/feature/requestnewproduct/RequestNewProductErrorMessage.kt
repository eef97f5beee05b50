/*
 * Shows a small, red, centred error line with a fixed gap below it. The AnimatedVisibilityScope
 * receiver means it can only be called from inside an AnimatedVisibility content block.
 */
package com.telvifen.merchant.feature.requestnewproduct

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.base.theme.Red
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.requestnewproduct.RequestNewProductScreenState

@Composable
fun AnimatedVisibilityScope.RequestNewProductErrorMessage(screenState: State<RequestNewProductScreenState>) {
    // Reading screenState.value here makes the text recompose when the state changes. The
    // missing-data prompt is shown when showMissingDataError is true, and the generic try-later
    // message is shown otherwise.
    Text(
        text = (if (screenState.value.showMissingDataError) {
                StringsResource.PleaseEnterFollowingDataToRequestNewProduct
            } else {
                StringsResource.ThereWasAnErrorTryLater
            }).stringValue(),
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(
            color = Red,
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center
        )
    )
    // Keeps a fixed 20dp gap between the message and whatever follows it in the parent layout.
    Spacer(
        modifier = Modifier.height(20.dp)
    )
}
