/*
 * Drives the explore screen. Construction logs two visit events and starts several separate
 * reactive loads: the selected country with its market status, the announcements banner, the
 * featured categories with their products and, when the feature flag is on, the customer feedback
 * checks. Each load subscribes on ioScheduler, delivers on mainScheduler and is registered with
 * addToDisposables. Every result is merged into ExploreScreenState by copying the state.value
 * current at delivery time, so fields set by different loads are kept. Variant callbacks from the
 * base class rewrite matching variants in each section, and two helpers send product tracking
 * events for a section.
 */
package com.telvifen.merchant.presentation.feature.explore

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.maybe.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.telvifen.country.CountryResolver
import com.telvifen.merchant.announcement.domain.AnnouncementsRepository
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.categories.domain.GetFeaturedCategoriesUseCase
import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.domain.customerfeedback.interactor.ShouldShowCustomerFeedbackPromptUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.presentation.base.ProductsBaseViewModelNew
import com.telvifen.merchant.presentation.feature.explore.model.toProductCategory
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.updateAndReplace
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.stores.domain.interactor.PushProductToStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.product.domain.ProductsRepository
import kotlinx.coroutines.runBlocking

/**
 * Cart, products, push-to-store and stock dependencies go only to the base class. trackingManager
 * serves both as the base class's appTracker and for this class's own events. The state starts as
 * a default ExploreScreenState.
 */
