/*
 * Runs the main screen's startup checks and listeners and turns their results into three outputs:
 * screen-state copies passed to updateScreenState, one-off events on sideEffect, and routes on
 * navigationObservable. Most work is subscribed on ioScheduler and delivered on mainScheduler, so
 * state changes and emissions happen on the main scheduler. Each subscription is handed to rx from
 * BaseViewModel. Both outputs are backed by PublishSubject, which does not replay, so the UI must
 * subscribe before calling init, initialNavigation or orderNow. Otherwise events such as
 * GoToAuthScreen or the preferences route are lost.
 */
package com.telvifen.merchant.presentation.feature.main

import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.maybe.subscribeOn
import com.badoo.reaktive.subject.publish.PublishSubject
import com.telvifen.authentication.AuthenticationUseCase
import com.telvifen.checkout.domain.CheckoutUseCase
import com.telvifen.checkout.domain.CustomerDetailsUseCase
import com.telvifen.experience.domain.exception.AuthException
import com.telvifen.merchant.Message
import com.telvifen.merchant.MessageBroadcaster
import com.telvifen.merchant.auth.domain.interactor.GetAuthExceptionsUseCase
import com.telvifen.merchant.auth.domain.interactor.GetVerificationStateUseCase
import com.telvifen.merchant.categories.domain.CategoriesRepository
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.onboarding.domain.interactor.ShouldShowOnboardingQuestionnaireUseCase
import com.telvifen.merchant.presentation.base.BaseViewModel
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.feature.explore.ExploreTrackingUseCase
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.Property
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.UserState
import com.telvifen.merchant.utils.Price
import com.telvifen.order.domain.model.OrderProductDetails

