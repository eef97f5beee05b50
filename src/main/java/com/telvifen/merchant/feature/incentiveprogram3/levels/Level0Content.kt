/*
 * Renders the entry-level card of an incentive program: a dark panel holding a title with the
 * program name, a description, a delivered-orders runner and a lighter inner panel that compares
 * the merchant's delivery rate with the required minimum. A round coin badge is stacked over the
 * panel's top edge. All data comes in as parameters and flows straight into text resources and the
 * shared incentive-program components, so the composable keeps no state. Two previews render the
 * same sample values in light and night modes.
 */
package com.telvifen.merchant.feature.incentiveprogram3.levels

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.feature.incentiveprogram3.common.CircularProgressIndicatorColor
import com.telvifen.merchant.feature.incentiveprogram3.common.CircularProgressIndicatorSize
import com.telvifen.merchant.feature.incentiveprogram3.common.ContentBoxColor
import com.telvifen.merchant.feature.incentiveprogram3.common.DeliveredOrdersRunnerBox
import com.telvifen.merchant.feature.incentiveprogram3.common.DeliveryRateIndicator
import com.telvifen.merchant.feature.incentiveprogram3.common.IncentiveProgramContentBox

/**
 * deliveredOrders, startOrders and targetOrders go unchanged to DeliveredOrdersRunnerBox.
 * deliveryRate is shown by the indicator as progressPercent, and its only other use is the
 * comparison with eligibleDeliveryRate that picks the indicator color.
 */
@Composable
fun Level0Content(
    programName: String,
    deliveredOrders: Int,
    startOrders: Int,
    targetOrders: Int,
    deliveryRate: Int,
    eligibleDeliveryRate: Int,
    ) {
    // Box draws its children in declaration order, so the badge Box declared after the panel is
    // painted on top of it. The badge's own align(TopCenter) overrides this TopStart default.
    Box(contentAlignment = Alignment.TopStart) {
        // The badge is 68.dp tall: a 36.dp image plus 16.dp padding on each side. With the panel
        // pushed down 36.dp, the badge reaches 32.dp into the panel, and the column's 32.dp top
        // padding keeps the title just below it.
        IncentiveProgramContentBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 36.dp),
            boxColor = ContentBoxColor.Dark) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // title
                Text(
                    text = stringResource(R.string.incentive_program_level_0_title, programName),
                    color = DSTheme.colors.main.onPrimary,
                    textAlign = TextAlign.Center,
                    style = DSTheme.typography.heading2.bold)
                Spacer(modifier = Modifier.height(8.dp))
                // subtitle
                Text(
                    text = stringResource(R.string.incentive_program_level_0_desc),
                    color = DSTheme.colors.main.onPrimary,
                    textAlign = TextAlign.Center,
                    style = DSTheme.typography.body2)
                Spacer(modifier = Modifier.height(42.dp))
                // Runner box
                DeliveredOrdersRunnerBox(deliveredOrders = deliveredOrders, startOrders = startOrders, targetOrders = targetOrders)
                Spacer(modifier = Modifier.height(16.dp))
                // delivery rate
                IncentiveProgramContentBox(modifier = Modifier.fillMaxWidth(), boxColor = ContentBoxColor.Light) {
                    Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {
                            Text(
                                textResource(R.string.incentive_program_delivery_rate_minimum_title)
                                    .applySpanStyles(SpanStyle(color = DSTheme.colors.main.secondaryDark)),
                                color = DSTheme.colors.content.main,
                                style = DSTheme.typography.body1.bold)
                            // The spread array passes eligibleDeliveryRate as the format argument
                            // of the subtitle resource. Both lines hand the same secondaryDark
                            // SpanStyle to applySpanStyles on top of the content.main base color.
                            Text(
                                textResource(R.string.incentive_program_delivery_rate_minimum_subtitle, *arrayOf(eligibleDeliveryRate))
                                    .applySpanStyles(SpanStyle(color = DSTheme.colors.main.secondaryDark)),
                                color = DSTheme.colors.content.main,
                                style = DSTheme.typography.body1.bold)
                        }
                        // This weighted spacer takes up all the width left in the row, which pins
                        // the indicator to the right edge however long the text column is.
                        Spacer(modifier = Modifier.weight(1f))
                        // The check uses >=, so meeting the minimum exactly counts as passing.
                        // With eligibleDeliveryRate 30, a rate of 30 or 100 draws green and a rate
                        // of 29 draws red.
                        DeliveryRateIndicator(modifier = Modifier.size(75.dp),
                            progressPercent = deliveryRate,
                            color = if (deliveryRate >= eligibleDeliveryRate) CircularProgressIndicatorColor.Green else CircularProgressIndicatorColor.Red,
                            size = CircularProgressIndicatorSize.Small)
                    }
                }
            }
        }
        Box(modifier = Modifier
            .clip(CircleShape)
            .background(DSTheme.colors.main.primaryDark)
            .align(Alignment.TopCenter)) {
            // A null contentDescription marks the coin as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_incentive_program_coin),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .size(36.dp)
            )
        }
    }

}

// Previews
@Composable
@Preview
private fun PreviewLevel0Content() {
    DSTheme {
        // The sample values are 0 delivered orders, a start of 50, a target of 500, and a rate of
        // 100 against a minimum of 30. The indicator is therefore green.
        Level0Content("Level1",0,50,500,100, 30)
    }
}

@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES)
private fun PreviewLevel0ContentDark() {
    DSTheme {
        // This preview uses the same arguments under night mode, so the two previews differ only
        // in theme colors.
        Level0Content("Level1",0,50,500,100, 30)
    }
}
