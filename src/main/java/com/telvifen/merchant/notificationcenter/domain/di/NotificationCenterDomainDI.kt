package com.telvifen.merchant.notificationcenter.domain.di

import com.telvifen.merchant.notificationcenter.domain.interactors.AcknowledgeNotificationCenterHintUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.ClearInboxMessagesByTopicUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.ClearNotificationsUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.GetInboxMessagesUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.GetNotificationsToReadCountUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.IncrementNotificationsToReadCountUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.IsNotificationCenterHintAcknowledgedUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.MarkInboxMessageAsInteractedUseCase
import com.telvifen.merchant.notificationcenter.domain.interactors.MarkInboxMessageAsSeenUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object NotificationCenterDomainDI {
    /**
     * Each use case is bound under its own type, inferred from the lambda's return value. Binding
     * the same type in another imported module fails unless overriding is allowed.
     */
    val module = DI.Module(
        name = "Notification Center Domain DI",
        init = {
            bindProvider {
                // bindProvider builds a new use case on every retrieval, so callers never share
                // one. instance() takes the constructor's dependency from the DI that imports this
                // module, and retrieval fails if that DI has no binding for it.
                IsNotificationCenterHintAcknowledgedUseCase(instance())
            }
            bindProvider {
                AcknowledgeNotificationCenterHintUseCase(instance())
            }
            bindProvider {
                GetNotificationsToReadCountUseCase(instance())
            }
            bindProvider {
                IncrementNotificationsToReadCountUseCase(instance())
            }
            bindProvider {
                ClearNotificationsUseCase(instance())
            }
            bindProvider {
                GetInboxMessagesUseCase(instance())
            }
            bindProvider {
                MarkInboxMessageAsSeenUseCase(instance())
            }
            bindProvider {
                MarkInboxMessageAsInteractedUseCase(instance())
            }
            bindProvider {
                ClearInboxMessagesByTopicUseCase(instance())
            }
        }
    )
}
