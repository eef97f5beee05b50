/*
 * Compose screen for editing one Dukan product identified by its sku. It gets a presenter from
 * rememberInstance, shows whichever of its loading, error or content states is current, and turns
 * presenter side effects into snackbars or the image picker. User input never changes local state:
 * every field and button sends a DukanProductViewEvent, and the values shown come back through
 * presenter.state. The Init event carrying the sku is sent from LaunchOnce after the presenter's
 * scope has been assigned. The picker is launched only on the OpenImagePicker side effect, and its
 * result returns as an ImagePick event.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.compose.launcher.rememberPickMediaLauncher
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.LoadingDialog
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.compose.SnackbarHost
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.dukan.feature.product.DukanProductPresenter
import com.telvifen.merchant.dukan.feature.product.DukanProductScreenState
import com.telvifen.merchant.dukan.feature.product.DukanProductSideEffect
import com.telvifen.merchant.dukan.feature.product.DukanProductViewEvent
import com.telvifen.merchant.feature.stores.dukan.components.SingleLineField
import com.telvifen.merchant.localization.R as E10N
import com.telvifen.merchant.presentation.model.DisplayableMedia

/**
 * Edits one Dukan product: title, description, prices and its images. Fields only send events;
 * what they show comes back from the presenter's state.
 */
@Composable
fun DukanProductCMSScreen(navController: NavHostController, sku: String) {
    val presenter: DukanProductPresenter = rememberInstance()
    // The presenter runs on the composition's coroutine scope, which must be set before anything
    // below reads presenter.scope. rememberCoroutineScope returns the same scope on every
    // recomposition, so assigning it again each time keeps the same value, and the scope is
    // cancelled when the screen leaves composition.
    presenter.scope = rememberCoroutineScope()
    // Each new state the presenter emits recomposes the screen through this delegated value.
    val screenState by presenter.state.collectAsState()
    LaunchOnce { presenter.onEvent(DukanProductViewEvent.Init(sku)) }

    val scaffoldState = rememberScaffoldState()
    // remember reads presenter.scope only once, so the scope must already be assigned above; the
    // handler is then built once and reused across recompositions.
    val snackbarHandler = remember { SnackbarHandler(presenter.scope, scaffoldState.snackbarHostState) }
    // The app's media picker hands on the picked image as a local path to upload, or null when
    // nothing was picked.
    val imagePicker = rememberPickMediaLauncher(
        readStoragePermissionRationaleText =
            stringResource(R.string.stores_dukan_edit_products_product_images_and_videos_read_storage_permission_rationale),
        readMediaPermissionRationaleText =
            stringResource(R.string.stores_dukan_edit_products_product_images_and_videos_read_media_permission_rationale),
    ) { presenter.onEvent(DukanProductViewEvent.ImagePick(it)) }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            ComposeAppBar(
                appBarTitle = R.string.stores_dukan_product,
                navController = navController,
                scrollableState = rememberLazyListState(),
            )
        },
        snackbarHost = { DSTheme { SnackbarHost(snackbarHandler = snackbarHandler) } },
        content = {
            DSTheme {
                // The delegated screenState cannot be smart cast, so it is copied into a local val
                // to let the Content branch use it as DukanProductScreenState.Content.
                when (val state = screenState) {
                    DukanProductScreenState.Loading -> ComposeLoadingScreen()
                    DukanProductScreenState.Error ->
                        ComposeErrorScreen(message = stringResource(E10N.string.something_went_wrong))
                    is DukanProductScreenState.Content -> Content(state, presenter::onEvent)
                }
            }
        },
    )

    // LocalContext is a composition local that can only be read during composition, so it is read
    // here and captured for the side-effect handler to resolve strings.
    val context = LocalContext.current
    presenter.onSideEffect {
        when (it) {
            DukanProductSideEffect.ShowSubmitSuccess ->
                snackbarHandler.showSuccessSnackbar(context.getString(R.string.stores_dukan_update_product_success))
            DukanProductSideEffect.ShowSubmitError ->
                snackbarHandler.showErrorSnackbar(context.getString(R.string.stores_dukan_update_product_error))
            // The add-image click reaches the picker only by way of the presenter's side effect,
            // and ImageOnly limits the picker to images.
            DukanProductSideEffect.OpenImagePicker -> imagePicker.launchPicker(ActivityResultContracts.PickVisualMedia.ImageOnly)
        }
    }
}

