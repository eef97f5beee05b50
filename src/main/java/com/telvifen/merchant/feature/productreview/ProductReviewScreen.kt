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
    // rememberCoroutineScope returns the same scope on every recomposition, and that scope is
    // cancelled when this screen leaves composition.
    stateHandler.scope = rememberCoroutineScope()
    val state by stateHandler.state.collectAsState()

    LaunchOnce {
        // Sends the id and name received from navigation. Until the state has both product and
        // price, every section shows a spinner.
        stateHandler.loadProductReview(
            ProductReviewViewEvent.ProductInput(
                productId = productId,
                productName = productName
            )
        )
    }

    DSTheme {
        ProductReviewScreenContent(
            state = state,
            onEvent = stateHandler::handleEvent
        )
    }

    val context = LocalContext.current
    // The context is read during composition, above this handler, because getString is called
    // later inside the side-effect callback.
    stateHandler.onSideEffect { event ->
        when (event) {
            // A plain success closes the screen without handing any messages back.
            ProductReviewSideEffect.ShowSuccessMessage ->
                navController.popBackStack()

            is ProductReviewSideEffect.ShowDonePageWithMessages -> {
                // Both messages take the same id, read from the clock when the side effect
                // arrives, so each pair shares one id.
                val eventId = System.currentTimeMillis().toString()
                val indicatorMessage = IndicatorMessage(
                    id = eventId,
                    title = "",
                    message = context.getString(R.string.be_review_reason_done_body),
                    graphicUrl = event.coinGraphicUrl,
                    type = IndicatorMessage.MessageType.TRANSPARENT
                )
                val fullMessage = IndicatorMessage(
                    id = eventId,
                    title = context.getString(R.string.be_review_reason_done_title),
                    graphicUrl = event.badgeGraphicUrl,
                    message = context.getString(R.string.be_review_reason_good_vibes),
                    type = IndicatorMessage.MessageType.TRANSPARENT
                )
                // The two messages are stored under KEY_INDICATOR_MESSAGES as one list, the
                // indicator message first and the full message second. If there is no current
                // entry or saved-state handle, the write is skipped but the pop below still runs.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    KEY_INDICATOR_MESSAGES,
                    listOf(indicatorMessage, fullMessage)
                )
                navController.popBackStack()
            }
        }
    }
}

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
                        .clickable { onEvent(ProductReviewViewEvent.BackClicked) }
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
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The name comes from the state rather than the navigation argument, so it shows
            // whatever the presenter holds.
            Text(text = state.productName, style = DSTheme.typography.heading2.bold)
            Spacer(modifier = Modifier.height(1.dp))
            Section(
                header = stringResource(id = R.string.product_review_issue_header)
            ) {
                val productState = state.product
                val priceState = state.price
                // Each section waits for both the product and the price state, even when it only
                // reads one of them, so all four sections leave the spinner together.
                if (productState == null || priceState == null) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp)
                    )
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(2.dp, Color(0xFFE0E0E0), RoundedCornerShape(16.dp))
                            .padding(20.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(20.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = productState.reason,
                                style = DSTheme.typography.body1.bold
                            )
                            // This when is an expression with no else branch, so it compiles only
                            // while these two subtypes cover every case. A new subtype needs a
                            // branch here, in the feedback value and in the hint text.
                            ReasonList(
                                reasons = when (productState) {
                                    is ProductReviewScreenState.ProductReviewReason.ContentViolating -> productState.reasons
                                    is ProductReviewScreenState.ProductReviewReason.VariantViolating -> productState.reasons
                                },
                                onReasonTapped = {
                                    onEvent(ProductReviewViewEvent.ReasonSelected(it))
                                }
                            )
                        }
                    }
                }
            }
            Section(
                header = stringResource(id = R.string.product_review_feedback_header)
            ) {
                val productState = state.product
                val priceState = state.price
                if (productState == null || priceState == null) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp)
                    )
                } else {
                    // The field shows only the feedback held in the state. Typed text appears only
                    // after the presenter stores it from FeedbackTextUpdated.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .height(140.dp),
                        value = when (productState) {
                            is ProductReviewScreenState.ProductReviewReason.ContentViolating -> productState.feedback
                            is ProductReviewScreenState.ProductReviewReason.VariantViolating -> productState.feedback
                        },
                        onValueChange = {
                            onEvent(ProductReviewViewEvent.FeedbackTextUpdated(it))
                        },
                        shape = RoundedCornerShape(16.dp),
                        placeholder = {
                            Text(
                                text = when (productState) {
                                    is ProductReviewScreenState.ProductReviewReason.ContentViolating ->
                                        stringResource(id = productState.hintRes)
                                    is ProductReviewScreenState.ProductReviewReason.VariantViolating ->
                                        stringResource(id = productState.hintRes)
                                }
                            )
                        }
                    )
                }
            }
            Section(
                header = stringResource(id = R.string.product_review_product_rating_header)
            ) {
                val productState = state.product
                val priceState = state.price
                if (productState == null || priceState == null) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp)
                    )
                } else {
                    // A null rating is drawn as 0, which means no lit stars and a "-" label.
                    StarRater(
                        rating = productState.userRating ?: 0,
                        onRated = {
                            onEvent(ProductReviewViewEvent.ProductRatingUserRated(it))
                        }
                    )
                }
            }
            Section(
                header = stringResource(id = R.string.product_review_price_rating_header)
            ) {
                val productState = state.product
                val priceState = state.price
                if (productState == null || priceState == null) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp)
                    )
                } else {
                    // Uses the price state's rating, so the product and price ratings are kept and
                    // sent separately.
                    StarRater(
                        rating = priceState.userRating ?: 0,
                        onRated = {
                            onEvent(ProductReviewViewEvent.PriceRatingUserRated(it))
                        }
                    )
                }
            }
            // Whether the button is enabled is decided entirely by the presenter through
            // isSubmitButtonEnabled.
            TelvifenButton(
                onClick = { onEvent(ProductReviewViewEvent.SubmitClicked) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isSubmitButtonEnabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DSTheme.colors.main.primary
                )
            ) {
                Text(text = stringResource(id = R.string.product_review_submit))
            }
        }
    }
}

@Composable
internal fun ReasonList(
    reasons: List<DisplayableProductReviewReason>,
    onReasonTapped: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the position is reported, not the reason itself, so the presenter must resolve the
        // index against a list in this same order.
        reasons.forEachIndexed { index, reason ->
            Row(
                modifier = Modifier
                    .clickable { onReasonTapped(index) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The new checked value is ignored. The checkbox and its row both report the same
                // tap, and the ticked state comes only from reason.isSelected.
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
    Text(text = text, color = DSTheme.colors.content.medium, style = DSTheme.typography.caption)
}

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
            // Star indices run 0 to 4 and a tap reports index + 1, so ratings are 1 to 5. For
            // example, tapping the third star reports 3 and lights stars 0, 1 and 2. No tap
            // returns the rating to 0.
            repeat(5) { starIndex ->
                // Stars up to the current rating are fully opaque, the rest are dimmed
                val alpha =
                    animateFloatAsState(if (starIndex < rating) 1f else 0.3f)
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
        // A rating of 0 shows "- / 5" and 4 shows "4 / 5". A rating above 5 shows its own number
        // with all stars lit.
        Text(
            text = "${if (rating == 0) "-" else rating.toString()} / 5",
            style = DSTheme.typography.caption
        )
    }
}
