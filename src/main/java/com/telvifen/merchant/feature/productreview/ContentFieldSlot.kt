/*
 * Draws the review text as an outlined field that fills the width and is 120 dp tall. The field
 * shows the content held in the screen state, and each edit is sent out as a ContentChanged event.
 */
package com.telvifen.merchant.feature.productreview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telvifen.merchant.productreview.feature.ProductReviewScreenState
import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class ContentFieldSlot(
    private val state: ProductReviewScreenState,
    private val onEvent: (ProductReviewViewEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OutlinedTextField(
            value = state.content,
            onValueChange = remember(onEvent) { ContentChangedHandler(onEvent) },
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
        )
    }
}