class MainViewModel(
    private val mainInitializer: MainInitializer,
    private val authenticationUseCase: AuthenticationUseCase,
    private val userRepository: UserRepository,
    private val messageBroadcaster: MessageBroadcaster,
    private val featureManager: FeatureManager,
    private val exploreTrackingUseCase: ExploreTrackingUseCase,
    private val trackingManager: AppTracker,
    private val checkoutUseCase: CheckoutUseCase,
    private val countriesRepository: CountriesRepository,
    private val customerDetailsUseCase: CustomerDetailsUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val categoriesRepository: CategoriesRepository,
    private val getAuthExceptionsUseCase: GetAuthExceptionsUseCase,
    private val getVerificationStateUseCase: GetVerificationStateUseCase,
    private val shouldShowOnboardingQuestionnaire: ShouldShowOnboardingQuestionnaireUseCase,
) : BaseViewModel<MainScreenState>(MainScreenState()) {

    /**
     * Source for navigationObservable. Only initialNavigation and orderNow emit into it.
     */
    private val navigationPublishSubject: PublishSubject<Navigation> = PublishSubject()

    /**
     * Kept private and exposed only through the read-only sideEffect, so only this class can emit
     * side effects.
     */
    private val _sideEffect = PublishSubject<MainSideEffect>()
    val sideEffect: Observable<MainSideEffect> = _sideEffect


    /**
     * Reads the helpdesk chat flag off the main thread. It copies whatever state holds when the
     * result arrives, changing only isChatEnabled.
     */
    private fun checkChatAvailability() = rx(
        singleFromCoroutine {
            featureManager.isHelpdeskChatEnabled()
        }.subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithErrorTracking(trackingManager, onSuccess = { isEnabled ->
                updateScreenState(
                    state.copy(
                        isChatEnabled = isEnabled
                    )
                )
            })
    )

    /**
     * The catch covers only building and subscribing the chain. A failure inside the coroutine
     * travels through the Single into subscribeWithErrorTracking, not into this catch.
     */
    private fun checkShowingOnboardingQuestionnaire() = try {
        rx(
            singleFromCoroutine {
                shouldShowOnboardingQuestionnaire.invoke()
            }.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(trackingManager, onSuccess = { shouldShowOnboarding ->
                    if (shouldShowOnboarding) {
                        // Emitted only when the use case returns true. A false result does
                        // nothing.
                        _sideEffect.onNext(MainSideEffect.GoToOnboardingQuestionnaire)
                    }
                })
        )
    } catch (ex: Throwable) {
        // Failures while setting up the check are ignored.
    }

    /**
     * Every preferred-country change triggers a clearCategories completable. Errors go to an empty
     * handler.
     */
    private fun forgetCategoriesOnCountryChange() = rx(
        countriesRepository.observePreferredCountryChange()
            .flatMapCompletable {
                categoriesRepository.clearCategories()
            }
            .subscribeWithErrorTracking(trackingManager, onError = {}, onComplete = {})
    )

    /**
     * Separate subscription to the same country-change stream, so customer details are forgotten
     * independently of categories.
     */
    private fun forgetCustomerDetailsOnCountryChange() = rx(
        countriesRepository.observePreferredCountryChange()
            .flatMapCompletable {
                customerDetailsUseCase.forgetCustomerDetails()
            }
            .subscribeWithErrorTracking(trackingManager, onError = {}, onComplete = {})
    )

    /**
     * Maps the launch or link source to a CASE property. For example, from = null gives "manual"
     * whatever hasData is, and "notification" gives "notification". Any other from with hasData =
     * true gives "share". Any other from with hasData false or null gives an empty map. Keys are
     * the Property values' toString results.
     */
    private fun getAppLaunchOrLinkProperties(
        hasData: Boolean?,
        from: String?
    ): Map<String, Any> {
        val properties = mutableMapOf<Property, Any>()

        if (from == null)
            properties[Property.CASE] = "manual"
        else if (from == "notification")
            properties[Property.CASE] = "notification"
        else if (hasData == true)
            properties[Property.CASE] = "share"

        return properties.mapKeys { it.key.toString() }
    }

    /**
     * Only Forbidden sends the user to the auth screen. Every other AuthException subtype is
     * ignored.
     */
    private fun handleAuthException(authException: AuthException) {
        when (authException) {
            is AuthException.Forbidden -> _sideEffect.onNext(MainSideEffect.GoToAuthScreen)
            else -> {}
        }
    }

    /**
     * Keeps no flag of its own, so each call starts another set of subscriptions alongside any
     * earlier ones.
     */
    fun init() {
        mainInitializer.initialize()
        rx(
            singleFromCoroutine {
                // Sends the user to the auth screen whenever the verification state says
                // registration is not completed.
                getVerificationStateUseCase.invoke()
            }.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(trackingManager, onSuccess = {
                    if (!it.isRegistrationCompleted)
                        _sideEffect.onNext(MainSideEffect.GoToAuthScreen)
                })
        )
        checkShowingOnboardingQuestionnaire()

        // distinctUntilChanged drops repeats of the same UserState. Only UNSET changes the screen,
        // to SIGN_IN. Any other state leaves the screen state as it is.
        rx(
            userRepository.observable()
                .distinctUntilChanged()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(trackingManager, onNext = {
                    when (it) {
                        UserState.UNSET -> {
                            updateScreenState(
                                state.copy(
                                    showScreen = Screen.SIGN_IN
                                )
                            )
                        }
                        else -> {

                        }
                    }
                })
        )
        // Has no subscribeOn or observeOn, so the handler runs on whatever thread emits the
        // failure. Each failure adds a new removeUser subscription through rx.
        rx(
            authenticationUseCase.observeAuthenticationFailures()
                .subscribe {
                    rx(userRepository.removeUser().subscribeWithErrorTracking(trackingManager))
                }
        )
        // Both listeners, and the chat check, start after the user and auth subscriptions above.
        forgetCustomerDetailsOnCountryChange()
        forgetCategoriesOnCountryChange()
        checkChatAvailability()
    }

    /**
     * asSingle(null) turns "no selected country" into null, and the filter then lets only that
     * null through. The preferences route is emitted only when no country is selected. A selected
     * country completes without navigating.
     */
    fun initialNavigation() {
        rx(
            getSelectedCountry()
                .asSingle(null)
                .filter {
                    it == null
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager,
                    onSuccess = {
                        navigationPublishSubject.onNext(Navigation(PREFERENCES_NAVIGATION_ROUTE, true, true))
                    }
                )
        )
    }

    /**
     * Converts the use case's result into an Observable and routes each exception to
     * handleAuthException on the main scheduler. Calling this again subscribes again.
     */
    fun listenToAuthExceptions() {
        rx(
            getAuthExceptionsUseCase.invoke()
                .asObservable()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    trackingManager,
                    onNext = ::handleAuthException
                )
        )
    }

    /**
     * Passes the broadcaster's messages through unchanged, only moving delivery to the main
     * scheduler.
     */
    fun messageBroadcasterObservable(): Observable<Message> =
        messageBroadcaster.messageBroadcasterObservable()
            .observeOn(mainScheduler)

    fun navigationObservable(): Observable<Navigation> =
        navigationPublishSubject.observeOn(mainScheduler)

    /**
     * Builds a single-item order, wrapping the three numbers in Price. quantity defaults to 1.
     */
    fun orderNow(
        id: String,
        businessId: String,
        price: Number,
        profit: Number,
        quantity: Int = 1,
        originalPrice: Number
    ) {
        // The checkout details must be set before the "checkout" navigation is emitted, so the
        // checkout screen finds this single product.
        checkoutUseCase.setOrderProductDetails(
            listOf(
                OrderProductDetails(
                    price = Price(price),
                    quantity = quantity,
                    id = id,
                    businessId = businessId,
                    profit = Price(profit),
                    originalPrice = Price(originalPrice)
                )
            )
        )
        navigationPublishSubject.onNext(Navigation("checkout"))
    }

    fun showAppUpdate(currentVersion: Int) {
        println("Update version ${featureManager.appVersionNumber}")
        // Both flags use strict comparison against currentVersion. For example, with
        // appVersionNumber 12, minimumForceUpdateVersion 10 and currentVersion 10, showInAppUpdate
        // is true and isForceUpdate is false. A minimum of 11 would make the update forced.
        updateScreenState(
            state.copy(
                showInAppUpdate = featureManager.appVersionNumber > currentVersion,
                isForceUpdate = featureManager.minimumForceUpdateVersion > currentVersion
            )
        )
    }

    /**
     * Shares its property rules with trackAppStartSource. The two methods differ only in the event
     * sent.
     */
    fun trackAppLinkSource(hasData: Boolean?, from: String?) {
        trackingManager.trackEvent(Event.APP_LINK, getAppLaunchOrLinkProperties(hasData, from))
    }

    fun trackAppStartSource(hasData: Boolean?, from: String?) {
        trackingManager.trackEvent(
            Event.APP_LAUNCH, getAppLaunchOrLinkProperties(hasData, from)
        )
    }

    /**
     * Event properties come from exploreTrackingUseCase for the clicked category.
     */
    fun trackCategoryClicked(category: String) {
        trackingManager.trackEvent(
            event = Event.HOME_TAB_CLICK_CATEGORY,
            eventArgs = exploreTrackingUseCase.categoryClickedProperties(category)
        )
    }

    /**
     * The caller chooses the event. No properties are attached.
     */
    fun trackMoreItemClick(event: Event) {
        trackingManager.trackEvent(
            event = event
        )
    }

    fun trackSearchClickEvent() {
        trackingManager.trackEvent(Event.HOME_TAB_CLICK_SEARCH_BOX)
    }

    /**
     * Properties are built from the section name by exploreTrackingUseCase.
     */
    fun trackShowAllClicked(sectionName: String) {
        trackingManager.trackEvent(
            Event.HOME_TAB_CLICK_VIEW_ALL_IN_SECTION, exploreTrackingUseCase.showAllClickProperties(
                sectionName = sectionName
            )
        )
    }

    companion object{
        /**
         * Full route string, query included, emitted by initialNavigation when no country has been
         * selected yet.
         */
        const val PREFERENCES_NAVIGATION_ROUTE = "preferences?isDismissible=false"
    }
}
