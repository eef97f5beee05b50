/*
 * Renders a form for requesting a new product: a category picker filled from the screen state's
 * category list, a free-text description field, and a submit button that passes both, together
 * with the term, to the view model. Everything driven from outside comes from the screen state
 * held in a Compose State: the category and request spinners, the error banner and the success
 * dialog. The chosen category and the typed description live only in local remembered state, and
 * they reach the view model only when submit is tapped. The class is invoked like a function with
 * the scaffold's padding, and because it reads screenState.value while composing, each state
 * change recomposes it.
 */
package com.telvifen.merchant.feature.requestnewproduct

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telvifen.base.stringValue
import com.telvifen.base.theme.ErrorRed
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.WhiteSmoke
import com.telvifen.base.theme.DarkGray
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.requestnewproduct.RequestNewProductScreenState
import com.telvifen.merchant.presentation.feature.requestnewproduct.RequestNewProductViewModel
import com.telvifen.product.domain.model.Category

/**
 * The screen's content, invoked with the scaffold's inner padding, while carrying the state,
 * navigation and view model it needs.
 */
@Suppress("LongMethod")
internal class ComposeRequestNewProductScreenContent(
    private val screenState: State<RequestNewProductScreenState>,
    private val navController: NavHostController,
    private val viewModel: RequestNewProductViewModel,
    private val term: String?,
) {
    /**
     * As an operator, the class instance can be called directly as a composable. The constructor
     * fields are fixed per instance, while the State it holds supplies fresh values on every
     * recomposition.
     */
    @Composable
    @Suppress("CyclomaticComplexMethod")
    operator fun invoke(innerPadding: PaddingValues) {
        // The scaffold's padding is applied first and the 20.dp margin is added inside it. For
        // example, a top inner padding of 56.dp places the first line of content 76.dp from the
        // top.
        Column(
            Modifier
                .padding(innerPadding)
                .padding(20.dp),
        ) {
            // One error message covers two separate flags: missing data asks for the missing
            // fields, and a failed request shows the try-later error.
            AnimatedVisibility(visible = screenState.value.showMissingDataError || screenState.value.showNewProductRequestFailure) {
                // The State object itself is passed rather than its value, so the error message
                // reads the flags on its own.
                RequestNewProductErrorMessage(screenState)
            }
            // The success flag is read on every recomposition, and the dialog also gets the nav
            // controller.
            ComposeSuccessDialog(
                navController,
                screenState.value.showNewProductRequestedSuccessfully,
            )
            // deliveryEstimateDropDown is the open flag for the category menu. The category box
            // sets it true; picking a category or dismissing the menu sets it false.
            var deliveryEstimateDropDown by remember { mutableStateOf(false) }
            // remember keeps the chosen category across recompositions. It starts as null, which
            // shows the placeholder and is what the view model receives if nothing is picked.
            var productCategory by remember { mutableStateOf<Category?>(null) }

            Text(
                text = StringsResource.ProductCategory.stringValue(),
                modifier = Modifier.fillMaxWidth(),
                style =
                    TextStyle(
                        color = DarkGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    ),
            )
            // This grey rounded box holds either the loading spinner or the tappable selector.
            // Both take the full width, so the field stays in place when one replaces the other.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colors.WhiteSmoke, shape = RoundedCornerShape(10.dp)),
            ) {
                // While categories load, only a 50.dp spinner is shown and there is no clickable
                // row. As a result, the menu can't be opened from here until loading ends.
                if (screenState.value.showRequestingCategories) {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    // clickable comes before padding, so the 10.dp padding around the label is
                    // part of the tap area.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    deliveryEstimateDropDown = true
                                }.padding(10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only the category's englishName is shown. When nothing has been picked
                        // yet, the grey placeholder text is shown instead.
                        productCategory?.let { cat ->
                            Text(
                                text = cat.englishName,
                                fontSize = 14.sp,
                            )
                        } ?: run {
                            Text(
                                StringsResource.Category.stringValue(),
                                color = TextGrayLight,
                                fontSize = 14.sp,
                            )
                        }
                        Icon(
                            Icons.Filled.ArrowDropDown,
                            null,
                            Modifier.size(20.dp),
                        )
                    }
                }
            }
            // The menu's content is built from screenState.value.productCategories at the time it
            // is composed. A list that arrives later shows up the next time it recomposes.
            DropdownMenu(
                expanded = deliveryEstimateDropDown,
                onDismissRequest = { deliveryEstimateDropDown = false },
                modifier =
                    Modifier
                        .padding(16.dp, 0.dp, 16.dp, 0.dp)
                        .fillMaxHeight(0.7f)
                        .fillMaxWidth(0.7f),
            ) {
                // With an empty category list, the menu still opens and shows a blank 240 by 400
                // area with nothing to pick.
                Column(modifier = Modifier.padding(10.dp)) {
                    val categoriesScrollState = rememberLazyListState()
                    // A fixed size: the menu asks its content for its intrinsic width and scrolls it,
                    // which a lazy list can't answer (filling the menu threw as the menu opened).
                    LazyColumn(
                        modifier =
                            Modifier
                                .size(width = 240.dp, height = 400.dp),
                        state = categoriesScrollState,
                        content = {
                            screenState.value.productCategories.let { data ->
                                items(data) { item ->
                                    Box(Modifier.height(80.dp)) {
                                        // Each entry gets a fixed 80.dp row, and its text is
                                        // centred vertically inside it.
                                        Row(
                                            Modifier.fillMaxHeight(),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // Here padding comes before clickable, so only the
                                            // text area inside the 10.dp padding responds to a
                                            // tap, not the whole 80.dp row.
                                            Text(
                                                item.englishName,
                                                modifier =
                                                    Modifier
                                                        .padding(10.dp)
                                                        .fillMaxWidth()
                                                        .clickable {
                                                            // Picking a category replaces any earlier choice.
                                                            // The next line closes the menu in the same tap.
                                                            productCategory = item
                                                            deliveryEstimateDropDown = false
                                                        },
                                                fontSize = 14.sp,
                                            )
                                        }
                                    }
                                }
                            }
                        },
                    )
                }
            }
            Spacer(modifier = Modifier.height(15.dp))

            // The description starts as an empty string. Like the category, it stays in remembered
            // state that lasts only while this content is in composition.
            var productDescription by remember { mutableStateOf("") }
            Text(
                text = StringsResource.WriteProductDetails.stringValue(),
                modifier = Modifier.fillMaxWidth(),
                style =
                    TextStyle(
                        color = DarkGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    ),
            )
            // Every keystroke is stored unchanged, and nothing limits or trims the text. All three
            // indicator colours are transparent, so there is no underline, and the field matches
            // the grey rounded category box above it.
            TextField(
                value = productDescription,
                onValueChange = {
                    productDescription = it
                },
                label = {
                    Text(text = "Write something about your product..")
                },
                modifier =
                    Modifier
                        .height(100.dp)
                        .fillMaxWidth(),
                textStyle = TextStyle(fontSize = 14.sp),
                shape = RoundedCornerShape(10.dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                colors =
                    TextFieldDefaults.textFieldColors(
                        backgroundColor = MaterialTheme.colors.WhiteSmoke,
                        disabledIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
            )
            Spacer(modifier = Modifier.height(15.dp))
            // No check happens here: with no category chosen, the category goes to the view model
            // as null, and an untouched description goes as an empty string; the view model checks
            // them.
            TelvifenButton(
                onClick = {
                    viewModel.sendNewProductRequest(term, productCategory, productDescription)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !screenState.value.showRequestingNewProduct,
            ) {
                // This is the same flag that disables the button. While a request is in progress,
                // the button can't be tapped and shows a spinner instead of its label.
                if (screenState.value.showRequestingNewProduct) {
                    CircularProgressIndicator(
                        strokeWidth = 1.dp,
                        modifier =
                            Modifier.size(
                                with(LocalDensity.current) {
                                    // The spinner is sized to the button text's line height so the
                                    // button keeps its height when the label swaps out. For
                                    // example, a 16.sp line height becomes 16.dp at font scale 1.0
                                    // and 20.8.dp at 1.3. The English typography sets no line
                                    // height (which can't convert), so its font size is used then.
                                    MaterialTheme.typography.button.let { it.lineHeight.takeIf { height -> height.isSp } ?: it.fontSize }.toDp()
                                },
                            ),
                    )
                } else {
                    // The label is shown whenever no request is in progress, including after a
                    // failure, so the user can submit again.
                    Text(
                        text = StringsResource.Submit.stringValue(),
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}
