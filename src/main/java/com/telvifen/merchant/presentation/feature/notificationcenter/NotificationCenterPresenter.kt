/*
 * Drives the notification center screen from view events by loading product suggestions and, when
 * the feature flag allows, inbox messages grouped by topic. These are merged into an ordered map
 * of tabs to notification lists, and the state becomes Content for one selected tab, or Empty when
 * every list is empty. The private `notifications` map holds all tabs, so tab clicks and favourite
 * changes can rebuild the visible list without reloading. Init must come first, because TabClick,
 * FavouriteUpdate and ClearAllTopicClick read state through a cast to Content.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.mapper.transform
import com.badoo.reaktive.single.subscribe
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.notificationcenter.domain.interactors.ClearInboxMessagesByTopicUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.ClearNotificationsUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.GetInboxMessagesUseCase
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.mapper.transformMerchantProductUpdates
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.NotificationCenterPlatformProductUpdatesViewState
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.mapper.transformPlatformProductUpdates
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewState
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.mapper.transform
import com.telvifen.merchant.presentation.feature.notificationcenter.tracking.trackClearAllTopicClick
import com.telvifen.merchant.presentation.feature.notificationcenter.tracking.trackClearInboxMessagesByTopicError
import com.telvifen.merchant.presentation.feature.notificationcenter.tracking.trackScreenView
import com.telvifen.merchant.productrecommendation.domain.ProductRecommendationRepository
import com.telvifen.merchant.productrecommendation.domain.interactors.GetProductRecommendationUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.product.domain.ProductsRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

private fun MutableMap<NotificationCenterViewState.Content.Tab, List<NotificationCenterViewState.Notification>>.putIfNotEmpty(
    topic: InboxMessage.Topic,
    notifications: List<NotificationCenterViewState.Notification>,
) {
    this.putIfNotEmpty(
        key = topic.transform(notifications.count { it.isBadged }),
        value = notifications,
    )
}

private fun <Key, Value : List<*>> MutableMap<Key, Value>.putIfNotEmpty(
    key: Key,
    value: Value,
) {
    if (value.isNotEmpty()) put(key, value)
}

class NotificationCenterPresenter(
    private val appTracker: AppTracker,
    private val featureManager: FeatureManager,
    private val clearNotifications: ClearNotificationsUseCase,
    private val getProductRecommendation: GetProductRecommendationUseCase,
    private val getInboxMessages: GetInboxMessagesUseCase,
    private val clearInboxMessagesByTopic: ClearInboxMessagesByTopicUseCase,
    private val productsRepository: ProductsRepository,
) : StateHandler<NotificationCenterViewState, NotificationCenterSideEffect>(
        NotificationCenterViewState.initial
    ),
    EventHandler<NotificationCenterViewEvent> {
    /**
     * Holds every loaded tab with its full list, while the published state carries only the
     * selected tab's list; it is replaced on each load and on each favourite change.
     */
    private var notifications: Map<NotificationCenterViewState.Content.Tab, List<NotificationCenterViewState.Notification>> =
        emptyMap()

    /**
     * The cast succeeds only while the state is Content, so Loading, Empty or the initial state
     * make it throw.
     */
    private val contentState: NotificationCenterViewState.Content get() = state.value as NotificationCenterViewState.Content

    private suspend fun loadInboxMessages(favouriteProductIds: List<String>): Map<InboxMessage.Topic, List<NotificationCenterViewState.Notification>> =
        try {
            // Inbox entries with the Suggestions topic are mapped to an empty list, because the
            // suggestions tab is filled by `loadSuggestions`. Any failure gives an empty map, so
            // only the suggestions tab can then appear.
            getInboxMessages()
                .groupBy(InboxMessage::topic)
                .mapValues { entry ->
                    when (entry.key) {
                        InboxMessage.Topic.Suggestions -> listOf()
                        InboxMessage.Topic.MerchantProductUpdates -> {
                            entry.value.map(InboxMessage::transformMerchantProductUpdates)
                        }

                        InboxMessage.Topic.PlatformProductUpdates -> {
                            entry.value.map {
                                it.transformPlatformProductUpdates(
                                    favouriteProductIds,
                                )
                            }
                        }
                    }
                }
        } catch (exception: Throwable) {
            mapOf()
        }

    private fun loadNotifications(topic: InboxMessage.Topic?) {
        scope.launch {
            // Turns the Reaktive Single into a suspend call. If it fails, no product is treated
            // as a favourite and loading continues.
            val favouriteProductIds =
                suspendCoroutine<List<String>> { continuation ->
                    productsRepository.favouriteIds().subscribe(
                        onSuccess = continuation::resume,
                        onError = { continuation.resume(emptyList()) },
                    )
                }
            // Suggestions are awaited before any inbox loading begins, so the two loads run one
            // after the other.
            val suggestions = async { loadSuggestions(favouriteProductIds) }.await()
            notifications =
                buildMap {
                    // buildMap keeps insertion order, so the tabs always appear as suggestions,
                    // merchant updates, then platform updates, each only if its list is non-empty.
                    val suggestionsTab = InboxMessage.Topic.Suggestions.transform()

                    if (suggestions.isNotEmpty()) {
                        this[suggestionsTab] = suggestions
                    }

                    if (featureManager.isNotificationCenterProductUpdatesEnabled) {
                        val messages = async { loadInboxMessages(favouriteProductIds) }.await()

                        val merchantUpdates =
                            messages.getOrElse(
                                InboxMessage.Topic.MerchantProductUpdates,
                            ) { emptyList() }
                        // The tab key carries the count of badged items. For example, 3 merchant
                        // updates of which 2 are badged give a tab built from the count 2.
                        val merchantUpdateTab =
                            InboxMessage.Topic.MerchantProductUpdates.transform(
                                merchantUpdates.count(NotificationCenterViewState.Notification::isBadged),
                            )

                        if (merchantUpdates.isNotEmpty()) {
                            this[merchantUpdateTab] = merchantUpdates
                        }

                        val platformProductUpdates =
                            messages.getOrElse(
                                InboxMessage.Topic.PlatformProductUpdates,
                            ) { emptyList() }
                        val platformProductUpdateTab =
                            InboxMessage.Topic.PlatformProductUpdates.transform(
                                platformProductUpdates.count(NotificationCenterViewState.Notification::isBadged),
                            )

                        if (platformProductUpdates.isNotEmpty()) {
                            this[platformProductUpdateTab] = platformProductUpdates
                        }
                    }
                }

            if (notifications.isNotEmpty()) {
                val tabs = notifications.keys.toList()
                // For example, with tabs [suggestions, merchant, platform] and topic
                // PlatformProductUpdates, the platform tab is selected. A null topic, or a topic
                // whose tab is absent, selects the first tab. `first()` cannot fail here because
                // the map is non-empty.
                val selectedTab = tabs.find { it.topic == topic } ?: tabs.first()
                updateState(
                    NotificationCenterViewState.Content(
                        tabs = tabs,
                        selectedTab = selectedTab,
                        notifications = notifications.getValue(selectedTab),
                    ),
                )
            } else {
                updateState(NotificationCenterViewState.Empty)
            }
        }
    }

    /**
     * Yields at most one notification: the transformed recommendation, the Unavailable
     * placeholder, or nothing.
     */
    private suspend fun loadSuggestions(favouriteProductIds: List<String>): List<NotificationCenterViewState.Notification> = try {
        getProductRecommendation()
            .transform(
                isProductImageClickEnabled = featureManager.isProductRecommendationsImageClickEnabled,
                favouriteProductIds = favouriteProductIds,
            )
    } catch (unavailable: ProductRecommendationRepository.GetProductRecommendationException.Unavailable) {
        // An Unavailable error still produces one entry, so the suggestions tab stays visible with
        // a placeholder.
        NotificationCenterProductSuggestionViewState.Content.Unavailable
    } catch (error: Throwable) {
        // Any other error becomes null, which `listOfNotNull` turns into an empty list, so no
        // suggestions tab is added.
        null
    }.let(::listOfNotNull)

    private fun onInit(topic: InboxMessage.Topic?) {
        appTracker.trackScreenView()
        // Notifications are cleared before loading starts, and the screen view is tracked first.
        clearNotifications()
        loadNotifications(topic)
    }

    private fun onTabClick(
        state: NotificationCenterViewState.Content,
        tab: NotificationCenterViewState.Content.Tab,
    ) {
        // Reads from the cached map, so no reload happens; a tab missing from the map shows an
        // empty list.
        updateState(
            state.copy(
                selectedTab = tab,
                notifications = notifications.getOrElse(tab) { emptyList() },
            ),
        )
    }

    private fun onFavouriteUpdate(
        productId: String,
        favourite: Boolean,
    ) {
        // Every tab is scanned, and only platform product update Content items with the same
        // productId change. For example, marking product "A" as favourite sets `isFavourite` on
        // each matching item, while suggestions and merchant updates stay untouched.
        notifications =
            notifications.mapValues { notification ->
                notification.value.map { state ->
                    if (state is NotificationCenterPlatformProductUpdatesViewState.Content &&
                        state.productId == productId
                    ) {
                        state.copy(isFavourite = favourite)
                    } else {
                        state
                    }
                }
            }

        // Republishes the selected tab's list from the updated cache, keeping the same tabs and
        // selection.
        updateState(contentState.copy(notifications = notifications.getOrElse(contentState.selectedTab) { emptyList() }))
    }

    private fun onClearAllTopicClick() {
        // The topic is read before switching to Loading, because `contentState` would fail its
        // cast once the state is no longer Content.
        val topic = contentState.selectedTab.topic

        appTracker.trackClearAllTopicClick(topic)

        updateState(NotificationCenterViewState.Loading)

        scope.launch {
            try {
                clearInboxMessagesByTopic(topic)
            } catch (e: Throwable) {
                // A failed clear is only tracked, and the reload below still runs.
                appTracker.trackClearInboxMessagesByTopicError(topic, e)
            }

            // Reloading with a null topic selects the first remaining tab, or Empty if the cleared
            // topic was the last one.
            loadNotifications(null)
        }
    }

    override fun onEvent(event: NotificationCenterViewEvent) {
        // The sealed interface makes this `when` exhaustive, so a new event type must be handled
        // here before the code compiles.
        when (event) {
            is NotificationCenterViewEvent.Init -> onInit(event.topic)
            is NotificationCenterViewEvent.TabClick -> onTabClick(contentState, event.tab)
            is NotificationCenterViewEvent.FavouriteUpdate -> onFavouriteUpdate(event.productId, event.isFavourite)
            NotificationCenterViewEvent.ClearAllTopicClick -> onClearAllTopicClick()
        }
    }
}
