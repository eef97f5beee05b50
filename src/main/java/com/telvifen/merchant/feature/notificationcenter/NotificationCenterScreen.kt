/*
 * Renders the merchant notification center. The entry composable binds a presenter to this
 * screen's coroutine scope, collects its state and starts initialisation with an optional topic.
 * ScreenContent places that state in a scaffold under an app bar. Content lays out a horizontal
 * tab row, a header for the selected tab and a notification list, while Empty shows a placeholder.
 * Every user action goes back to the presenter as a NotificationCenterViewEvent through one
 * onEvent callback.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

@Composable
fun NotificationCenterScreen(navController: NavHostController, topic: InboxMessage.Topic?) {
    val presenter = rememberInstance<NotificationCenterPresenter>()
    val coroutineScope = rememberCoroutineScope()
    // The scope is assigned on every recomposition, before any LaunchOnce block runs. Presenter
    // work launched in it is cancelled when this screen leaves the composition.
    presenter.scope = coroutineScope
    // Each new presenter state triggers recomposition of this composable.
    val notificationState = presenter.state.collectAsState()

    // A null topic is passed through unchanged to initNotificationCenter.
    LaunchOnce { initNotificationCenter(presenter, topic) }

    // Reading value here is what makes this composable recompose when the presenter emits a new
    // state.
    ScreenContent(navController, notificationState.value, notificationCenterEventHandler(presenter))
}

@Composable
private fun ScreenContent(
    navController: NavHostController,
    viewState: NotificationCenterViewState,
    onEvent: (NotificationCenterViewEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            ComposeAppBar(
                R.string.notification_center_title,
                navController,
                scrollableState = rememberLazyListState(),
            )
        },
    ) { innerPadding ->
        DSTheme {
            // DSTheme wraps only the body, so the app bar is styled outside it. innerPadding is
            // handed on so the body is not drawn under the bar.
            ScreenColumn(innerPadding, viewState, navController, onEvent)
        }
    }
}

@Composable
internal fun Content(
    controller: NavController,
    viewState: NotificationCenterViewState.Content,
    onEvent: (NotificationCenterViewEvent) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tab strip has 16dp insets at both ends and 12dp gaps, with one item per tab.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(viewState.tabs.size, itemContent = TabItemContent(viewState.tabs, viewState, onEvent))
        }
        // The header follows the selected tab, passing its topic and its title resource.
        Header(viewState.selectedTab.topic, viewState.selectedTab.getTitleId(), onEvent)
        // weight(1f) gives the list all the height left below the tabs and header, so only the
        // list scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 8.dp),
        ) {
            items(
                viewState.notifications.size,
                itemContent = NotificationItemContent(viewState.notifications, controller, onEvent),
            )
        }
    }
}

@Composable
private fun Header(
    topic: InboxMessage.Topic,
    @StringRes title: Int,
    onEvent: (NotificationCenterViewEvent) -> Unit,
) {
    // Suggestions gets a fixed title with no clear-all button, and the title argument goes unused
    // in that branch. Every other topic shows its title with a button that sends
    // ClearAllTopicClick.
    if (topic == InboxMessage.Topic.Suggestions) {
        Text(
            text = stringResource(R.string.notification_center_product_suggestion_title),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            style = DSTheme.typography.body1.bold,
        )
    } else {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(title),
                style = DSTheme.typography.body1.bold,
            )
            TextButton(
                onClick = { onEvent(NotificationCenterViewEvent.ClearAllTopicClick) },
                content = ComposableSingletonsNotificationCenterScreenKt.lambda1,
            )
        }
    }
}

@Composable
internal fun Empty() {
    // The two paddings stack, giving 56dp at the top (24 + 32) and 32dp on the sides and bottom.
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_notification_center_empty),
            contentDescription = null,
        )
        // Column spacing applies on both sides of this spacer, so the gap between the image and
        // the headline is 8 + 2 + 8 = 18dp.
        Spacer(modifier = Modifier.size(2.dp))
        Text(
            text = stringResource(R.string.notification_center_empty_headline),
            textAlign = TextAlign.Center,
            style = DSTheme.typography.body1.bold,
        )
        Text(
            text = stringResource(R.string.notification_center_empty_description),
            color = DSTheme.colors.content.medium,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.caption.medium,
        )
    }
}

@StringRes
private fun NotificationCenterViewState.Content.Tab.getTitleId(): Int {
    // The when has no else branch, so adding a topic will not compile until it is mapped here and
    // in getLabelId. This resource is the longer header title.
    return when (topic) {
        InboxMessage.Topic.Suggestions -> R.string.notification_center_product_suggestion_title
        InboxMessage.Topic.MerchantProductUpdates -> R.string.notification_center_merchant_product_updates_title
        InboxMessage.Topic.PlatformProductUpdates -> R.string.notification_center_platform_product_updates_title
    }
}

@StringRes
internal fun NotificationCenterViewState.Content.Tab.getLabelId(): Int {
    // The result is the short tab label, which is kept separate from the header title that
    // getTitleId returns.
    return when (topic) {
        InboxMessage.Topic.Suggestions -> R.string.notification_center_topic_suggestions_label
        InboxMessage.Topic.MerchantProductUpdates -> R.string.notification_center_topic_merchant_product_updates_label
        InboxMessage.Topic.PlatformProductUpdates -> R.string.notification_center_topic_platform_product_updates_label
    }
}

@Composable
internal fun RoundedBadge(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The background is drawn with the rounded shape before clipping, and padding comes last. This
    // keeps the 8dp horizontal inset inside the red pill.
    val shape = RoundedCornerShape(4.dp)
    val size = 8.dp
    Text(
        text = text,
        modifier = modifier
            .defaultMinSize(size, size)
            .background(MaterialTheme.colors.error, shape)
            .clip(shape)
            .padding(horizontal = 8.dp),
        color = contentColorFor(MaterialTheme.colors.error),
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body2.medium,
    )
}
