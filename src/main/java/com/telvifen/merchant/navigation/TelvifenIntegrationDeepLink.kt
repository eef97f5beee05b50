/*
 * Deep link that captures the integration path segment as storeProvider and the code query
 * parameter as linkingCode.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavDeepLinkDslBuilder

object TelvifenIntegrationDeepLink : (NavDeepLinkDslBuilder) -> Unit {

    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.run {
            uriPattern = "telvifen://integration/{storeProvider}?code={linkingCode}"
        }
    }
}
