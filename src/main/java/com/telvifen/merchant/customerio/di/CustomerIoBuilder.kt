/*
 * Creates a Customer.io SDK builder for the EU region and configures it at construction with
 * in-app messaging and FCM push modules. build() then returns the finished SDK instance.
 */
package com.telvifen.merchant.customerio.di

import android.app.Application
import io.customer.messaginginapp.ModuleMessagingInApp
import io.customer.messagingpush.ModuleMessagingPushFCM
import io.customer.sdk.CustomerIO
import io.customer.sdk.data.model.Region
import io.customer.sdk.util.CioLogLevel

/**
 * Request timeout of 8000 ms (eight seconds), passed to the builder in init.
 */
private const val REQUEST_TIMEOUT_IN_MILLIS = 8000L

class CustomerIoBuilder(application: Application) {
    private val builder = CustomerIO.Builder(
        siteId = "YOUR_SITE_ID",
        apiKey = "YOUR_API_KEY",
        region = Region.EU,
        appContext = application,
    )

    /**
     * Runs during construction, so every option is set before build() can be called.
     */
    init {
        builder.setLogLevel(CioLogLevel.ERROR)
        builder.addCustomerIOModule(
            ModuleMessagingInApp(
                "YOUR_ORGANIZATION_ID",
            ),
        )
        builder.addCustomerIOModule(
            ModuleMessagingPushFCM(),
        )
        builder.autoTrackScreenViews(true)
        builder.setRequestTimeout(REQUEST_TIMEOUT_IN_MILLIS)
    }

    fun build() = builder.build()
}