/**
 * Stateless form for the Content state: every value shown is read from content and every edit goes
 * through onEvent, so a typed change appears only after the presenter emits a new Content holding
 * it.
 */
@Composable
private fun Content(content: DukanProductScreenState.Content, onEvent: (DukanProductViewEvent) -> Unit) {
    Column(
        modifier = Modifier
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SingleLineField(
            fieldName = stringResource(R.string.stores_dukan_edit_products_product_title),
            value = content.title,
            keyboardType = KeyboardType.Text,
            onChange = { onEvent(DukanProductViewEvent.TitleChange(it)) },
        )
        SingleLineField(
            fieldName = stringResource(R.string.stores_dukan_edit_products_product_description),
            value = content.description,
            keyboardType = KeyboardType.Text,
            onChange = { onEvent(DukanProductViewEvent.DescriptionChange(it)) },
        )
        // Decimal only chooses the keyboard; the price stays a String and is passed to the
        // presenter as typed.
        SingleLineField(
            fieldName = stringResource(R.string.stores_dukan_edit_products_product_selling_price),
            value = content.sellingPrice,
            keyboardType = KeyboardType.Decimal,
            onChange = { onEvent(DukanProductViewEvent.SellingPriceChange(it)) },
        )
        SingleLineField(
            fieldName = stringResource(R.string.stores_dukan_edit_products_product_original_price),
            value = content.originalPrice,
            keyboardType = KeyboardType.Decimal,
            onChange = { onEvent(DukanProductViewEvent.OriginalPriceChange(it)) },
        )
        Text(
            text = stringResource(R.string.stores_dukan_edit_products_product_images_and_videos),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body2.bold,
        )
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One column per image with its own delete link, in a row that scrolls sideways when
            // the thumbnails are wider than the screen.
            content.images.forEach { media ->
                Column {
                    // Only DisplayableMedia.Image entries have a URL to show; any other kind of
                    // media passes null to TelvifenImage.
                    TelvifenImage(
                        modifier = Modifier.size(80.dp),
                        imageUrl = (media as? DisplayableMedia.Image)?.small,
                    )
                    // Delete is disabled while isUpdatingImages is set, so no further delete is
                    // sent during an image update; the event carries the media item itself.
                    Text(
                        text = stringResource(R.string.stores_dukan_edit_products_product_image_delete),
                        modifier = Modifier.clickable(enabled = !content.isUpdatingImages) {
                            onEvent(DukanProductViewEvent.ImageDeleteClick(media))
                        },
                        color = DSTheme.colors.semantic.error.content,
                        style = DSTheme.typography.caption.regular,
                    )
                }
            }
        }
        // Adding is disabled under the same flag as delete.
        Text(
            text = stringResource(R.string.stores_dukan_edit_products_product_images_add_more),
            modifier = Modifier.clickable(enabled = !content.isUpdatingImages) {
                onEvent(DukanProductViewEvent.AddNewImageClick)
            },
            color = DSTheme.colors.main.primary,
            style = DSTheme.typography.body2.bold,
        )
        Spacer(Modifier.size(8.dp))
        // The presenter decides through isSubmitEnabled whether submitting is possible; the button
        // only reflects it.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.stores_dukan_edit_store_apply_button),
            isEnabled = content.isSubmitEnabled,
            onClick = { onEvent(DukanProductViewEvent.SubmitClick) },
        )
    }
    // The loading dialog is composed after the Column and shows while either a submit or an image
    // update is running; for example, isSubmitting false with isUpdatingImages true still shows
    // it.
    if (content.isSubmitting || content.isUpdatingImages) {
        LoadingDialog()
    }
}
