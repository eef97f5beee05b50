/*
 * Builds the main screen's top app bar in Compose. It has a title row with an optional back arrow,
 * a country hint, a logo and right-hand action icons, then an animated search bar, then content
 * the caller supplies below. The title row hides whenever the navigation controller's current
 * route is "search", while the search bar follows the caller's showSearch state, so both, one or
 * neither can be visible. The right-hand icons read MainViewModel's screen state, converted from a
 * Reaktive observable to RxJava3 and collected as Compose State, to choose what the cart badge
 * shows. Every tap navigates through the same NavHostController using route strings.
 */
package com.telvifen.merchant.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.badoo.reaktive.rxjavainterop.asRxJava3Observable
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.stringValue
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.Pangram
import com.telvifen.base.theme.White
import com.telvifen.merchant.R
import com.telvifen.merchant.elevation
import com.telvifen.merchant.feature.notificationcenter.NotificationCenterIconButton
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.navigation.currentDestination
import com.telvifen.merchant.presentation.feature.main.MainScreenState
import com.telvifen.merchant.presentation.feature.main.MainViewModel

/**
 * Full variant of the bar. The caller owns showSearch and showShowBack as MutableState, so
 * flipping their values from outside animates the search bar and back arrow in or out without
 * passing new parameters.
 */
@Composable
fun ComposeTopAppBar(
    viewModel: MainViewModel,
    topBarTitle: String? = null,
    countryHint: String? = null,
    showSearch: MutableState<Boolean>,
    showShowBack: MutableState<Boolean> = remember { mutableStateOf(false) },
    navController: NavHostController,
    scrollableState: ScrollableState? = null,
    onSearchPerformed: (query: String) -> Unit,
    isCustomerFeedbackButtonEnabled: Boolean = false,
    onCustomerFeedbackButtonClick: (() -> Unit)? = null,
    appBarContent: @Composable () -> Unit,
) {
    // The route is matched by exact string equality, so a route carrying arguments such as
    // "search?q=x" does not count as search, and a null destination also leaves the title row
    // shown.
    val destination = navController.currentDestination()
    val isSearch = "search" == destination?.route

    // The scrollable state may be null here, and the elevation extension is called on it as is, so
    // screens without a scrollable pass nothing and still get a value for the surface.
    val elValue = scrollableState.elevation()

    Surface(
        color = MaterialTheme.colors.background,
        elevation = elValue
    ) {
        // statusBarsPadding keeps the bar below the system status bar, and the extra 10dp top
        // padding spaces the title row from it.
        Column(
            Modifier
                .statusBarsPadding()
                .padding(top = 10.dp),
            Arrangement.Center,
            Alignment.Start,
        ) {
            AnimatedVisibility(visible = isSearch.not()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(start = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When hidden, the arrow's slot collapses, so the title moves flush to the
                    // 20dp start padding.
                    AnimatedVisibility(
                        visible = showShowBack.value,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    ) {
                        // clickable is applied before padding, so the 20dp end gap is part of the
                        // tap target that pops the back stack.
                        Icon(
                            painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable { navController.popBackStack() }
                                .padding(end = 20.dp),
                            tint = MaterialTheme.colors.onBackground
                        )
                    }

                    // With no title given, a fixed fallback string is shown, and the logo below is
                    // added in the same case.
                    Text(
                        text = (topBarTitle ?: "Marketplace.example"),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = Pangram,
                    )
                    // The hint is drawn only when non-null and is aligned to the row's bottom with
                    // 10dp bottom padding, so it sits low beside the title. Tapping it opens the
                    // preferences route in its dismissible form.
                    countryHint?.let {
                        androidx.compose.material.Text(text = it, modifier = Modifier
                            .padding(start = 4.dp, bottom = 10.dp)
                            .align(Alignment.Bottom)
                            .clickable {
                                navController.navigateToScreen(
                                    "preferences?isDismissible=true"
                                )
                            }
                            , fontSize = 12.sp, fontWeight = FontWeight.Bold, )
                    }

                    // The logo appears only when topBarTitle is null, so screens that pass their
                    // own title show text alone.
                    if (topBarTitle == null) {
                        Image(
                            painterResource(id = R.drawable.ic_telvifen),
                            contentDescription = "Marketplace.example"
                        )
                    }
                    // subscribeAsState starts from viewModel.initialState and returns a Compose
                    // State that updates on each emission, so the badge has a value before the
                    // first emission arrives.
                    RightIconsCompose(
                        navController,
                        viewModel.observeScreenState()
                            .asRxJava3Observable()
                            .subscribeAsState(viewModel.initialState),
                        isCustomerFeedbackButtonEnabled,
                        onCustomerFeedbackButtonClick
                    )
                }

            }
            // This is independent of isSearch. On the search route the title row disappears, but
            // the search bar shows only if showSearch is true.
            AnimatedVisibility(visible = showSearch.value) {
                ComposeSearchBar(navController = navController, onSearchPerformed = onSearchPerformed)
            }
            // A fixed 10dp gap always separates the bar from appBarContent, even when the content
            // lambda is empty.
            Spacer(modifier = Modifier.size(10.dp))
           appBarContent()
        }
    }
}