class ExploreViewModel(
    productsRepository: ProductsRepository,
    private val announcementsRepository: AnnouncementsRepository,
    private val exploreTracking: ExploreTrackingUseCase,
    cartUseCase: CartUseCase,
    pushProductToStore: PushProductToStoreUseCase,
    private val trackingManager: AppTracker,
    private val featureManager: FeatureManager,
    private val getFeaturedCategories: GetFeaturedCategoriesUseCase,
    private val retrieveSelectedCountry: GetSelectedCountryUseCase,
    private val retrieveFeaturedProducts: RetrieveFeaturedProductsUseCase,
    private val getMarketStatus: GetMarketStatusUseCase,
    getStockAvailability: GetStockAvailabilityUseCase,
    private val shouldShowCustomerFeedbackPrompt: ShouldShowCustomerFeedbackPromptUseCase,
    private val isQuestionnaireEnabled: IsQuestionnaireEnabledUseCase,
) : ProductsBaseViewModelNew<ExploreScreenState>(
    cartUseCase = cartUseCase,
    productsRepository = productsRepository,
    appTracker = trackingManager,
    pushProductToStore = pushProductToStore,
    getStockAvailability = getStockAvailability,
    initialState = ExploreScreenState(),
) {
    /**
     * Shared by the prompt check and the button check, so both ask about the same questionnaire.
     */
    private val questionnaireName = Questionnaire.Name.ProductDiscoverAbilityService

    /**
     * These calls only start subscriptions, and results can arrive in any order. Events are
     * tracked first, before any load begins.
     */
    init {
        trackHomeEvents(trackingManager)
        getSelectedCountry()
        getAnnouncements()
        getCommercialCategories()
        // When the flag is off, neither check runs, and both customer feedback fields keep their
        // defaults from ExploreScreenState.
        if (featureManager.isCustomerFeedbackEnabled) {
            checkIfShouldShowCustomerFeedbackPrompt()
            checkIfShouldShowCustomerFeedbackButton()
        }
    }

    /**
     * Retrieves if customer feedback button should be shown.
     *
     * It does not indicate if the customer feedback is enabled remotely.
     * */
    private fun checkIfShouldShowCustomerFeedbackButton() = addToDisposables(
        singleFromCoroutine { isQuestionnaireEnabled(questionnaireName) }.subscribeOn(ioScheduler)
            .observeOn(mainScheduler).subscribeWithErrorTracking(tracking = trackingManager,
                onSuccess = {
                    updateState(state.value.copy(isCustomerFeedbackButtonEnabled = it))
                })
    )

    /**
     * Retrieves if customer feedback prompt should be shown.
     *
     * It does not indicate if the customer feedback is enabled remotely.
     * */
    private fun checkIfShouldShowCustomerFeedbackPrompt() = addToDisposables(
        singleFromCoroutine { shouldShowCustomerFeedbackPrompt(questionnaireName) }.subscribeOn(
            ioScheduler
        ).observeOn(mainScheduler).subscribeWithErrorTracking(tracking = trackingManager,
            onSuccess = {
                updateState(state.value.copy(showCustomerFeedbackPrompt = it))
            })
    )

    /**
     * The three lambdas serve as the subscribe, success and error handlers.
     */
    private fun getAnnouncements() = addToDisposables(
        announcementsRepository.getAnnouncementsBanner().subscribeOn(ioScheduler)
            .observeOn(mainScheduler).subscribeWithErrorTracking(trackingManager, {
                // Set as soon as the subscription starts, before any data arrives.
                updateState(state.value.copy(showAnnouncementsLoading = true))
            }, {
                // On success, the error flag is also cleared, so an earlier failure does not stay
                // visible.
                updateState(
                    state.value.copy(
                        showAnnouncementsLoading = false,
                        showAnnouncementsError = false,
                        announcements = it
                    )
                )
            }, {
                // On failure, the announcements field is left as it was, so earlier data can still
                // be shown next to the error flag.
                updateState(state.value.copy(showAnnouncementsLoading = false, showAnnouncementsError = true))
            })
    )

    /**
     * Runs the suspend category fetch as a Single, converts each Category with toProductCategory,
     * then passes the list to retrieveFeaturedProducts. The result becomes variants: a list of
     * pairs of a section and its variants.
     */
    private fun getCommercialCategories() = addToDisposables(
        singleFromCoroutine { getFeaturedCategories() }.map { it.map(Category::toProductCategory) }
            .flatMap {
                // Any failure here or in fetching categories ends in onError, which clears
                // showLoading and sets showError when no variants are shown. Variants already shown are kept.
                retrieveFeaturedProducts(it)
            }.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribeWithErrorTracking(
                tracking = trackingManager, onSubscribe = {
                    if (state.value.variants.isEmpty()) {
                        // When variants are already on screen, showLoading stays unchanged, so
                        // existing content is not covered by a loading state.
                        updateState(
                            state.value.copy(
                                showLoading = true
                            )
                        )
                    }
                }, onSuccess = {
                    updateState(state.value.copy(showError = false, showLoading = false, variants = it))
                }, onError = {
                    updateState(
                        state.value.copy(
                            showLoading = false,
                            showError = state.value.showError || state.value.variants.isEmpty()
                        )
                    )
                })
    )

    /**
     * Blocks on the suspend market status call inside map, on the ioScheduler thread set by
     * subscribeOn. It then hands the country and its status to onSuccess together.
     */
    private fun getSelectedCountry() = addToDisposables(
        retrieveSelectedCountry().map { country ->
            val marketStatus = runBlocking {
                // An exception thrown here is rethrown by runBlocking and becomes the stream's
                // error, so neither country nor market status is updated.
                getMarketStatus(country)
            }
            // Pairs the two results so onSuccess can read the country as first and the market
            // status as second.
            Pair(country, marketStatus)
        }.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribeWithErrorTracking(
            tracking = trackingManager, onSuccess = {
                updateState(
                    state.value.copy(
                        country = CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(
                            it.first.isoCode3
                        ),
                        showMarketDisabled = it.second.isMarketDisabled,
                        marketDisabledMessage = it.second.message,
                    )
                )
            }
        )
    )

    /**
     * Both events are sent each time the view model is constructed.
     */
    private fun trackHomeEvents(tracking: AppTracker) {
        tracking.trackEvent(Event.VISIT_EXPLORE)
        tracking.trackEvent(Event.EXPLORE_TAB_LOAD)
    }

    /**
     * Gives the base class the source label "Explore" for this screen.
     */
    override val source: String
        get() = "Explore"

    /**
     * Resets the one-shot prompt flag once the UI has shown the prompt.
     */
    fun customerFeedbackPromptWasShown() {
        updateState(state.value.copy(showCustomerFeedbackPrompt = false))
    }

    /**
     * Resets the feedback flag once it has been shown, so it is not shown again.
     */
    fun customerFeedbackWasShown() {
        updateState(state.value.copy(showCustomerFeedback = false))
    }

    /**
     * Raises the flag that customerFeedbackWasShown later clears.
     */
    fun onCustomerFeedbackButtonClick() {
        updateState(state.value.copy(showCustomerFeedback = true))
    }

    /**
     * Each section keeps its key, and its variant list goes through updateAndReplace with
     * newVariant.
     */
    override fun onFavouriteError(newVariant: DisplayableVariant, isFavourited: Boolean) {
        updateState(state.value.copy(variants = state.value.variants.map {
            Pair(it.first, it.second.updateAndReplace(
                newVariant
            ))
        }))
    }

    /**
     * Same per-section replacement as onFavouriteError, applied when the favourite action starts.
     */
    override fun onFavouriteInitiated(newVariant: DisplayableVariant, isFavourited: Boolean) {
        updateState(state.value.copy(variants = state.value.variants.map {
            Pair(it.first, it.second.updateAndReplace(
                newVariant
            ))
        }))
    }

    /**
     * Puts the finished variant into every section through updateAndReplace.
     */
    override fun onVariantUpdateCompleted(newVariant: DisplayableVariant) {
        updateState(state.value.copy(variants = state.value.variants.map {
            Pair(it.first, it.second.updateAndReplace(
                newVariant
            ))
        }))
    }

    /**
     * Applies the variant given on failure with the same per-section replacement.
     */
    override fun onVariantUpdateError(newVariant: DisplayableVariant) {
        updateState(state.value.copy(variants = state.value.variants.map {
            Pair(it.first, it.second.updateAndReplace(
                newVariant
            ))
        }))
    }

    /**
     * Before replacing, sets both the add-to-cart and add-to-store CTAs to Pending, so both
     * buttons show the update in progress.
     */
    override fun onVariantUpdateInitiated(newVariant: DisplayableVariant) {
        updateState(state.value.copy(variants = state.value.variants.map {
            Pair(it.first, it.second.updateAndReplace(
                newVariant.copy(
                    addToCartCTA = newVariant.addToCartCTA.copy(
                        state = DisplayableVariant.CTA.State.Pending
                    ), addToStoreCTA = newVariant.addToStoreCTA.copy(
                        state = DisplayableVariant.CTA.State.Pending
                    )
                )
            ))
        }))
    }

    /**
     * Event properties come from exploreTracking, built from the variant, its section name and its
     * order within that section.
     */
    fun trackAddToCartRequest(variant: DisplayableVariant, sectionName: String, order: Int) {
        trackingManager.trackEvent(
            Event.HOME_TAB_CLICK_PRODUCT_ADD_TO_CART_IN_SECTION,
            exploreTracking.productInSectionProperties(
                variant,
                sectionName,
                order
            ),
        )
    }

    /**
     * Uses the same property builder as trackAddToCartRequest but sends the product click event.
     */
    fun trackProductInSectionClicked(variant: DisplayableVariant, sectionName: String, order: Int) {
        trackingManager.trackEvent(
            Event.HOME_TAB_CLICK_PRODUCT_IN_SECTION,
            exploreTracking.productInSectionProperties(
                variant,
                sectionName,
                order
            ),
        )
    }
}
