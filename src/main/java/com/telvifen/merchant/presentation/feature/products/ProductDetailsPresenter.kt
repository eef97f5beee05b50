/*
 * Drives the product details screen by loading one variant group, with cart, linked-store,
 * country-feature and locale data, into a ProductsScreenState, then turning view events into state
 * copies, side effects, tracking calls and downloads. Loading starts in init, which zips Reaktive
 * sources inside a suspend call. VariantTransform stores the raw group in variant and sets the
 * localized currency, and init then fills in the rest of the state. Many event handlers read
 * variant afterwards, so they rely on a successful load. Every state change goes through
 * updateState with a copy of state.value. The CPA calculator moves between Disabled, NotCalculated
 * and Calculated.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.country.model.Currency
import com.telvifen.country.model.SAR
import com.telvifen.country.model.USD
import com.telvifen.merchant.utils.Price
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.zip
import com.telvifen.country.model.Country
import com.telvifen.country.model.KSA
import com.telvifen.downloadmanager.DownloadManager
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.categories.domain.GetParentsForCategoryUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.domain.customerfeedback.interactor.ShouldShowCustomerFeedbackPromptUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.presentation.base.ProductsBasePresenter
import com.telvifen.merchant.presentation.feature.products.ProductsScreenState.CpaCalculator.Calculated
import com.telvifen.merchant.presentation.feature.products.ProductsScreenState.CpaCalculator.Disabled
import com.telvifen.merchant.presentation.feature.products.ProductsScreenState.CpaCalculator.NotCalculated
import com.telvifen.merchant.presentation.feature.products.ProductsScreenState.Keywords
import com.telvifen.merchant.presentation.feature.products.ProductsScreenState.LockingInfoState.Expanded
import com.telvifen.merchant.presentation.model.DisplayableDiscount
import com.telvifen.merchant.presentation.model.DisplayableSkuPerformanceState
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.DisplayableVariant.QuantityDiscountPrices
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.product.domain.IsPricingRangeEnabledUseCase
import com.telvifen.merchant.profitabilitycalculator.domain.entity.CPAInfo
import com.telvifen.merchant.profitabilitycalculator.domain.interactor.CalculateCPAUseCase
import com.telvifen.merchant.quantitydiscount.domain.interactor.GetTotalPriceWithQuantityDiscountUseCase
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.Analytics
import com.telvifen.product.domain.model.Attribute
import com.telvifen.product.domain.model.Discount
import com.telvifen.product.domain.model.VariantGroup
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

private const val DefaultDeliveryRateForCPA = 33
private const val DeliveryRateForCPAStep = 6
/**
 * Divisor used by cpa() for SAR amounts, so a value of 37.5 SAR becomes a price of 10.0 in USD.
 */
private const val SAR_TO_USD_EXCHANGE_RATE = 3.75
private const val KeywordsSneakPeekSize = 1

// SAR amounts are converted to USD; any other currency is kept as is.
private fun cpa(value: Double, currency: Currency): ProductsScreenState.CpaCalculator.Calculated.Cpa =
    when (currency) {
        SAR -> ProductsScreenState.CpaCalculator.Calculated.Cpa(
            value = Price(value / SAR_TO_USD_EXCHANGE_RATE),
            currency = USD
        )
        else -> ProductsScreenState.CpaCalculator.Calculated.Cpa(
            value = Price(value),
            currency = currency
        )
    }

/**
 * hasStores and userFeatures are internal so that HasLinkedStoresCheck and SkuAvailabilityCheck in
 * this package can call them during init.
 */
