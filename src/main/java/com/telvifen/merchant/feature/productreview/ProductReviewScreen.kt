/*
 * Renders a product review form: the product name, a header row with a back icon, four headed
 * sections and a submit button that spans the width. ProductReviewScreen gets a presenter, gives
 * it a coroutine scope from this composition and collects its state flow. It then passes that
 * state and the presenter into the content, so user input goes back to the presenter as
 * ProductReviewViewEvent values. The presenter's side effects come back out to the NavController
 * and the Android context. ReasonList and StarRater never change their own inputs; each tap only
 * reports an index or a rating, and the screen updates only when the presenter emits new state.
 */
package com.telvifen.merchant.feature.productreview

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.productreview.feature.ProductReviewPresenter
import com.telvifen.merchant.productreview.feature.ProductReviewScreenState
import com.telvifen.merchant.productreview.feature.ProductReviewSideEffect
import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent
import com.telvifen.merchant.productreview.feature.model.DisplayableProductReviewReason

@Composable
fun ProductReviewScreen(
    navController: NavController,
    productId: String,
    productName: String
) {
    val stateHandler: ProductReviewPresenter = rememberInstance<ProductReviewPresenter>()
    // rememberCoroutineScope returns the same scope on every recomposition and cancels it when the
    // screen leaves composition, so this assignment hands the presenter the same scope each time,
    // and anything it launches there stops with the screen.
    stateHandler.scope = rememberCoroutineScope()
    // The State holder itself is passed on rather than its current value, so any composable that
    // reads it recomposes when the presenter emits.
    val state = stateHandler.state.collectAsState()

    // Sends the id and name received from navigation; the reasons load after it.
    LaunchOnce(ProductReviewScreenInitEffect(stateHandler, productId, productName))

    DSTheme {
        // The slot call returns a composable lambda, and the trailing parentheses invoke it at
        // once inside the theme.
        ProductReviewScreenContentSlot(state, stateHandler)()
    }

    // GoBack pops the screen; Error shows a toast.
    stateHandler.onSideEffect(ProductReviewSideEffectHandler(navController, LocalContext.current))
}

/**
 * Stateless: it draws only the given snapshot and reports every action through onEvent, so any
 * change to what it shows must come from a new state.
 */
@Composable
internal fun ProductReviewScreenContent(
    state: ProductReviewScreenState,
    onEvent: (ProductReviewViewEvent) -> Unit
) {
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = BackButtonClickHandler(onEvent))
                        .padding(8.dp)
                )
                Spacer(modifier = Modifier.width(width = 4.dp))
                Text(
                    text = stringResource(id = R.string.product_details_review),
                    style = DSTheme.typography.body1.bold
                )
            }
        }
    ) {
        // The scroll modifier comes before padding, so the 22dp inset scrolls with the content
        // instead of staying fixed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = state.productName, style = DSTheme.typography.heading2.bold)
            // Together with the 12dp spacedBy on both sides, this puts 12 + 1 + 12 = 25dp between
            // the product name and the first section.
            Spacer(modifier = Modifier.height(1.dp))
            // The reasons show a spinner until the presenter has loaded them.
            Section(
                header = stringResource(id = R.string.product_review_issue_header)
            ) {
                if (state.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp)
                    )
                } else {
                    ReasonListSlot(state, onEvent)()
                }
            }
            Section(
                header = stringResource(id = R.string.product_review_feedback_header),
                content = { ContentFieldSlot(state, onEvent)() }
            )
            Section(
                header = stringResource(id = R.string.product_review_product_rating_header),
                content = { ProductRatingSlot(state, onEvent)() }
            )
            Section(
                header = stringResource(id = R.string.product_review_price_rating_header),
                content = { PriceRatingSlot(state, onEvent)() }
            )
            // The presenter alone decides when submitting is allowed through
            // isSubmitButtonEnabled; this screen only reflects that flag.
            TelvifenButton(
                onClick = ProductReviewSubmitAction(onEvent),
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isSubmitButtonEnabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DSTheme.colors.main.primary
                ),
                content = ComposableSingletons.lambda1
            )
        }
    }
}

/**
 * Reports positions, not reason objects, so the index must match the order of the presenter's own
 * list. An empty list draws an empty column.
 */
@Composable
internal fun ReasonList(
    reasons: List<DisplayableProductReviewReason>,
    onReasonTapped: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        reasons.forEachIndexed { index, reason ->
            Row(
                modifier = Modifier
                    .clickable { onReasonTapped(index) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both the row and the checkbox report the same index, and the checkbox takes its
                // own taps, so one tap sends one event. The new checked value is ignored: the box
                // flips only when isSelected changes in the next state.
                Checkbox(
                    checked = reason.isSelected,
                    onCheckedChange = { onReasonTapped(index) },
                    colors = CheckboxDefaults.colors(
                        checkedColor = DSTheme.colors.main.primary
                    )
                )
                Text(text = reason.text, style = DSTheme.typography.body1)
            }
        }
    }
}

/**
 * Stacks the header, a fixed 4dp gap, then the caller's content in that order.
 */
@Composable
private fun Section(
    header: String,
    content: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(text = header)
        Spacer(modifier = Modifier.height(4.dp))
        content.invoke()
    }
}

@Composable
private fun SectionHeader(text: String) {
    // The medium content colour with the caption style sets headers apart from the body1 text used
    // in the sections.
    Text(text = text, color = DSTheme.colors.content.medium, style = DSTheme.typography.caption)
}

/**
 * A rating of 0 means nothing is rated yet. Tapping a star always reports that star's value, so
 * this control never clears a rating back to 0.
 */
@Composable
internal fun StarRater(
    rating: Int,
    onRated: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Indices run from 0 to 4. Tapping index 2 calls onRated(3), and with rating 3 the
            // stars at indices 0, 1 and 2 are opaque.
            repeat(5) { starIndex ->
                // Stars up to the current rating are fully opaque, the rest are dimmed
                val alpha =
                    animateFloatAsState(if (starIndex < rating) 1f else 0.3f)
                // animateFloatAsState eases each star's alpha between 1 and 0.3 when the rating
                // changes, rather than switching it at once.
                Image(
                    painter = painterResource(id = R.drawable.ic_incentive_program_star),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .alpha(alpha.value)
                        .clickable { onRated(starIndex + 1) }
                )
            }
        }
        Spacer(modifier = Modifier.height(height = 8.dp))
        // For example, rating 0 shows "- / 5" and rating 3 shows "3 / 5". A value above 5 is
        // printed as it is, with all five stars opaque.
        Text(
            text = "${if (rating == 0) "-" else rating.toString()} / 5",
            style = DSTheme.typography.caption
        )
    }
}
