/*
 * Draws one filter chip per insight in a lazy list, reading each insight by index from the given
 * list. A chip is highlighted when it equals the selected insight. Clicking it only reports an
 * InsightClick event through the callback and changes nothing locally, so the highlight moves only
 * when the caller passes a new selectedInsight.
 */
package com.telvifen.merchant.feature.merchantInsights

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsViewEvent
import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight

/**
 * Returns an item-content lambda rather than drawing anything itself, so the result can be passed
 * as the per-index content of a lazy list. Each index must lie within insights, or the lookup
 * throws. Selection is decided by equals, so two equal insights in the list would both show as
 * selected.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun InsightItem(
    insights: List<MerchantInsight>,
    selectedInsight: MerchantInsight,
    onEvent: (MerchantInsightsViewEvent) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val insight = insights[index]
    FilterChip(
        selected = selectedInsight == insight,
        onClick = { onEvent(MerchantInsightsViewEvent.InsightClick(insight)) },
        shape = DSTheme.shapes.medium,
        colors = ChipDefaults.filterChipColors(
            backgroundColor = DSTheme.colors.background.light,
            contentColor = DSTheme.colors.content.medium,
            selectedBackgroundColor = DSTheme.colors.main.primary,
            selectedContentColor = DSTheme.colors.main.onPrimary
        ),
        trailingIcon = when (insight) {
            // Only Upselling gets a trailing label, and every other insight passes null so the
            // chip has no trailing slot. The outer braces belong to the when branch, and the inner
            // braces are the composable lambda.
            MerchantInsight.Upselling -> {
                {
                    Text(
                        fontSize = 13.sp,
                        lineHeight = 19.92.sp,
                        fontFamily = FontFamily(Font(R.font.get_app_font_family)),
                        fontWeight = FontWeight(500),
                        color = Color(0xFF3E98B2),
                        textAlign = TextAlign.Center,
                        text = stringResource(
                            id = R.string.TAA_merchant_default_profile_upsell_icon_content_text_key
                        ),
                        modifier = Modifier.padding(end = 5.dp, bottom = 2.dp)
                    )
                }
            }

            else -> null
        },
        content = {
            Text(
                text = stringResource(id = insight.localized()),
                style = DSTheme.typography.body2.medium,
                modifier = Modifier.padding(
                    horizontal = 0.dp, vertical = 8.dp
                )
            )
        }
    )
}
