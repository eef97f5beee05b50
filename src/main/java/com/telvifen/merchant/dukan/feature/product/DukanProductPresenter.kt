/*
 * Drives the product edit screen by loading one shop product by SKU, mirroring it into an editable
 * Content state, and sending media and form changes back through use cases. onEvent is the entry
 * point: text edits update state at once, while loading, media changes and submit each launch a
 * coroutine in scope. The private product field holds the last saved copy and supplies the SKU and
 * media list. The state holds the unsaved form text. Init must finish first, because the other
 * handlers read product and cast state to Content. One-time outcomes such as submit messages and
 * opening the picker go out as side effects.
 */
package com.telvifen.merchant.dukan.feature.product

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.countries.domain.GetCurrentCountryUseCase
import com.telvifen.merchant.dukan.domain.entity.DukanProduct
import com.telvifen.merchant.dukan.domain.entity.LocalizedString
import com.telvifen.merchant.dukan.domain.interactor.AddProductMediaUseCase
import com.telvifen.merchant.dukan.domain.interactor.DeleteProductMediaUseCase
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopProductsUseCase
import com.telvifen.merchant.dukan.domain.interactor.UpdateProductUseCase
import com.telvifen.merchant.presentation.model.DisplayableMedia
import kotlinx.coroutines.launch

private fun String?.toPriceDouble(): Double? {
    return if (isNullOrEmpty()) null else toDouble()
}

