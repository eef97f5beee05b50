/*
 * Loads one product's variant group for a details screen and keeps a single screen state up to
 * date with the result. viewProduct joins the cart, the variant group, a linked-stores check and a
 * SKU-availability flag into one transformed variant, rewrites its price and profit for some
 * discounts, and stores it with loading, error, sale-name and review-button flags. The favourite
 * and variant-update callbacks from the base class only swap the displayed variant in that state.
 * selectVariant maps an attribute choice to a sibling variant id and reloads through viewProduct,
 * while the remaining methods download media or send tracking events.
 */
package com.telvifen.merchant.presentation.feature.products

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.singleOfError
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.zip
import com.telvifen.downloadmanager.DownloadManager
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.presentation.base.ProductsBaseViewModelNew
import com.telvifen.merchant.presentation.base.isVariantInCart
import com.telvifen.merchant.presentation.feature.explore.ExploreTracking
import com.telvifen.merchant.presentation.model.DisplayableDiscount
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.transform
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.Attribute

/**
 * Keeps repository, cart, tracker, feature, user-feature, country, store and download dependencies
 * for its own use; pushProductToStoreUseCase and getStockAvailability are only handed to the base
 * class, and the state begins as ProductsScreenState.Initial.
 */
@Deprecated("Use ProductDetailsPresenter")
class ProductsViewModel(
    private val productsRepository: ProductsRepository,
    private val cartUseCase: CartUseCase,
    private val downloadManager: DownloadManager,
    private val trackingManager: AppTracker,
    private val featureManager: FeatureManager,
    private val userFeatures: UserFeaturesUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val hasStores: HasLinkedStoresUseCase,
    pushProductToStoreUseCase: PushProductToStoreUseCase,
    getStockAvailability: GetStockAvailabilityUseCase
) : ProductsBaseViewModelNew<ProductsScreenState>(
    productsRepository,
    cartUseCase,
    pushProductToStoreUseCase,
    trackingManager,
    getStockAvailability,
    ProductsScreenState.Initial
) {

    /**
     * Overrides the base class's source label with a fixed screen name.
     */
    override val source: String
        get() = "Product Details"

    /**
     * Price and profit are sent as their unwrapped values, and availability as the name of its
     * status.
     */
    private fun productViewProperties(product: DisplayableVariant, categoryName: String): Map<String, Any> {
        // Starts from the category-click properties so the category name rides along, while
        // productOrder is passed as null.
        return ExploreTracking.categoryClick(categoryName).run {
            ExploreTracking.productInSectionClick(
                viewAllProductsInSectionProperties = this,
                productId = product.id,
                productName = product.name,
                productOrder = null,
                productPrice = product.price.value,
                productProfit = product.profit.value,
                productAvailabilityStatus = product.productAvailability.name
            )
        }
    }

    /**
     * Uses the product's own category as the category name. viewProduct calls it with the variant
     * as transformed, before any second-product price or profit rewrite.
     */
    private fun trackProductViewEvent(product: DisplayableVariant) {
        val event = Event.PRODUCT_TAB_LOAD
        val properties = productViewProperties(product, product.category)
        trackingManager.trackEvent(event, properties)
    }

    /**
     * Tracks the download first, then downloads each image's original URL, passing the variant
     * name and the image's position as a string. With three images the positions are "0", "1" and
     * "2". With no images only the tracking event is sent.
     */
    fun downloadAllProductImages(displayableVariant: DisplayableVariant) {
        trackingManager.trackImagesDownload(displayableVariant.businessId)
        displayableVariant.images.map { image ->
            image.original
        }.forEachIndexed { index, imageUrl ->
            downloadManager.download(imageUrl, displayableVariant.name, index.toString())
        }
    }

    /**
     * Works like the image download but uses each video's URL, so images and videos of one variant
     * both start their positions at "0".
     */
    fun downloadAllProductVideos(displayableVariant: DisplayableVariant) {
        trackingManager.trackVideosDownload(displayableVariant.businessId)
        displayableVariant.videos.map { video ->
            video.url
        }.forEachIndexed { index, videoUrl ->
            downloadManager.download(videoUrl, displayableVariant.name, index.toString())
        }
    }

    /**
     * Favourite error and initiation both just put the variant supplied by the base class into
     * state; the isFavourited flag is not read here.
     */
    override fun onFavouriteError(newVariant: DisplayableVariant, isFavourited: Boolean) {
        updateState(state.value.copy(displayableVariant = newVariant))
    }

    override fun onFavouriteInitiated(newVariant: DisplayableVariant, isFavourited: Boolean) {
        updateState(state.value.copy(displayableVariant = newVariant))
    }

    /**
     * Every stage of a variant update, whether initiated, completed or failed, likewise replaces
     * only the displayed variant and leaves the loading and error flags as they are.
     */
    override fun onVariantUpdateCompleted(newVariant: DisplayableVariant) {
        updateState(state.value.copy(displayableVariant = newVariant))
    }

    override fun onVariantUpdateError(newVariant: DisplayableVariant) {
        updateState(state.value.copy(displayableVariant = newVariant))
    }

    override fun onVariantUpdateInitiated(newVariant: DisplayableVariant) {
        updateState(state.value.copy(displayableVariant = newVariant))
    }

    /**
     * Builds the wanted attribute combination by dropping the current attribute of the same type
     * and adding the selected one. For example, with Color=Red and Size=M, choosing Size=L gives
     * {Red, L}.
     */
    fun selectVariant(displayableVariant: DisplayableVariant, selectedAttribute: Attribute) {
        val attributes = displayableVariant.attributes
            .filterNot { it.type == selectedAttribute.type }
            .plus(selectedAttribute)
        // Compares as sets, so order does not matter. If no variant has exactly that combination,
        // it falls back to the first variant that has the selected attribute at all, such as
        // {Blue, L}.
        val selectedVariant = displayableVariant.variants.find { it.attributes.toSet() == attributes.toSet() }?.id
            ?: displayableVariant.variants.find { it.attributes.contains(selectedAttribute) }?.id
        // If neither lookup finds a variant, nothing is loaded and the state stays unchanged.
        selectedVariant?.let { id -> viewProduct(id) }
    }

    /**
     * Sends only the product id with the media-permission event.
     */
    fun trackDownloadMediaPermissions(
        variantId: String
    ) {
        val event = Event.PRODUCT_TAB_CLICK_DOWNLOAD_ALL_MEDIA_PERMISSION
        trackingManager.trackEvent(
            event,
            mapOf(
                "product_id" to variantId
            )
        )
    }

    /**
     * Sends the product id and the zoomed media URL.
     */
    fun trackImageZoomClicked(
        variantId: String,
        mediaUrl: String
    ) {
        val event = Event.PRODUCT_IMAGE_ZOOM_CLICKED
        trackingManager.trackEvent(
            event,
            mapOf(
                "product_id" to variantId,
                "media_url" to mediaUrl
            )
        )
    }

    /**
     * Sends the product id and the played media URL, the same shape as the zoom event.
     */
    fun trackVideoPlayed(
        variantId: String,
        mediaUrl: String
    ) {
        val event = Event.PRODUCT_VIDEO_PLAYED
        trackingManager.trackEvent(
            event,
            mapOf(
                "product_id" to variantId,
                "media_url" to mediaUrl
            )
        )
    }

    /**
     * Each call adds one more subscription to the disposables. The work runs on the IO scheduler
     * and results are delivered on the main scheduler, so every state update below happens on
     * main, starting with the loading flag at subscription.
     */
    fun viewProduct(productId: String) {
        // All four sources must succeed before the screen updates. The cart falls back to an empty
        // list if it completes without emitting, and a failing linked-stores check becomes false.
        // An invisible product or a missing selected country fails the whole load and lands in
        // onError.
        addToDisposables(
            zip(
                cartUseCase.observeCartItems()
                    .firstOrDefault(emptyList()),
                productsRepository.viewVariantGroup(productId)
                    .flatMap { variant ->
                        if (variant.primaryVariant.availabilityInfo.isVisible()) {
                            // Only the primary variant's visibility is checked; the group passes
                            // through unchanged.
                            singleOf(variant)
                        } else {
                            // This error takes the same onError path as any other failure, so the
                            // screen shows the error state without a separate message.
                            singleOfError(Throwable("Product is not visible"))
                        }
                    },
                singleFromCoroutine { hasStores() }.onErrorReturnValue(false),
                getSelectedCountry().asSingleOrError().flatMap { country ->
                    userFeatures.isSkuAvailabilityEnabled(country)
                }
            ) { cartItems, variant, hasLinkedStores, isSkuAvailabilityEnabled ->
                variant.transform(cartItems.isVariantInCart(variant), hasLinkedStores, isSkuAvailabilityEnabled)
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager,
                    onSubscribe = {
                        updateState(
                            state.value.copy(
                                showLoading = true
                            )
                        )
                    },
                    onSuccess = {
                        trackProductViewEvent(it)
                        val isProductReviewEnabled = featureManager.isProductReviewEnabled
                        val pricing = it.discount
                        val flashSaleName = if (pricing is DisplayableDiscount.FlashSale)
                            featureManager.flashSaleName else null
                        // Second-product offers show the offer price, with the regular price as the original one
                        val price = when (pricing) {
                            is DisplayableDiscount.FlashSale -> it.price

                            is DisplayableDiscount.SecondProduct -> if (pricing.price != null) {
                                // Example: a regular price of 100 with a second-product price of
                                // 80 displays 80, with 100 as the original price. A flash sale
                                // keeps both the transformed price and the transformed original
                                // price.
                                pricing.price
                            } else {
                                // Without an offer price the regular price stays, and the original
                                // price below becomes null.
                                it.price
                            }

                            else -> it.price
                        }
                        val originalPrice = when (pricing) {
                            is DisplayableDiscount.FlashSale -> it.originalPrice

                            is DisplayableDiscount.SecondProduct -> if (pricing.price != null) {
                                // For any discount other than a flash sale or a second-product
                                // offer, the original price is set equal to the current price.
                                it.price
                            } else {
                                // No offer price means no original price, so only one price is
                                // held.
                                null
                            }

                            else -> it.price
                        }
                        val profit = when (pricing) {
                            is DisplayableDiscount.FlashSale -> it.profit

                            is DisplayableDiscount.SecondProduct -> if (pricing.profit != null) {
                                // Example: a regular profit of 20 with an offer profit of 15
                                // displays 15, with 20 as the original profit.
                                pricing.profit
                            } else {
                                // The profit fallback is checked on its own, so an offer can
                                // rewrite price and profit independently of each other.
                                it.profit
                            }

                            else -> it.profit
                        }
                        val originalProfit = when (pricing) {
                            is DisplayableDiscount.FlashSale -> it.originalProfit

                            is DisplayableDiscount.SecondProduct -> if (pricing.profit != null) {
                                // The original profit is the transformed regular profit; for other
                                // discounts it equals the profit.
                                it.profit
                            } else {
                                // No offer profit leaves the original profit null, which mirrors
                                // how the price is handled.
                                null
                            }

                            else -> it.profit
                        }
                        updateState(
                            state.value.copy(
                                showLoading = false,
                                showError = false,
                                displayableVariant = it.copy(
                                    price = price,
                                    originalPrice = originalPrice,
                                    profit = profit,
                                    originalProfit = originalProfit
                                ),
                                isOrderNowEnabled = it.isOrderable,
                                saleName = flashSaleName,
                                isProductReviewButtonVisible = isProductReviewEnabled
                            )
                        )
                    },
                    onError = {
                        updateState(
                            state.value.copy(
                                showError = true,
                                showLoading = false
                            )
                        )
                    }
                )
        )
    }
}
