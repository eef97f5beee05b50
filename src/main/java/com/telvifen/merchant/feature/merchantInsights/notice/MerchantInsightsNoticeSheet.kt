/*
 * Shows a one-screen notice about merchant insights and turns the user's choice into navigation.
 * MerchantInsightsNoticeSheet gets the presenter, gives it a coroutine scope, sends Init and draws
 * ScreenContent. ScreenContent knows the presenter only through an onEvent callback. Button taps
 * go to the presenter as view events. The presenter answers with side effects, which the sheet
 * maps to NavController calls: closing pops the back stack, and exploring navigates to the
 * merchant-insights route. The layout is one column holding a gradient header image, a badge, a
 * title, body text and two full-width buttons.
 */
package com.telvifen.merchant.feature.merchantInsights.notice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.component.SecondaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.merchantinsights.notice.MerchantInsightsNoticePresenter
import com.telvifen.merchant.feature.merchantinsights.notice.MerchantInsightsNoticeSideEffect
import com.telvifen.merchant.feature.merchantinsights.notice.MerchantInsightsNoticeViewEvent

@Composable
internal fun MerchantInsightsNoticeSheet(
    navController: NavController,
) {
    // The presenter comes from rememberInstance, so that helper, not this composable, decides how
    // long it lives and whether it is shared.
    val presenter = rememberInstance<MerchantInsightsNoticePresenter>()
    val coroutineScope = rememberCoroutineScope()
    // The scope from rememberCoroutineScope is cancelled when this composable leaves the
    // composition, so any work the presenter launches on it ends when the notice goes away. The
    // assignment runs on every recomposition, but rememberCoroutineScope returns the same scope
    // each time.
    presenter.scope = coroutineScope
    presenter.state.collectAsState()
    // In source order, Init comes after the presenter has received its scope, so anything it
    // launches in response can use that scope.
    LaunchOnce {
        presenter.onEvent(MerchantInsightsNoticeViewEvent.Init)
    }

    // ScreenContent gets only the onEvent reference, so the layout depends on a callback alone and
    // never reads presenter state.
    ScreenContent(onEvent = presenter::onEvent)

    // Each side effect maps to exactly one navigation call. CloseNotice removes this destination
    // from the back stack. GoToInsights navigates to merchant-insights without popping the notice
    // here first.
    presenter.onSideEffect {
        when (it) {
            MerchantInsightsNoticeSideEffect.CloseNotice ->
                navController.popBackStack()

            MerchantInsightsNoticeSideEffect.GoToInsights ->
                navController.navigateToScreen("merchant-insights")
        }
    }
}

/**
 * Stateless layout: it reports each user action by calling onEvent with GotItClick or
 * ExploreClick, and it emits nothing else.
 */
@Composable
private fun ScreenContent(onEvent: (MerchantInsightsNoticeViewEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The header gradient fades from the theme's primary color at the top to transparent at
        // the bottom, behind a 200 dp wide image with 10 dp top padding. The image has a null
        // content description, so accessibility services skip it.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(DSTheme.colors.main.primary, Color.Transparent))),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_merchant_insights_notice),
                contentDescription = null,
                modifier =
                    Modifier
                        .width(200.dp)
                        .padding(top = 10.dp),
            )
        }

        // The text block is inset 20 dp on the sides and bottom. Inside it, the badge-and-title
        // group sits 10 dp above the body text, and the badge sits 4 dp above the title.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The badge uses the semantic error colors for emphasis, with a 6 dp rounded
                    // background. The 2 dp padding is applied after the background, so it lies
                    // inside the colored shape.
                    Text(
                        modifier =
                            Modifier
                                .align(Alignment.CenterVertically)
                                .background(
                                    color = DSTheme.colors.semantic.error.background,
                                    shape = RoundedCornerShape(6.dp),
                                ).padding(2.dp),
                        text = stringResource(R.string.merchant_insights_notice_sheet_new),
                        color = DSTheme.colors.semantic.error.content,
                        textAlign = TextAlign.Center,
                        style = DSTheme.typography.caption.medium,
                    )
                }
                Text(
                    style = DSTheme.typography.body1.bold,
                    modifier =
                        Modifier,
                    text = stringResource(R.string.merchant_insights_notice_sheet_title),
                )
            }

            Text(
                text = stringResource(R.string.merchant_insights_notice_sheet_text),
                style = DSTheme.typography.body2.regular,
            )
        }
        // The buttons sit 20 dp apart, with the secondary Got it button above the primary Explore
        // button. Each one only forwards its event.
        Column(
            modifier =
                Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            SecondaryButton(
                modifier =
                    Modifier.fillMaxWidth(),
                text = stringResource(R.string.merchant_insights_notice_sheet_got_it),
            ) {
                onEvent(MerchantInsightsNoticeViewEvent.GotItClick)
            }

            PrimaryButton(
                modifier =
                    Modifier.fillMaxWidth(),
                text = stringResource(R.string.merchant_insights_notice_sheet_explore),
            ) {
                onEvent(MerchantInsightsNoticeViewEvent.ExploreClick)
            }
        }
    }
}