class DukanProductPresenter(
    private val updateProduct: UpdateProductUseCase,
    private val deleteProductMedia: DeleteProductMediaUseCase,
    private val addProductMedia: AddProductMediaUseCase,
    private val getDukanShopProducts: GetDukanShopProductsUseCase,
    private val getCurrentCountry: GetCurrentCountryUseCase
) : StateHandler<DukanProductScreenState, DukanProductSideEffect>(DukanProductScreenState.Initial),
    EventHandler<DukanProductViewEvent> {
    /**
     * Set by init and replaced after each media change or submit, so reading it before init
     * throws.
     */
    private lateinit var product: DukanProduct

    private suspend fun init(sku: String) {
        // Any failure, including first finding no product with this SKU, ends in the catch and
        // shows the Error state.
        try {
            val products = getDukanShopProducts()
            product = products.first { it.sku == sku }

            val currency = getCurrentCountry().currency

            updateState(
                DukanProductScreenState.Content(
                    isSubmitEnabled = true,
                    isSubmitting = false,
                    isUpdatingImages = false,
                    title = product.name.ar,
                    description = product.description.ar,
                    sellingPrice = product.sellingPrice.toString(),
                    originalPrice = product.originalPrice?.toString() ?: "",
                    images = product.images.toDisplayableMedia(),
                    currency = currency
                )
            )
        } catch (e: Exception) {
            updateState(DukanProductScreenState.Error)
        }
    }

    private fun isValidUri(uri: String) = Regex(
        "\\w+:(\\/?\\/?)[^\\s]+"
    ).matches(uri)

    /**
     * Only URI-shaped strings ending in ".mp4" count as video. Everything else is shown as an
     * image.
     */
    private fun isVideo(uri: String) = isValidUri(uri) && uri.endsWith(".mp4")

    /**
     * A null argument keeps the current value, so each event passes just the one field it changed.
     */
    private fun onFieldChange(
        title: String? = null,
        description: String? = null,
        sellingPrice: String? = null,
        originalPrice: String? = null
    ) {
        // Precondition: the state is already Content, otherwise this cast throws.
        val currentState = state.value as DukanProductScreenState.Content
        updateState(
            currentState.copy(
                title = title ?: currentState.title,
                description = description ?: currentState.description,
                sellingPrice = sellingPrice ?: currentState.sellingPrice,
                originalPrice = originalPrice ?: currentState.originalPrice
            )
        )
    }

    private suspend fun onImageAddClick(imagePath: String?) {
        // A null path returns without touching state.
        if (imagePath == null) return
        val currentState = state.value as DukanProductScreenState.Content
        try {
            updateState(
                currentState.copy(
                    isUpdatingImages = true
                )
            )
            val uri = addProductMedia(product.sku, imagePath)
            product = product.copy(images = product.images + uri)

            // Re-reads state instead of reusing currentState, so text typed while the upload ran
            // is kept.
            updateState(
                (state.value as DukanProductScreenState.Content).copy(
                    isUpdatingImages = false,
                    images = product.images.toDisplayableMedia()
                )
            )
        } catch (e: Exception) {
            // On failure only the busy flag is cleared, and product and images stay as they were.
            updateState(
                (state.value as DukanProductScreenState.Content).copy(
                    isUpdatingImages = false
                )
            )
        }
    }

    private suspend fun onImageDeleteClick(media: DisplayableMedia) {
        val currentState = state.value as DukanProductScreenState.Content
        try {
            updateState(
                currentState.copy(
                    isUpdatingImages = true
                )
            )
            val uri = when (media) {
                is DisplayableMedia.Image -> media.original
                is DisplayableMedia.Video -> media.url
                else -> ""
            }
            // The URI sent for deletion is taken from the displayed media, which was built from
            // product.images, so the same string also drives the list removal below.
            deleteProductMedia(product.sku, uri)
            // List minus removes only the first equal entry.
            product = product.copy(images = product.images - uri)

            updateState(
                (state.value as DukanProductScreenState.Content).copy(
                    isUpdatingImages = false,
                    images = product.images.toDisplayableMedia()
                )
            )
        } catch (e: Exception) {
            updateState(
                (state.value as DukanProductScreenState.Content).copy(
                    isUpdatingImages = false
                )
            )
        }
    }

    private suspend fun onSubmitClick() {
        val currentState = state.value as DukanProductScreenState.Content
        try {
            updateState(
                currentState.copy(
                    isSubmitEnabled = false,
                    isSubmitting = true
                )
            )
            // Built from the state captured before the flags changed. Title and description are
            // written to both ar and en.
            product = product.copy(
                name = currentState.title.let { LocalizedString(ar = it, en = it) },
                description = currentState.description.let {
                    LocalizedString(
                        ar = it,
                        en = it
                    )
                },
                sellingPrice = currentState.sellingPrice.toPriceDouble() ?: 0.0,
                originalPrice = currentState.originalPrice.toPriceDouble()
            )
            // Texts and prices are sent in two separate updates
            updateProduct(product.sku, product.description.ar, product.name.ar)
            // A parse error or a failure in either call is caught below and emits ShowSubmitError
            // instead of success.
            updateProduct(product.sku, product.sellingPrice, product.originalPrice)
            tryEmitEffect(DukanProductSideEffect.ShowSubmitSuccess)
        } catch (_: Exception) {
            tryEmitEffect(DukanProductSideEffect.ShowSubmitError)
        } finally {
            // The form is always re-enabled here.
            updateState(
                (state.value as DukanProductScreenState.Content).copy(
                    isSubmitEnabled = true,
                    isSubmitting = false
                )
            )
        }
    }

    /**
     * Maps stored URIs to display items in the same order, choosing Video or Image per entry with
     * isVideo.
     */
    private fun List<String>.toDisplayableMedia(): List<DisplayableMedia> = map {
        if (isVideo(it)) DisplayableMedia.Video(it) else DisplayableMedia.Image(it)
    }

    /**
     * Field edits run synchronously. Each init, media and submit action is launched separately in
     * scope.
     */
    override fun onEvent(event: DukanProductViewEvent) {
        when (event) {
            is DukanProductViewEvent.TitleChange -> onFieldChange(title = event.title)
            is DukanProductViewEvent.DescriptionChange -> onFieldChange(description = event.description)
            is DukanProductViewEvent.SellingPriceChange -> onFieldChange(sellingPrice = event.sellingPrice)
            is DukanProductViewEvent.OriginalPriceChange -> onFieldChange(originalPrice = event.originalPrice)
            is DukanProductViewEvent.ImageDeleteClick -> scope.launch { onImageDeleteClick(event.media) }
            // Only asks the UI to open the picker. The chosen path comes back later as an
            // ImagePick event.
            DukanProductViewEvent.AddNewImageClick -> tryEmitEffect(DukanProductSideEffect.OpenImagePicker)
            is DukanProductViewEvent.ImagePick -> scope.launch { onImageAddClick(event.imagePath) }
            DukanProductViewEvent.SubmitClick -> scope.launch { onSubmitClick() }
            is DukanProductViewEvent.Init -> scope.launch { init(sku = event.sku) }
        }
    }
}