// Variant without the customer feedback button and without extra content below the bar.
@Composable
fun ComposeTopAppBar(
    viewModel: MainViewModel,
    topBarTitle: String? = null,
    countryHint: String? = null,
    showSearch: MutableState<Boolean>,
    showShowBack: MutableState<Boolean> = remember { mutableStateOf(false) },
    navController: NavHostController,
    scrollableState: ScrollableState? = null,
    onSearchPerformed: (query: String) -> Unit = {},
) {
    // Delegates with an empty trailing lambda as appBarContent. The feedback flag and callback
    // take their defaults, so that button is never shown through this overload.
    ComposeTopAppBar(
        viewModel,
        topBarTitle,
        countryHint,
        showSearch,
        showShowBack,
        navController,
        scrollableState,
        onSearchPerformed
    ) { }
}

@ExperimentalAnimationApi
@InternalComposeApi
@Preview
@Composable
fun ComposeTopAppBarPreview() {
    // The preview resolves the view model through rememberInstance, so it depends on whatever that
    // lookup provides at preview time.
    val viewModel = rememberInstance<MainViewModel>()

    // showSearch is true here, so the preview renders the search bar under the title row.
    ComposeTopAppBar(
        viewModel = viewModel,
        showSearch = remember { mutableStateOf(true) },
        navController = rememberNavController(),
        showShowBack = remember { mutableStateOf(false) },
        onSearchPerformed = { }
    )
    // Keyed on viewModel: when the preview leaves composition, or a different instance replaces
    // this one, dispose() is called on the old instance.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.dispose()
        }
    }
}

/**
 * Right-aligned action icons in a fixed order: optional customer feedback, notification center,
 * catalog and cart. The cart icon carries a badge driven by mainScreenState.
 */
@Composable
@InternalComposeApi
fun RightIconsCompose(
    navController: NavHostController,
    mainScreenState: State<MainScreenState>,
    isCustomerFeedbackButtonEnabled: Boolean = false,
    onCustomerFeedbackButtonClick: (() -> Unit)? = null,
    ) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // Shown only when enabled. A null callback falls back to a no-op, so the box still reacts
        // to taps but does nothing.
        if(isCustomerFeedbackButtonEnabled) {
            Box(modifier = Modifier
                .clickable(onClick = onCustomerFeedbackButtonClick ?: {})
                .padding(horizontal = 10.dp), contentAlignment = Alignment.TopStart) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_customer_feedback_open,
                    ),
                    contentDescription = null,
                    tint = androidx.compose.ui.graphics.Color.Unspecified,
                    modifier = Modifier
                        .size(45.dp)
                        .padding(horizontal = 10.dp)
                )
            }
        }
        NotificationCenterIconButton(navController)
        // The testTag "OpenCatalog" lets UI tests find this tap target, and tapping navigates to
        // the "catalog" route.
        Box(
            modifier = Modifier
                .clickable {
                    navController.navigateToScreen("catalog")
                }
                .padding(horizontal = 10.dp)
                .testTag("OpenCatalog"),
            contentAlignment = Alignment.TopStart
        ) {
            // Unlike the feedback icon, this icon has a localized content description, so
            // accessibility services can announce it.
            Icon(
                painterResource(id = R.drawable.ic_heart),
                contentDescription = StringsResource.Catalog.stringValue(),
                modifier = Modifier
                    .size(45.dp)
                    .padding(horizontal = 10.dp),
                tint = MaterialTheme.colors.onBackground,
            )
        }
        // Tagged "OpenCart" for UI tests, and tapping navigates to the "cart" route. The inner
        // badge box is not separately clickable, so taps on the badge also open the cart.
        Box(
            modifier = Modifier
                .testTag("OpenCart")
                .clickable {
                    navController.navigateToScreen("cart")
                }
                .padding(horizontal = 10.dp), contentAlignment = Alignment.TopStart
        ) {
            // The 15dp end padding leaves room at the top-end corner where the badge overlaps the
            // icon.
            Icon(
                painterResource(id = R.drawable.ic_cart),
                contentDescription = StringsResource.Cart.stringValue(),
                tint = MaterialTheme.colors.onBackground,
                modifier = Modifier
                    .size(45.dp)
                    .padding(end = 15.dp)
            )
            // The badge is a 25dp cyan circle with a 3dp white ring, aligned to the top-end of the
            // cart box so it overlays the icon's corner.
            Box(
                modifier = Modifier
                    .background(
                        color = LightCyan,
                        shape = CircleShape
                    )
                    .border(
                        width = 3.dp,
                        color = MaterialTheme.colors.White,
                        shape = CircleShape
                    )
                    .align(Alignment.TopEnd)
                    .size(25.dp), contentAlignment = Alignment.Center
            ) {
                // Checked in order, error before loading before count. If showCartIndicatorError
                // and showCartIndicatorLoading are both true, only the error icon is drawn, and
                // the count appears only when both are false.
                when {
                    mainScreenState.value.showCartIndicatorError -> Icon(
                        imageVector = Icons.Filled.PriorityHigh,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = MaterialTheme.colors.White,
                    )
                    mainScreenState.value.showCartIndicatorLoading -> CircularProgressIndicator(
                        modifier = Modifier.size(12.dp),
                        strokeWidth = 2.dp,
                        color = MaterialTheme.colors.White
                    )
                    else -> androidx.compose.material.Text(
                        text = mainScreenState.value.showCartIndicatorCount,
                        color = MaterialTheme.colors.onPrimary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }


}
