/*
 * Shows a product's details in Compose, driven by a ProductDetailsPresenter obtained through
 * rememberInstance. The entry composable ties the presenter to the composition's coroutine scope,
 * collects its state, sends an Init event with the product id, and sets up side-effect handling
 * before drawing anything. The state picks a loading, error or content view. The content view
 * lists media, details, an optional accordion and category links, and each user action goes back
 * to the presenter through onEvent. The presenter's side effects become navigation, an order call
 * on MainViewModel, a share chooser, a storage permission request or a video launch.
 */
package com.telvifen.merchant.feature.product

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.telvifen.base.compose.ErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.base.playYoutubeVideo
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.feature.product.sections.Accordion
import com.telvifen.merchant.feature.product.sections.ProductDetails
import com.telvifen.merchant.feature.product.sections.ProductMedia
import com.telvifen.merchant.feature.product.sections.ViewMoreSection
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import com.telvifen.merchant.presentation.feature.products.ProductDetailsPresenter
import com.telvifen.merchant.presentation.feature.products.ProductDetailsSideEffect
import com.telvifen.merchant.presentation.feature.products.ProductDetailsViewEvent
import com.telvifen.merchant.presentation.feature.products.ProductsScreenState

@Composable
@OptIn(ExperimentalPermissionsApi::class)
fun ProductDetailsScreenV2(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    productId: String?
) {
    val presenter = rememberInstance<ProductDetailsPresenter>()
    val coroutineScope = rememberCoroutineScope()
    // The scope from rememberCoroutineScope is cancelled when this composable leaves the
    // composition, so presenter work launched in it stops with the screen. The assignment is
    // repeated on every recomposition, but it always sets the same remembered scope.
    presenter.scope = coroutineScope
    val state = presenter.state.collectAsState()
    // Init carries productId as given, including null, so the presenter decides what a missing id
    // means.
    LaunchOnce {
        presenter.onEvent(ProductDetailsViewEvent.Init(productId))
    }
    // The permission state is created once here and shared. handleSideEffects launches the
    // request, and ProductMedia receives the same instance.
    val storagePermissionState = rememberPermissionState(
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    handleSideEffects(presenter, navController, mainViewModel, storagePermissionState)

    DSTheme {
        // Branch order matters. Example: showLoading true with a variant already present skips the
        // first branch, so a reload keeps the content visible. showError is tested before the
        // content branch, so an error hides a loaded variant. If none of the branches match,
        // nothing is drawn inside the theme.
        when {
            state.value.showLoading && state.value.displayableVariant == null -> {
                ComposeLoadingScreen()
            }

            state.value.showError -> {
                ErrorScreen()
            }

            state.value.displayableVariant != null -> {
                ProductDetailsScreenContent(
                    state = state.value,
                    storagePermissionState = storagePermissionState,
                    onEvent = presenter::onEvent
                )
            }
        }
    }
}

@Composable
@OptIn(ExperimentalPermissionsApi::class)
private fun ProductDetailsScreenContent(
    state: ProductsScreenState,
    storagePermissionState: PermissionState,
    onEvent: (ProductDetailsViewEvent) -> Unit,
) {
    // The caller reaches this only when displayableVariant is non-null, so requireNotNull just
    // narrows the type. A direct call with a null variant would throw IllegalArgumentException.
    val displayableVariant = requireNotNull(state.displayableVariant)
    Scaffold(
        topBar = {
            TopBar(onEvent, state.isCustomerFeedbackButtonAvailable)
        }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Inside the Column, weight(1f) gives the list all remaining height below the
            // Scaffold's top bar.
            LazyColumn(modifier = Modifier.fillMaxSize().weight(1f)) {
                item {
                    ProductMedia(storagePermissionState, displayableVariant, onEvent)
                    // The divider sits in the same lazy item as the media, so the two scroll and
                    // recompose together.
                    SectionDivider()
                }
                item {
                    ProductDetails(displayableVariant, state, onEvent)
                }
                // The accordion appears if either field is present. Each one is passed through as
                // it is, possibly null, along with the keywords.
                if (displayableVariant.description != null || displayableVariant.specifications != null) {
                    item {
                        SectionDivider()
                        Accordion(
                            displayableVariant.description,
                            displayableVariant.specifications,
                            state.keywords,
                            onEvent
                        )
                    }
                }
                // Category links are added only when there is at least one parent category. The
                // tapped category is wrapped in CategoryClick.
                if (state.parentCategories.isNotEmpty()) {
                    item {
                        SectionDivider()
                        ViewMoreSection(state.parentCategories) {
                            onEvent(ProductDetailsViewEvent.CategoryClick(it))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionDivider() {
    // A fixed 16dp full-width band in the extraLight background colour separates the sections.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .background(DSTheme.colors.background.extraLight)
    )
}

@Composable
private fun TopBar(
    onEvent: (ProductDetailsViewEvent) -> Unit,
    isCustomerFeedbackButtonAvailable: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(end = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clickable comes before padding in the chain, so the 12–28dp padding is part of the touch
        // target. The icon has no content description, so accessibility services get no label for
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    onEvent(ProductDetailsViewEvent.BackButtonClick)
                }
                .padding(start = 28.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
            tint = DSTheme.colors.content.main
        )
        // The weighted spacer takes the free width and pushes the action buttons to the end of the
        // row, inside its 24dp end padding.
        Spacer(Modifier.weight(1f))
        TopBarActionButtons(onEvent, isCustomerFeedbackButtonAvailable)
    }
}

@Composable
private fun TopBarActionButtons(
    onEvent: (ProductDetailsViewEvent) -> Unit,
    isCustomerFeedbackButtonAvailable: Boolean,
) {
    // The feedback button is shown only when the state allows it. The share button below is always
    // shown.
    if (isCustomerFeedbackButtonAvailable) {
        IconButton(
            onClick = {
                onEvent(ProductDetailsViewEvent.CustomerFeedbackClick)
            },
            modifier = Modifier.size(24.dp),
            content = { Icon(painter = painterResource(R.drawable.ic_feedback), contentDescription = null) }
        )
    }
    IconButton(
        onClick = {
            onEvent(ProductDetailsViewEvent.ShareClick)
        },
        modifier = Modifier.size(24.dp),
        content = { Icon(painter = painterResource(R.drawable.ic_share_product), contentDescription = null) }
    )
}

@Composable
@OptIn(ExperimentalPermissionsApi::class)
private fun handleSideEffects(
    presenter: ProductDetailsPresenter,
    navController: NavHostController,
    model: MainViewModel,
    storagePermissionState: PermissionState,
) {
    val context = LocalContext.current
    // Each side effect emitted by the presenter is turned into a platform action here, using the
    // context captured from this composition.
    presenter.onSideEffect {
        when (it) {
            ProductDetailsSideEffect.GoBack -> navController.popBackStack()
            is ProductDetailsSideEffect.GoToProductCategory -> {
                // Uri.encode keeps the category inside a single route segment. For example, Home &
                // Garden becomes Home%20%26%20Garden, so a slash or space cannot split the path.
                navController.navigateToScreen("search/category/${Uri.encode(it.category)}")
            }

            is ProductDetailsSideEffect.OrderProductNow -> {
                // The arguments are passed by position, so their order must match orderNow's
                // parameters.
                model.orderNow(
                    it.id,
                    it.businessId,
                    it.price,
                    it.profit,
                    it.quantity,
                    it.originalPrice
                )
            }

            is ProductDetailsSideEffect.ReviewProduct -> navController.navigate("reviewProduct/${it.productId}/${Uri.encode(it.productName)}")
            is ProductDetailsSideEffect.ShareProduct -> {
                // The send intent carries a plain-text link built from the product id.
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://telvifen.com/product-details/${it.id}"
                )
                sendIntent.type = "text/plain"
                // With a null title the system chooser uses its default heading, and the user
                // picks the target app.
                val shareIntent = Intent.createChooser(sendIntent, null)
                // Starting the chooser needs no result, so it is launched without options.
                ContextCompat.startActivity(context, shareIntent, null)
            }

            // This opens the system permission dialog. The outcome updates storagePermissionState,
            // which ProductMedia reads.
            ProductDetailsSideEffect.RequestDownloadPermission -> storagePermissionState.launchPermissionRequest()
            is ProductDetailsSideEffect.GoToCustomerFeedbackPrompt -> {
                // The questionnaire name is placed straight into the route to open the prompt
                // screen.
                navController.navigateToScreen("customer-feedback-prompt/${it.questionnaireName}")
            }

            is ProductDetailsSideEffect.GoToCustomerFeedback -> {
                // This uses the same pattern as the prompt route, but goes to the full feedback
                // screen.
                navController.navigateToScreen("customer-feedback/${it.questionnaireName}")
            }

            is ProductDetailsSideEffect.WatchCpaTutorial -> {
                // Only the video id and the current context are handed to playYoutubeVideo.
                playYoutubeVideo(context, it.videoId)
            }
        }
    }
}
