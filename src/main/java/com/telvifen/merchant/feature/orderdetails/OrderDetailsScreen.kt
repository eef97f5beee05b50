/*
 * Renders the details of one merchant order with Jetpack Compose. The public entry composable
 * binds an OrderDetailsPresenter, sends it an Init event carrying the order ids, and passes the
 * presenter's state and its onEvent function down to an internal screen. That screen wraps a
 * Scaffold in a modal bottom sheet, and the sheet holds a message form for the loaded order.
 * OrderDetailsResultScreen lays out the order card, the product cards, the invoice rows and the
 * action buttons. Every user action leaves these composables only as an OrderDetailsViewEvent
 * passed to onEvent, so local state is limited to UI details such as the cancel dialog flag and
 * the form fields.
 */
package com.telvifen.merchant.feature.orderdetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.annotation.ExperimentalCoilApi
import com.telvifen.base.compose.ComposeInputFieldWithTitle
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.PromptDialog
import com.telvifen.base.compose.TelvifenText
import com.telvifen.base.compose.clipboard
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.BorderColor
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.Orange
import com.telvifen.base.theme.PaleOrange
import com.telvifen.base.theme.Red
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.base.theme.TextLightGray
import com.telvifen.base.theme.TransparentLightCyan
import com.telvifen.base.theme.White
import com.telvifen.base.theme.WhiteSmoke
import com.telvifen.circuit.android.withPresenter
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.PriceAnnotatedSting
import com.telvifen.merchant.feature.cart.ComposeColorVariant
import com.telvifen.merchant.feature.cart.ComposeSizeVariant
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.feature.orders.localizedMessage
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsPresenter
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsScreenState
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent.LeadDetailsToggle
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent.OrderActivityView
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent.OrderCancel
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent.ProductClick
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent.SendMessageClick
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.utils.Price
import com.telvifen.order.domain.model.Order
import com.telvifen.order.domain.model.OrderProductDetails
import com.telvifen.product.domain.model.Attribute
import com.telvifen.product.domain.model.AttributeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws one ordered product as a bordered, clickable card with a thumbnail, the line's business id
 * and variant name, the quantity, optional colour and size attributes, and the price with profit.
 * A tap anywhere on the card sends ProductClick with the matched variant's id, not the order
 * line's id.
 */
