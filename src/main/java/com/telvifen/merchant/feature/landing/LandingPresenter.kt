/*
 * Handles landing screen events by turning each one into updates of the shared LandingViewState
 * and one-shot LandingSideEffect emissions. Nothing is observed until the Init event arrives. Init
 * records the screen view and launches, in the handler's scope, collectors for the selected
 * country, the cart and the merchant insights notice, plus a one-off helpdesk flag check. Each of
 * these writes its own slice of the state through updateState. Navigation events keep
 * bottomBar.selectedItemIndex current, and that index later decides which questionnaire the
 * customer feedback button opens. A navigation click also re-checks, asynchronously, whether that
 * button should be visible for the clicked item.
 */
package com.telvifen.merchant.feature.landing

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.cart.domain.interactor.GetCartFlowUseCase
import com.telvifen.merchant.countries.domain.interactor.GetSelectedCountryFlowUseCase
import com.telvifen.merchant.countries.domain.shortAbbreviation
import com.telvifen.merchant.feature.landing.tracking.trackHelpdeskChatButtonClick
import com.telvifen.merchant.feature.landing.tracking.trackNavigationItemClick
import com.telvifen.merchant.feature.landing.tracking.trackScreenView
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.helpdesk.HelpdeskChat
import com.telvifen.merchant.merchantinsights.domain.interactor.ShouldShowMerchantInsightsNoticeUseCase
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LandingPresenter(
    private val featureManager: FeatureManager,
    private val appTracker: AppTracker,
    private val getSelectedCountryFlow: GetSelectedCountryFlowUseCase,
    private val getCartFlow: GetCartFlowUseCase,
    private val helpdeskChat: HelpdeskChat,
    private val shouldShowMerchantInsightsNotice: ShouldShowMerchantInsightsNoticeUseCase,
    private val isQuestionnaireEnabled: IsQuestionnaireEnabledUseCase,
) : StateHandler<LandingViewState, LandingSideEffect>(LandingViewState.Initial),
    EventHandler<LandingViewEvent> {
        /**
         * Dispatches each event to exactly one private handler; the handlers run synchronously on
         * the caller's thread, while any work they launch runs later in scope.
         */
        override fun onEvent(event: LandingViewEvent) {
            when (event) {
                LandingViewEvent.Init -> onInit()
                is LandingViewEvent.NavigationItemChanged -> onNavigationItemChanged(event)
                LandingViewEvent.CartTopBarButtonClick -> onCartTopBarButtonClick()
                LandingViewEvent.FavoritesTopBarButtonClick -> onFavoritesTopBarButtonClick()
                is LandingViewEvent.NavigationItemClick -> onNavigationItemClick(event)
                LandingViewEvent.HelpdeskChatButtonClick -> onHelpdeskChatButtonClick()
                is LandingViewEvent.CustomerFeedbackButtonClick -> onCustomerFeedbackButtonClick()
            }
        }

        /**
         * The observers are started only here, so the country hint, cart badge, helpdesk button
         * and More badge keep their Initial values until Init is sent.
         */
        private fun onInit() {
            appTracker.trackScreenView()
            observeSelectedCountry()
            observeCart()
            checkHelpdeskChatEnabled()
            observerMerchantInsightsNotice()
        }

        private fun onFavoritesTopBarButtonClick() {
            tryEmitEffect(LandingSideEffect.GoToFavorites)
        }

        private fun onCartTopBarButtonClick() {
            tryEmitEffect(LandingSideEffect.GoToCart)
        }

        private fun onNavigationItemChanged(event: LandingViewEvent.NavigationItemChanged) {
            // An index of -1 leaves the state untouched, so selectedItemIndex keeps its last
            // value; onCustomerFeedbackButtonClick later uses that value to index navigationItems.
            if (event.itemIndex == -1) {
                return
            }

            updateState {
                it.copy(
                    bottomBar = it.bottomBar.copy(
                        selectedItemIndex = event.itemIndex,
                    ),
                )
            }
        }

        private fun onNavigationItemClick(event: LandingViewEvent.NavigationItemClick) {
            // Read from the current state before the update below; itemIndex must be a valid index
            // into navigationItems or the lookup throws.
            val item = state.value.bottomBar.navigationItems[event.itemIndex]
            appTracker.trackNavigationItemClick(item)

            updateState {
                it.copy(
                    bottomBar = it.bottomBar.copy(
                        selectedItemIndex = event.itemIndex,
                    ),
                )
            }
            // Launched after the selection is stored, but it completes asynchronously, so the
            // navigation effect below may be emitted before the feedback button visibility
            // changes.
            checkCustomerFeedbackEnabled(item)

            // Each bottom bar item subtype maps to its own navigation effect.
            val effect = when (item) {
                is LandingViewState.BottomBar.Item.Home -> LandingSideEffect.GoToHome
                is LandingViewState.BottomBar.Item.Categories -> LandingSideEffect.GoToCategories
                is LandingViewState.BottomBar.Item.Explore -> LandingSideEffect.GoToExplore
                is LandingViewState.BottomBar.Item.Orders -> LandingSideEffect.GoToOrders
                is LandingViewState.BottomBar.Item.More -> LandingSideEffect.GoToMore
            }

            tryEmitEffect(effect)
        }

        private fun onCustomerFeedbackButtonClick() {
            // Uses the last stored selection: with Orders selected this resolves to
            // OrderTrackingService and emits GoToCustomerFeedback, while with Home selected
            // toQuestionnaireName returns null and nothing is emitted.
            val item = state.value.bottomBar.navigationItems[state.value.bottomBar.selectedItemIndex]
            val questionnaireName = item.toQuestionnaireName() ?: return

            tryEmitEffect(LandingSideEffect.GoToCustomerFeedback(questionnaireName))
        }

        private fun onHelpdeskChatButtonClick() {
            appTracker.trackHelpdeskChatButtonClick()
            helpdeskChat.showConversations()
        }

        private fun observeSelectedCountry() {
            getSelectedCountryFlow()
                .onEach { country ->
                    updateState {
                        it.copy(
                            topBar = it.topBar.copy(
                                countryHint = country?.shortAbbreviation().orEmpty(),
                            ),
                        )
                    }
                }
                .launchIn(scope)
        }

        private fun observeCart() {
            // Failures while obtaining, launching or collecting the flow are caught. If it fails,
            // the badge keeps its last value.
            runCatching {
                getCartFlow()
                    .onEach { cart ->
                        val itemsCount = cart?.items?.size ?: 0
                        updateState {
                            it.copy(
                                topBar = it.topBar.copy(
                                    cartBadge = if (itemsCount > 0) {
                                        LandingViewState.Badge.Visible(itemsCount.toString())
                                    } else {
                                        LandingViewState.Badge.Hidden
                                    },
                                ),
                            )
                        }
                    }
                    .catch { }
                    .launchIn(scope)
            }
        }

        private fun checkHelpdeskChatEnabled() {
            scope.launch {
                // Checked once per Init inside scope; until it returns, the button keeps the
                // visibility it already had in the state.
                val isHelpdeskChatEnabled = featureManager.isHelpdeskChatEnabled()
                updateState {
                    it.copy(
                        isHelpdeskChatButtonVisible = isHelpdeskChatEnabled,
                    )
                }
            }
        }

        private fun observerMerchantInsightsNotice() {
            shouldShowMerchantInsightsNotice()
                .onEach { isEnabled ->
                    updateState {
                        // Only the More item is rebuilt, with a badge that carries no text; every
                        // other item is passed through unchanged, so the list order and
                        // selectedItemIndex stay valid.
                        it.copy(
                            bottomBar = it.bottomBar.copy(
                                navigationItems = it.bottomBar.navigationItems.map { item ->
                                    if (item is LandingViewState.BottomBar.Item.More) {
                                        item.copy(
                                            badge = if (isEnabled) {
                                                LandingViewState.Badge.Visible(null)
                                            } else {
                                                LandingViewState.Badge.Hidden
                                            },
                                        )
                                    } else {
                                        item
                                    }
                                },
                            ),
                        )
                    }
                }
                .launchIn(scope)
        }

        private fun checkCustomerFeedbackEnabled(item: LandingViewState.BottomBar.Item) {
            scope.launch {
                val name = item.toQuestionnaireName()
                // Items without a questionnaire hide the button without consulting the feature
                // manager.
                val isEnabled = if (name == null) { false } else { name.isQuestionnaireEnabled() }

                updateState {
                    it.copy(
                        topBar = it.topBar.copy(
                            isCustomerFeedbackButtonVisible = isEnabled,
                        ),
                    )
                }
            }
        }

        /**
         * True only when the customer feedback feature flag is on and the use case reports this
         * questionnaire as enabled; any exception from either becomes false, which hides the
         * button.
         */
        private suspend fun Questionnaire.Name.isQuestionnaireEnabled(): Boolean {
            return runCatching { // on error, just return false
                if (featureManager.isCustomerFeedbackEnabled) {
                    isQuestionnaireEnabled(this)
                } else {
                    false
                }
            }.getOrDefault(false)
        }
    }
