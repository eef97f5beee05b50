/*
 * Builds the network layer's logger and error-text provider from Android and app objects passed in
 * at construction.
 */
package com.telvifen.network.dependencies

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvifen.merchant.utils.BuildInfo
import com.telvifen.network.ApiLogger
import com.telvifen.network.ApiLoggerImpl
import com.telvifen.network.filtered

class NetworkDependenciesImpl(
    private val context: Context,
    private val buildInfo: BuildInfo,
    private val crashlytics: FirebaseCrashlytics
) : NetworkDependencies {

    /**
     * Each call builds a new ApiLoggerImpl and wraps it with filtered(); nothing is cached here.
     */
    override fun apiLogger(): ApiLogger = ApiLoggerImpl(buildInfo, crashlytics).filtered()
    /**
     * Likewise creates a fresh provider on every call, sharing only the stored Context.
     */
    override fun networkErrorProvider(): NetworkErrorProvider = NetworkErrorProviderImpl(context)
}