@Composable
@InternalComposeApi
@ExperimentalCoilApi
private fun ComposeHorizontalProductCard(
    onEvent: (OrderDetailsViewEvent) -> Unit,
    details: OrderProductDetails,
    variant: DisplayableVariant
) {
    val cornerDp = 10
    // This shape is used only for the border. The clickable modifier is not clipped to it.
    val cornerShape = RoundedCornerShape(cornerDp.dp)

    Box(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .border(1.dp, MaterialTheme.colors.BorderColor, cornerShape)
            .clickable {
                onEvent(ProductClick(variant.id))
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = Modifier.padding(10.dp)) {
            // Only the small rendition of the first image is shown. A variant with no images
            // passes an empty URL.
            TelvifenImage(
                imageUrl = variant.images.firstOrNull()?.small ?: "",
                contentDescription = variant.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(50.dp)
                    .clip(MaterialTheme.shapes.small),
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    // The title takes 80% of the incoming width, so the quantity label keeps room
                    // on the right. On a 300 dp row the title gets 240 dp, and longer titles are
                    // cut to one line with an ellipsis.
                    Text(
                        text = "${details.businessId} - ${variant.name}",
                        modifier = Modifier.fillMaxWidth(.8f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = "x${details.quantity}", color = LightCyan, fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // The attribute row is built whenever attributes is non-null. For an empty list
                // the row still exists, but each ComposeVariantAttribute call draws nothing.
                variant.attributes?.let { attributeList ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Colour comes first and size second. SpaceBetween pushes the two to
                        // opposite ends when both are present.
                        ComposeVariantAttribute(attributes = attributeList, type = AttributeType.COLOR)
                        ComposeVariantAttribute(attributes = attributeList, type = AttributeType.SIZE)
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // PriceAnnotatedSting.get is passed two text pieces, each followed by its
                    // colour, weight and size. Here the pieces are the line price and the
                    // variant's localized currency. A null currency leaves just a space after the
                    // number.
                    Text(
                        text = PriceAnnotatedSting.get(
                            details.price.toString(),
                            MaterialTheme.colors.Black,
                            FontWeight.Bold,
                            16.sp,
                            " ${variant.currency?.localizedCurrency() ?: ""}",
                            MaterialTheme.colors.Black,
                            FontWeight.Light,
                            13.sp
                        )
                    )
                    // The same two-piece call puts a light "Profit: " label before the line profit
                    // shown in bold Orange.
                    Text(
                        text = PriceAnnotatedSting.get(
                            "${StringsResource.Profit.stringValue()}: ",
                            MaterialTheme.colors.Black,
                            FontWeight.Light,
                            12.sp,
                            details.profit.toString(),
                            Orange,
                            FontWeight.Bold,
                            14.sp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Shows a Cancel button only when isCancellable is true, and cancels in two steps. The button only
 * raises a local flag. The PromptDialog shown while the flag is set sends OrderCancel with the
 * order and the value the dialog hands to onConfirm.
 */
@Composable
@InternalComposeApi
private fun ComposeOrderCancellation(
    order: Order,
    onEvent: (OrderDetailsViewEvent) -> Unit,
    isCancellable: Boolean
) {
    // The flag is held in remember, so it survives recomposition but is reset if this composable
    // leaves the tree. The presenter hears only about a confirmed cancel, never about opening or
    // dismissing the dialog.
    var isCancellationRequested by remember {
        mutableStateOf(false)
    }
    if (isCancellable) {
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            TelvifenButton(
                onClick = {
                    isCancellationRequested = true
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.White,
                    contentColor = Red
                )
            ) {
                TelvifenText(stringsResource = StringsResource.Cancel)
            }
        }
        Spacer(modifier = Modifier.height(15.dp))
    }

    // This check sits outside the isCancellable block. An open dialog therefore stays visible even
    // if a later state makes isCancellable false.
    if (isCancellationRequested) {
        // The flag is cleared on both confirm and cancel, so the dialog closes either way. On
        // confirm the event is sent before the flag is cleared.
        PromptDialog(
            titleStrResourceKey = StringsResource.CancelOrder,
            descriptionStrResourceKey = StringsResource.ReasonForCancellation,
            buttonTextStrResourceKey = StringsResource.Cancel,
            onCancel = { isCancellationRequested = false },
            onConfirm = {
                onEvent(OrderCancel(order, it))
                isCancellationRequested = false
            }
        )
    }
}

/**
 * Builds the form inside the bottom sheet: a subject field, a message field and a send button.
 * Both field states are created with remember here, so the typed text persists only while the
 * sheet content stays composed. The button's click handler is built by SendMessageAction from the
 * callback, the order, both field states, the coroutine scope and the sheet state.
 */
@Composable
private fun ComposeOrderTicket(
    order: Order,
    onEvent: (OrderDetailsViewEvent) -> Unit,
    scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState
) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {

        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The field takes a MutableState rather than a String, so it can write typed text back
            // into it. The same state objects go to SendMessageAction, so whatever it reads
            // reflects the current text.
            val subject = remember { mutableStateOf("") }
            ComposeInputFieldWithTitle(
                modifier = Modifier.fillMaxWidth(),
                titleStringsResource = StringsResource.Subject,
                tag = "subject",
                fieldValue = subject
            )
            Spacer(modifier = Modifier.height(16.dp))
            val message = remember { mutableStateOf("") }
            ComposeInputFieldWithTitle(
                modifier = Modifier.fillMaxWidth(),
                titleStringsResource = StringsResource.Message,
                tag = "message",
                fieldValue = message
            )
            Spacer(modifier = Modifier.height(16.dp))
            // SendMessageAction is called during composition, and its result becomes the onClick
            // value. It is rebuilt on each recomposition of this column.
            TelvifenButton(
                onClick = SendMessageAction(onEvent, order, subject, message, scope, modalBottomSheetState),
                modifier = Modifier.fillMaxWidth()
            ) {
                TelvifenText(stringsResource = StringsResource.SendMessage)
            }

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Draws a 2 dp divider inset 20 dp on each side. Padding comes before background, so the
 * WhiteSmoke colour fills only the inset strip.
 */
@Composable
private fun ComposeSpacer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .height(2.dp)
            .background(color = MaterialTheme.colors.WhiteSmoke)
    )
}

/**
 * Draws a title and a swatch for the first attribute of the given type. When no attribute matches,
 * nothing is drawn, not even the title. titleText is a when expression with no else branch, so it
 * compiles only while SIZE and COLOR cover every AttributeType case.
 */
@Composable
@InternalComposeApi
private fun ComposeVariantAttribute(attributes: List<Attribute>, type: AttributeType) {
    val titleText = when (type) {
        AttributeType.SIZE -> StringsResource.Size
        AttributeType.COLOR -> StringsResource.Color
    }
    // Only the first matching attribute is used. Later attributes of the same type are ignored.
    attributes.firstOrNull {
        it.type == type
    }?.let {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TelvifenText(
                stringsResource = titleText,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(5.dp))
            when (type) {
                AttributeType.SIZE -> {
                    ComposeSizeVariant(it)
                }

                AttributeType.COLOR -> {
                    ComposeColorVariant(it)
                }
            }
        }
    }
}

/**
 * Fills the available space and centres one localized error message. The Text's own align(Center)
 * overrides the Box's TopStart alignment.
 */
@InternalComposeApi
@Composable
internal fun EmptyErrorScreen() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = StringsResource.SomethingWentWrong.stringValue(),
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Delegates entirely to EmptyErrorScreen, so an empty result and an error look the same.
 */
@InternalComposeApi
@Composable
internal fun ErrorScreen() {
    EmptyErrorScreen()
}

/**
 * Builds the scrollable content for a loaded order, from top to bottom: optional lead details, the
 * order card with its overlaid status and flag badges, one card per matched product, the invoice
 * rows, and the action buttons. Lead expansion and cancellability arrive as parameters, and
 * changes go out only through onEvent. The only state held here is the scroll position and the
 * cancel flag inside ComposeOrderCancellation.
 */
@ExperimentalMaterialApi
@Composable
internal fun OrderDetailsResultScreen(
    order: Order,
    lead: DisplayableLead?,
    isLeadDetailsExpanded: Boolean,
    isCancellable: Boolean,
    onEvent: (OrderDetailsViewEvent) -> Unit,
    displayableVariants: List<DisplayableVariant>
) {
    // Modifier order matters here. The background is applied first so it covers the padded area.
    // verticalScroll comes before padding, so the 20 dp top and bottom padding scrolls with the
    // content instead of staying fixed.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.White)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The lead section appears only when a lead is present. Its expanded flag comes from the
        // caller, so a tap sends LeadDetailsToggle and changes nothing here until new state
        // arrives.
        lead?.let {
            LeadDetails(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                lead = lead,
                isExpanded = isLeadDetailsExpanded,
                onToggleExpansion = { onEvent(LeadDetailsToggle) }
            )
        }

        // This Box stacks three children in order: the bordered card, the status badge and the
        // flag chip. Later children draw over earlier ones, so both badges are drawn on top of the
        // card's top border line. The status badge's tint is composited over White to make it
        // opaque, so the border does not show through it. Reordering these children would hide the
        // badges behind the border.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The outer 13 dp vertical padding is applied before the border, so the border's top
            // line sits 13 dp below the top of the Box. The 26 dp status badge at the Box top
            // spans 0 to 26 dp, which centres it on that line. The inner 20 dp top padding keeps
            // the card's content clear of the badges.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 13.dp)
                    .border(1.dp, MaterialTheme.colors.BorderColor, RoundedCornerShape(10.dp))
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // This is a 48 dp tile with rounded corners and a TransparentLightCyan fill,
                    // holding a 30 dp orders icon tinted LightCyan.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(TransparentLightCyan)
                    ) {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.ic_orders
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(30.dp),
                            tint = LightCyan
                        )
                    }

                    Spacer(modifier = Modifier.width(10.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(5.dp))
                        // The business id is prefixed with "#" and limited to one line.
                        Box(contentAlignment = Alignment.TopStart) {
                            Text(
                                text = "#${order.businessId}",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1
                            )
                        }
                        Spacer(modifier = Modifier.width(5.dp))
                        Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_calendar),
                                contentDescription = null,
                                tint = MaterialTheme.colors.TextLightGray,
                                modifier = Modifier.align(Alignment.CenterVertically)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = order.createdAt,
                                color = MaterialTheme.colors.TextLightGray,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                maxLines = 1
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))
                // The receiver name, street and phone numbers are plain text. Each is styled by
                // size and weight only.
                Text(
                    text = order.receiverName,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = order.streetName,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "${order.phoneNumber} - ${order.phoneNumber2}",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The delivery-suspended reason takes precedence. The rejected reason is used only
                // when the first gives null, and the row is hidden when both are null. When both
                // are set, only the suspended reason's message appears.
                val subreasonMessage =
                    order.deliverySuspendedReason?.localizedMessage()
                        ?: order.rejectedReason?.localizedMessage()
                // visible is a plain Boolean argument, so no smart cast reaches the content
                // lambda. The ?: "" below satisfies the non-null text, and it also covers the exit
                // animation, which still draws the content after the message has become null.
                AnimatedVisibility(visible = subreasonMessage != null) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "${stringResource(id = com.telvifen.merchant.localization.R.string.reason)}:",
                            color = MaterialTheme.colors.Black,
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = subreasonMessage ?: "",
                            color = MaterialTheme.colors.TextLightGray,
                            fontSize = 14.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))
                }

                // The notes line is built with the same two-piece call: a black "Notes: " label
                // followed by order.notes in TextGrayLight.
                Text(
                    text = PriceAnnotatedSting.get(
                        "${StringsResource.Notes.stringValue()}: ",
                        MaterialTheme.colors.Black,
                        FontWeight.Normal,
                        12.sp,
                        order.notes,
                        TextGrayLight,
                        FontWeight.Normal,
                        12.sp
                    )
                )
            }

            // Status badge overlapping the top border of the card
            Box(
                modifier = Modifier
                    .height(26.dp)
                    .padding(horizontal = 30.dp)
                    .background(
                        Color(order.status.color).copy(alpha = .09f).compositeOver(MaterialTheme.colors.White),
                        RoundedCornerShape(10.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            ) {
                // The label uses the full status colour, while the background uses the same colour
                // at 9% alpha over White. For a pure red status the fill comes out at about (1.0,
                // 0.91, 0.91).
                Text(
                    text = order.status.toString(),
                    color = Color(order.status.color),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // The flag chip is pinned to the top-end corner, 30 dp in from the edge. This mirrors
            // the 30 dp start inset of the status badge, so both sit on the card's top border. Its
            // White fill hides the border behind it.
            Box(
                modifier = Modifier
                    .padding(end = 30.dp)
                    .background(MaterialTheme.colors.White, RoundedCornerShape(7.dp))
                    .border(BorderStroke(1.dp, MaterialTheme.colors.BorderColor), RoundedCornerShape(7.dp))
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .align(Alignment.TopEnd)
            ) {
                // The flag comes from order.country, the same object whose currency labels every
                // invoice row below.
                FlagImage(order.country)
            }
        }

        Spacer(modifier = Modifier.height(15.dp))
        // The heading count is the number of order lines. For three lines it reads "(3)", even
        // when some lines get no card below.
        Text(
            text = PriceAnnotatedSting.get(
                StringsResource.OrderedProducts.stringValue(),
                MaterialTheme.colors.Black,
                FontWeight.Medium,
                16.sp,
                " (${order.orderProductsDetails.size})",
                MaterialTheme.colors.TextLightGray,
                FontWeight.Normal,
                14.sp,
            ),
            modifier = Modifier.padding(horizontal = 20.dp)
        )
        Spacer(modifier = Modifier.height(15.dp))

        // Each order line is matched to the first variant whose id or businessId equals the line's
        // id. A line with no match is skipped entirely, with no card and no spacer.
        order.orderProductsDetails.forEach { orderProductsDetails ->
            val variant = displayableVariants.firstOrNull {
                it.id == orderProductsDetails.id || it.businessId == orderProductsDetails.id
            }
            variant?.let {
                ComposeHorizontalProductCard(
                    onEvent,
                    orderProductsDetails,
                    variant
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        // This divider separates the product cards from the invoice section.
        ComposeSpacer()

        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = StringsResource.InvoiceDetails.stringValue(),
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(15.dp))

        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = StringsResource.ProductsCost.stringValue(),
                color = TextGrayLight,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            // The products cost is computed here rather than read from the order. It is the sum of
            // each line's price.value, added once per line with no multiplication by quantity.
            // Lines priced 10.0 and 15.5 give Price(25.5), and an order with no lines gives
            // Price(0.0).
            var sum = 0.0
            order.orderProductsDetails.forEach {
                val runningSum = sum
                val newSum = runningSum + it.price.value
                sum = newSum
            }
            // Invoice rows use the order country's currency, while the product cards use each
            // variant's own currency.
            Text(
                text = "${Price(sum)} ${order.country.currency.localizedCurrency()}",
                color = MaterialTheme.colors.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = StringsResource.ProductsProfit.stringValue(),
                color = MaterialTheme.colors.TextLightGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            // The profit row prints order.profit as it stands, with no recomputation from the
            // lines.
            Text(
                text = "${order.profit} ${order.country.currency.localizedCurrency()}",
                color = MaterialTheme.colors.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        // The VAT profit row, with its preceding spacer, is added only when vatProfit is non-null.
        order.vatProfit?.let {
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = StringsResource.ProfitVat.stringValue(),
                    color = MaterialTheme.colors.TextLightGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                Text(
                    text = "$it ${order.country.currency.localizedCurrency()}",
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = StringsResource.NetProfit.stringValue(),
                color = MaterialTheme.colors.TextLightGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            // Net profit is highlighted in PaleOrange and printed directly from the order.
            Text(
                text = "${order.netProfit} ${order.country.currency.localizedCurrency()}",
                color = PaleOrange,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = StringsResource.ShippingCost.stringValue(),
                color = MaterialTheme.colors.TextLightGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            Text(
                text = "${order.shippingFee} ${order.country.currency.localizedCurrency()}",
                color = MaterialTheme.colors.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = StringsResource.Total.stringValue(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // The total is taken from the order and shown in bold LightCyan. It is not derived
            // from the rows above.
            Text(
                text = "${order.total} ${order.country.currency.localizedCurrency()}",
                color = LightCyan,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The cancel section follows the invoice. When isCancellable is false it adds no spacers,
        // and only the 15 dp spacer below remains.
        ComposeOrderCancellation(order, onEvent, isCancellable)
        Spacer(modifier = Modifier.height(15.dp))
        // The clipboard modifier is given order.businessId. A click on this button also sends
        // SendMessageClick through onEvent.
        TelvifenButton(
            onClick = { onEvent(SendMessageClick) },
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clipboard(
                    text = order.businessId
                )
                .fillMaxWidth()
        ) {
            TelvifenText(stringsResource = StringsResource.CopyOrderId)
        }
        Spacer(modifier = Modifier.height(15.dp))
        // Order tracking sends OrderActivityView keyed by the order's business id, not its
        // internal id.
        TelvifenButton(
            onClick = { onEvent(OrderActivityView(order.businessId)) },
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
        ) {
            TelvifenText(stringsResource = StringsResource.OrderTracking)
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Renders the error screen inside TelvifenTheme so it can be viewed without an order.
 */
@Preview
@Composable
private fun OrderDetailsResultScreenPreview() {
    TelvifenTheme {
        ErrorScreen()
    }
}

/**
 * Entry point for the screen. Both ids default to null and are passed unchanged in Init. The
 * presenter's onEvent goes down as a function reference, so child composables never hold the
 * presenter itself.
 */
@Composable
fun OrderDetailsScreen(orderId: String? = null, orderBusinessId: String? = null, navController: NavHostController) {
    withPresenter<OrderDetailsPresenter, OrderDetailsScreenState> { presenter, state ->
        LaunchOnce {
            presenter.onEvent(OrderDetailsViewEvent.Init(orderId, orderBusinessId))
        }
        OrderDetailsScreenInternal(navController, state, presenter::onEvent)
        // Presenter side effects are routed to a SideEffectHandler built from the same navigation
        // controller.
        presenter.onSideEffect(SideEffectHandler(navController))
    }
}

/**
 * Receives state as a State object rather than its value. Reads of state.value therefore happen
 * inside the sheet and content lambdas that need them.
 */
@Composable
private fun OrderDetailsScreenInternal(
    controller: NavHostController,
    state: State<OrderDetailsScreenState>,
    onEvent: (OrderDetailsViewEvent) -> Unit,
) {
    // The sheet starts hidden. Nothing in this function opens it. Its state and the coroutine
    // scope are handed to ComposeOrderTicket so the form's click handler can act on the sheet.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = Modifier.defaultMinSize(minHeight = 1.dp), contentAlignment = Alignment.TopStart) {
                // The form is composed only once the state holds an order.
                state.value.order?.let { order ->
                    ComposeOrderTicket(order, onEvent, scope, modalBottomSheetState)
                }
            }
        },
        sheetState = modalBottomSheetState,
    ) {
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = {
                OrderDetailsAppBar(navController = controller)()
            }
        ) {
            // OrderDetailsContent returns a function that takes the Scaffold's padding values,
            // which are passed in as it.
            OrderDetailsContent(
                screenState = state,
                onEvent = onEvent
            )(it)
        }
    }
}
