/*
 * Registers Kodein bindings that wire the feedback reminder repository interface to its
 * implementation. The implementation receives a cache built from an injected settings instance.
 */
package com.telvifen.merchant.data.customerfeedback.di

import com.telvifen.merchant.data.customerfeedback.local.CustomerFeedbackReminderCache
import com.telvifen.merchant.data.customerfeedback.repository.CustomerFeedbackReminderRepositoryImpl
import com.telvifen.merchant.domain.customerfeedback.repository.CustomerFeedbackReminderRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

@Suppress("MaxLineLength")
object CustomerFeedbackDataDI {

    val module = DI.Module("Customer Feedback Data DI") {
        // bindProvider builds a new repository on every lookup, and instance() brings a new cache
        // with it each time, so no state is shared between them.
        bindProvider<CustomerFeedbackReminderRepository> {
            CustomerFeedbackReminderRepositoryImpl(
                customerFeedbackReminderCache = instance(),
            )
        }

        bindProvider<CustomerFeedbackReminderCache> {
            CustomerFeedbackReminderCache(
                settings = instance(),
            )
        }
    }
}
