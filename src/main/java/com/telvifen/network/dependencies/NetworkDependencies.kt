/*
 * Declares what the network layer needs from its host: a logger and error message text.
 */
package com.telvifen.network.dependencies

import com.telvifen.network.ApiLogger

interface NetworkDependencies {
    fun apiLogger(): ApiLogger
    fun networkErrorProvider(): NetworkErrorProvider
}