class ProductDetailsPresenter(
    productsRepository: ProductsRepository,
    private val cartUseCase: CartUseCase,
    private val downloadManager: DownloadManager,
    private val trackingManager: AppTracker,
    private val featureManager: FeatureManager,
    internal val hasStores: HasLinkedStoresUseCase,
    private val isPricingRangeEnabled: IsPricingRangeEnabledUseCase,
    internal val userFeatures: UserFeaturesUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val getParentCategories: GetParentsForCategoryUseCase,
    private val localeManager: LocaleManager,
    private val getTotalPriceWithQuantityDiscount: GetTotalPriceWithQuantityDiscountUseCase,
    getStockAvailability: GetStockAvailabilityUseCase,
    pushProductToStoreUseCase: PushProductToStoreUseCase,
    private val shouldShowCustomerFeedbackPrompt: ShouldShowCustomerFeedbackPromptUseCase,
    private val isQuestionnaireEnabled: IsQuestionnaireEnabledUseCase,
    private val calculateCPA: CalculateCPAUseCase,
) : ProductsBasePresenter<
    ProductsScreenState,
    ProductDetailsViewEvent,
    ProductDetailsSideEffect>(
    productsRepository,
    cartUseCase,
    pushProductToStoreUseCase,
    trackingManager,
    getStockAvailability,
    ProductsScreenState.Initial,
) {
    override val source: String
        get() = "Product Details"
    /**
     * Set only by VariantTransform while init's zip runs, so reading it before the first
     * successful transform throws UninitializedPropertyAccessException; after a variant switch it
     * holds the newly loaded group.
     */
    lateinit var variant: VariantGroup
    private val variantId: String
        get() = variant.primaryVariant.baseVariant.id

    /**
     * The primary variant's businessId serves as the SKU in every tracking call here and as the
     * productId of ReviewProduct.
     */
    private val variantSku: String
        get() = variant.primaryVariant.baseVariant.businessId

    /**
     * Shows loading, builds the DisplayableVariant from the zipped sources, then writes the
     * variant, order flag, sale name, keywords and CPA calculator in one state update. Any failure
     * along the way shows the error flag instead and keeps whatever displayableVariant was already
     * in state.
     */
    internal suspend fun init(productId: String) {
        updateState(
            state.value.copy(
                showLoading = true,
            ),
        )
        try {
            // Read once per load and handed to VariantTransform, which drops the pricing range
            // when this is false; a failure here also lands in the catch.
            val isPricingRangeFeatureEnabled = isPricingRangeEnabled.invoke()
            // The five sources are bridged into this coroutine through a single zip, which emits
            // only once all of them succeed. A failure in any source except the linked-stores flag
            // ends up in the catch below. The linked-stores flag falls back to false on error, and
            // an empty cart list is used if the cart completes without emitting.
            val response: DisplayableVariant = suspendCoroutine<DisplayableVariant> { continuation ->
                zip(
                    cartUseCase.observeCartItems().firstOrDefault(listOf()),
                    productsRepository.viewVariantGroup(productId)
                        .flatMap(VariantVisibilityCheck),
                    singleFromCoroutine { HasLinkedStoresCheck(this@ProductDetailsPresenter).invoke() }
                        .onErrorReturnValue(false),
                    getSelectedCountry().asSingleOrError().flatMap(SkuAvailabilityCheck(this)),
                    localeManager.getUserLocale(),
                ) { cartItems, variantGroup, hasStores, isSkuAvailabilityEnabled, locale ->
                    VariantTransform(this, isPricingRangeFeatureEnabled)(cartItems, variantGroup, hasStores, isSkuAvailabilityEnabled, locale)
                }.subscribe(
                    onError = { continuation.resumeWithException(it) },
                    onSuccess = { continuation.resume(it) },
                )
            }

            viewStockAvailability(response)
            trackingManager.trackProductViewEvent(response)

            updateState(
                this.state.value.copy(
                    showError = false,
                    showLoading = false,
                    displayableVariant = response,
                    isOrderNowEnabled = response.isOrderable,
                    saleName = if (response.discount is DisplayableDiscount.FlashSale) {
                        featureManager.flashSaleName
                    } else {
                        null
                    },
                    isProductReviewButtonVisible = featureManager.isProductReviewEnabled,
                    keywords = variant.primaryVariant.keywords.let { keywords ->
                        when {
                            keywords.isEmpty() -> Keywords.Unavailable
                            else -> Keywords.SneakPeek(keywords.take(1))
                        }
                    },
                    cpaCalculator = cpaCalculatorInit(),
                ),
            )
            // Runs after the main update because it reads displayableVariant from state; it
            // launches on its own, so breadcrumbs can appear after the rest of the screen.
            loadParentCategories()
        } catch (error: Throwable) {
            // Reached by a failure in any awaited step, such as the zip, the pricing-range check
            // or the country lookup in cpaCalculatorInit; only the error and loading flags change.
            trackingManager.trackError(error)
            updateState(
                this.state.value.copy(
                    showError = true,
                    showLoading = false,
                ),
            )
        }
        // These checks run whether the load succeeded or failed, and only when the feature flag is
        // on.
        if (featureManager.isCustomerFeedbackEnabled) {
            checkIfShouldShowCustomerFeedbackPrompt()
            checkIfShouldShowCustomerFeedbackButton()
        }
    }

    private fun loadParentCategories() {
        // Does nothing until a variant is displayed.
        val displayableVariant = state.value.displayableVariant ?: return
        scope.launch {
            // The first entry is the product's own category, only its parents are shown
            val breadcrumbs = getParentCategories(displayableVariant.category).drop(1)
            // With no parent categories, parentCategories keeps its previous value.
            if (breadcrumbs.isEmpty()) return@launch
            // A second locale lookup; an error here is rethrown inside this launched coroutine
            // rather than in init's try block.
            val locale = suspendCoroutine<Locale?> { continuation ->
                localeManager.getUserLocale().subscribe(
                    onError = { continuation.resumeWithException(it) },
                    onSuccess = { continuation.resume(it) },
                )
            }
            // A null locale leaves parentCategories unchanged.
            locale?.let {
                updateState(
                    this@ProductDetailsPresenter.state.value.copy(
                        parentCategories = breadcrumbs.map { category ->
                            when (it) {
                                // English uses each category's englishName and Arabic its
                                // arabicName, keeping the order of the breadcrumbs.
                                Locale.English -> category.englishName
                                Locale.Arabic -> category.arabicName
                            }
                        },
                    ),
                )
            }
        }
    }

    /**
     * Downloads each image's original URL, naming files by the product name and the image's
     * position in the list.
     */
    private fun downloadAllProductImages() {
        trackingManager.trackImagesDownload(variantSku)
        variant.primaryVariant.images.map {
            it.original
        }.forEachIndexed { index, url ->
            downloadManager.download(url, variant.primaryVariant.name, index.toString())
        }
    }

    /**
     * Video entries are passed to the download manager directly as URLs, numbered by their own
     * position starting at 0.
     */
    private fun downloadAllProductVideos() {
        trackingManager.trackVideosDownload(variantSku)
        variant.primaryVariant.videos.forEachIndexed { index, url ->
            downloadManager.download(url, variant.primaryVariant.name, index.toString())
        }
    }

    /**
     * Keeps every current attribute except those of the clicked attribute's type and looks for a
     * variant having all of them plus the clicked one. For example, with Color Red and Size M
     * shown, clicking Size L needs a variant holding both Red and L.
     */
    private suspend fun selectVariant(selectedAttribute: Attribute) {
        val variantAttribs = state.value.displayableVariant!!
            .attributes
            .filterNot { it.type == selectedAttribute.type }

        val selectedVariant = variant.variants.firstOrNull {
            it.attributes.containsAll(variantAttribs) && it.attributes.contains(selectedAttribute)
        }
        // A match reloads the whole screen through init with the new id; with no match, nothing
        // changes.
        selectedVariant?.id?.let { init(it) }
    }

    /**
     * Missing or null analytics show MissingContent, while product analytics show both rates as
     * whole percentages; when no variant is displayed, displayableVariant stays null.
     */
    private fun viewSkuPerformance() {
        trackingManager.trackViewSkuPerformanceRequested(variantSku)
        when (val analytics = variant.primaryVariant.analytics) {
            is Analytics.MissingAnalytics, null -> {
                trackingManager.trackViewSkuPerformanceEmpty(variantSku)
                updateState(
                    state.value.copy(
                        displayableVariant = state.value.displayableVariant
                            ?.copy(
                                skuPerformanceState =
                                DisplayableSkuPerformanceState.MissingContent,
                            ),
                    ),
                )
            }

            is Analytics.ProductAnalytics -> {
                trackingManager.trackViewSkuPerformanceSuccess(variantSku)
                updateState(
                    state.value.copy(
                        displayableVariant = state.value.displayableVariant
                            ?.copy(
                                skuPerformanceState =
                                DisplayableSkuPerformanceState.Content(
                                    deliveryRate =
                                    (analytics.deliveryRate * 100).roundToInt().toString(),
                                    confirmationRate =
                                    (analytics.confirmationRate * 100).roundToInt().toString(),
                                ),
                            ),
                    ),
                )
            }
        }
    }

    /**
     * Replaces only displayableVariant; quantity, keywords and the CPA calculator keep their
     * values.
     */
    override fun onVariantUpdate(newVariant: DisplayableVariant) {
        updateState(
            state.value.copy(
                displayableVariant = newVariant,
            ),
        )
    }

    /**
     * Returns null when the variant has no quantity discount. Otherwise the per-piece price is the
     * discounted total divided by the quantity, while the profit is the plain profit times the
     * quantity, with no discount applied. Requires a displayed variant, or requireNotNull throws.
     */
    private fun getUpdatedQuantityDiscountPrices(newQuantity: Int): QuantityDiscountPrices? {
        val displayableVariant = requireNotNull(state.value.displayableVariant)
        return displayableVariant.quantityDiscount?.let {
            val totalPriceAfterDiscount =
                getTotalPriceWithQuantityDiscount(
                    displayableVariant.price,
                    it,
                    newQuantity,
                )
            // Example: a discounted total of 270 for 3 pieces gives a pricePerPiece of "90" and a
            // totalPrice of "270", each followed by the localized currency.
            QuantityDiscountPrices(
                pricePerPiece = asLocalizedCurrency(totalPriceAfterDiscount.value / newQuantity),
                totalPrice = totalPriceAfterDiscount.asLocalizedCurrency(),
                totalProfit = asLocalizedCurrency(
                    displayableVariant.profit.value * newQuantity,
                ),
                originalPrice = null,
                originalProfit = null,
            )
        }
    }

    /**
     * Most click handlers assume init has loaded a variant, because they use displayableVariant!!
     * or the lateinit variant.
     */
    override fun onEvent(event: ProductDetailsViewEvent) {
        when (event) {
            is ProductDetailsViewEvent.Init -> scope.launch { onEventInit(event) }
            // Adds the quantity currently held in state, not a fixed single piece.
            ProductDetailsViewEvent.AddToCartClick -> {
                addToCart(state.value.displayableVariant!!, state.value.quantity)
            }

            ProductDetailsViewEvent.AddToStoreClick -> {
                pushProductToStore(state.value.displayableVariant!!)
            }

            ProductDetailsViewEvent.BackButtonClick ->
                tryEmitEffect(ProductDetailsSideEffect.GoBack)

            is ProductDetailsViewEvent.FavouriteClick -> {
                favourite(state.value.displayableVariant!!, event.isFavourited)
            }

            is ProductDetailsViewEvent.GoToProductCategoryClick ->
                tryEmitEffect(
                    ProductDetailsSideEffect.GoToProductCategory(
                        variant.primaryVariant.category,
                    ),
                )

            is ProductDetailsViewEvent.OrderNowClick -> {
                // A flash sale price replaces the regular price, and the result is also sent as
                // originalPrice.
                val price = when (val discount = variant.discount) {
                    is Discount.FlashSale -> discount.price
                    else -> null
                } ?: variant.primaryVariant.price.value

                val profit = when (val discount = variant.discount) {
                    is Discount.FlashSale -> discount.profit
                    else -> null
                } ?: variant.primaryVariant.profit.value

                // With a quantity discount, the unit price comes from the discounted total for the
                // ordered quantity, based on the primary variant's regular price. For example, a
                // total of 250 for 3 pieces gives 83.33. Without one, the unit price is the
                // flash-sale or regular price.
                val pricePerOne = variant.quantityDiscount?.let {
                    getTotalPriceWithQuantityDiscount(
                        variant.primaryVariant.price,
                        Price(it.price),
                        event.quantity,
                    ).value / event.quantity
                } ?: price

                // Only price is rounded, so a unit price of 99.6 is sent as 100.0 while
                // originalPrice stays 99.6; profit is the value for one piece and is not
                // multiplied by the quantity.
                tryEmitEffect(
                    ProductDetailsSideEffect.OrderProductNow(
                        id = variantId,
                        businessId = variantSku,
                        price = pricePerOne.roundToInt().toDouble(),
                        profit = profit,
                        quantity = event.quantity,
                        originalPrice = price,
                    ),
                )
            }

            ProductDetailsViewEvent.ReviewClick ->
                tryEmitEffect(
                    ProductDetailsSideEffect.ReviewProduct(
                        productId = variantSku,
                        productName = variant.primaryVariant.name,
                    ),
                )

            ProductDetailsViewEvent.ShareClick ->
                tryEmitEffect(
                    ProductDetailsSideEffect.ShareProduct(
                        id = variantId,
                    ),
                )

            is ProductDetailsViewEvent.VariantClick ->
                scope.launch { selectVariant(event.selectedAttribute) }

            // Only asks the view for permission; the download itself starts from
            // DownloadAllMediaClick.
            ProductDetailsViewEvent.DownloadMediaPermissionsClick -> {
                trackingManager.trackDownloadMediaPermissions(variantSku)
                tryEmitEffect(ProductDetailsSideEffect.RequestDownloadPermission)
            }

            is ProductDetailsViewEvent.PlayVideoClick ->
                trackingManager.trackVideoPlayed(variantSku, event.video.url)

            is ProductDetailsViewEvent.ZoomClick ->
                trackingManager.trackImageZoomClicked(variantSku, event.image.original)

            ProductDetailsViewEvent.SkuPerformanceClick -> viewSkuPerformance()

            // Images are downloaded first, then videos; each step records its own tracking event.
            ProductDetailsViewEvent.DownloadAllMediaClick -> {
                downloadAllProductImages()
                downloadAllProductVideos()
            }

            is ProductDetailsViewEvent.CategoryClick -> tryEmitEffect(
                ProductDetailsSideEffect.GoToProductCategory(
                    event.category,
                ),
            )

            // There is no upper limit, and the decrease button is always enabled after an
            // increase; quantity discount prices are recomputed for the new quantity.
            ProductDetailsViewEvent.IncreaseQuantityClick -> {
                val displayableVariant = requireNotNull(state.value.displayableVariant)
                val newQuantity = state.value.quantity + 1
                updateState(
                    state.value.copy(
                        quantity = newQuantity,
                        isDecreaseButtonEnabled = true,
                        displayableVariant = displayableVariant.copy(
                            quantityDiscountPrices = getUpdatedQuantityDiscountPrices(newQuantity),
                        ),
                    ),
                )
            }

            ProductDetailsViewEvent.DecreaseQuantityClick -> {
                // The quantity never drops below 1, and the button turns off when it reaches 1, so
                // going from 2 to 1 sets isDecreaseButtonEnabled to false.
                if (state.value.quantity <= 1) return
                val displayableVariant = requireNotNull(state.value.displayableVariant)
                val newQuantity = state.value.quantity - 1
                updateState(
                    state.value.copy(
                        quantity = newQuantity,
                        isDecreaseButtonEnabled = newQuantity > 1,
                        displayableVariant = displayableVariant.copy(
                            quantityDiscountPrices = getUpdatedQuantityDiscountPrices(newQuantity),
                        ),
                    ),
                )
            }

            ProductDetailsViewEvent.CustomerFeedbackClick ->
                tryEmitEffect(
                    ProductDetailsSideEffect.GoToCustomerFeedback(
                        questionnaireName,
                    ),
                )

            // The calculation suspends on the CPA use case, so it runs in a coroutine.
            ProductDetailsViewEvent.CalculateCpaClick -> scope.launch { calculateCpa() }

            ProductDetailsViewEvent.WatchCpaTutorial -> {
                trackingManager.trackWatchCpaTutorial(variantSku)
                tryEmitEffect(ProductDetailsSideEffect.WatchCpaTutorial("KiP4HXAMVIw"))
            }

            // Rebuilds the calculator from the current country and variant, which returns a
            // Calculated result to NotCalculated, or to Disabled outside KSA.
            ProductDetailsViewEvent.CalculateNewCpaClick -> {
                scope.launch {
                    updateState(
                        state.value.copy(
                            cpaCalculator = cpaCalculatorInit(),
                        ),
                    )
                }
            }

            is ProductDetailsViewEvent.DeliveryRateChange -> {
                // Valid only while the calculator is NotCalculated, or the cast throws
                // ClassCastException. A slider position of 0.47 stores the label "47".
                val cpaCalculator = state.value.cpaCalculator as NotCalculated
                updateState(
                    state.value.copy(
                        cpaCalculator = cpaCalculator.copy(
                            deliveryRatePosition = event.sliderPosition,
                            deliveryRate = "${(event.sliderPosition * 100).roundToInt()}",
                        ),
                    ),
                )
            }

            is ProductDetailsViewEvent.SellingPriceChange -> {
                // The price is kept as the raw typed string and is parsed only in calculateCpa.
                val cpaCalculator = state.value.cpaCalculator as NotCalculated
                updateState(
                    state.value.copy(
                        cpaCalculator = cpaCalculator.copy(
                            sellingPrice = event.sellingPrice,
                        ),
                    ),
                )
            }

            ProductDetailsViewEvent.ShowAllKeywords -> {
                trackingManager.trackShowAllKeywords(variantSku)
                updateState(
                    state.value.copy(
                        keywords = Keywords.Expanded(variant.primaryVariant.keywords),
                    ),
                )
            }

            ProductDetailsViewEvent.LockingInfoClick -> {
                updateState(
                    state.value.copy(
                        lockingInfoState = with(Expanded) { state.value.lockingInfoState.toggle() },
                    ),
                )
            }
        }
    }

    private val questionnaireName = Questionnaire.Name.StockAvailabilityFeature

    /**
     * Shows the feedback button only when the questionnaire is enabled; called by init only when
     * customer feedback is on.
     */
    private fun checkIfShouldShowCustomerFeedbackButton() {
        scope.launch {
            val customerFeedbackEnabled = isQuestionnaireEnabled(questionnaireName)
            updateState(
                state.value.copy(
                    isCustomerFeedbackButtonAvailable = customerFeedbackEnabled,
                ),
            )
        }
    }

    /**
     * Emits the prompt effect only when the use case says it should be shown for this
     * questionnaire.
     */
    private fun checkIfShouldShowCustomerFeedbackPrompt() = scope.launch {
        if (shouldShowCustomerFeedbackPrompt(questionnaireName)) {
            emitEffect(ProductDetailsSideEffect.GoToCustomerFeedbackPrompt(questionnaireName))
        }
    }

    /**
     * Sends the typed price, the variant id and the rounded delivery rate to the CPA use case, and
     * turns the result into a Calculated state.
     */
    private suspend fun calculateCpa() {
        // The cast sits outside the try, so calling this when the calculator is not NotCalculated
        // throws instead of tracking an error.
        val cpaCalculator = state.value.cpaCalculator as NotCalculated
        // The position is rounded, so 0.459 sends 46. The slider label for the same position is
        // rounded too and shows "46".
        val deliveryRate = (cpaCalculator.deliveryRatePosition * 100).roundToInt()
        try {
            // A selling price that is not a number, such as "12a", throws NumberFormatException
            // here; the catch below tracks the error and leaves the calculator unchanged.
            val calculatedCpa = calculateCPA(cpaCalculator.sellingPrice.toDouble(), variantId, deliveryRate)
            val currency = requireNotNull(state.value.displayableVariant).currency
            updateState(
                state.value.copy(
                    cpaCalculator = Calculated(
                        sellingPrice = Price(cpaCalculator.sellingPrice.toDouble()),
                        profitPerPiece = Price(calculatedCpa.netProfit),
                        deliveryRate = deliveryRate,
                        maxCpa = cpa(calculatedCpa.cpa, currency),
                        shouldShowCautionHint = calculatedCpa.priceState == CPAInfo.PriceState.High,
                        currency = currency,
                    ),
                ),
            )

            trackingManager.trackCalculateCpaSuccess(variantSku, cpaCalculator.sellingPrice, calculatedCpa.netProfit.toString(), deliveryRate.toString(), calculatedCpa.cpa.toString())
        } catch (exception: Exception) {
            trackingManager.trackCalculateCpaError(variantSku, cpaCalculator.sellingPrice, deliveryRate.toString())
        }
    }

    /**
     * Decides the calculator state from the selected country and the variant in state, and sets
     * the slider's starting point and bounds.
     */
    private suspend fun cpaCalculatorInit(): ProductsScreenState.CpaCalculator {
        val isCountryKsa = suspendCoroutine<Country> { continuation ->
            getSelectedCountry().asSingleOrError().subscribe(
                onError = { continuation.resumeWithException(it) },
                onSuccess = { continuation.resume(it) },
            )
        } is KSA
        val displayableVariant = state.value.displayableVariant
        // The calculator is enabled only when the selected country is KSA and a variant is
        // displayed; otherwise it is Disabled.
        return if (isCountryKsa && displayableVariant != null) {
            // Without product analytics the slider starts at 33%
            val preselectedDeliveryRatePercentage =
                when (val analytics = variant.primaryVariant.analytics) {
                    is Analytics.ProductAnalytics -> (analytics.deliveryRate * analytics.confirmationRate * 100).roundToInt()
                    else -> 33
                }
            // The slider allows 6 points either side of the preselected rate
            NotCalculated(
                sellingPrice = displayableVariant.price.toString(),
                deliveryRatePosition = preselectedDeliveryRatePercentage.toFloat() / 100,
                minDeliveryRatePosition = (preselectedDeliveryRatePercentage.toFloat() - 6) / 100,
                maxDeliveryRatePosition = (preselectedDeliveryRatePercentage.toFloat() + 6) / 100,
                deliveryRate = preselectedDeliveryRatePercentage.toString(),
                minDeliveryRate = (preselectedDeliveryRatePercentage - 6).toString(),
                maxDeliveryRate = (preselectedDeliveryRatePercentage + 6).toString(),
                priceRange = when {
                    (displayableVariant.pricingRange != null) -> NotCalculated.PriceRange.Recommended(
                        minSellingPrice = displayableVariant.pricingRange.minimum,
                        maxSellingPrice = displayableVariant.pricingRange.maximum,
                        currency = displayableVariant.currency,
                    )

                    else -> NotCalculated.PriceRange.Empty
                },
            )
        } else {
            Disabled
        }
    }

    /**
     * Rounds to a whole number and appends the localized currency from state, so 12.6 gives "13"
     * followed by that name; the state value must already be set, which VariantTransform does
     * first.
     */
    internal fun Price.asLocalizedCurrency(): String {
        return "${value.roundToInt()} ${state.value.localizedCurrency}"
    }

    /**
     * Same format as the Price extension, used for raw amounts such as per-piece prices and profit
     * totals.
     */
    private fun asLocalizedCurrency(amount: Double): String {
        return "${amount.roundToInt()} ${state.value.localizedCurrency}"
    }
}
