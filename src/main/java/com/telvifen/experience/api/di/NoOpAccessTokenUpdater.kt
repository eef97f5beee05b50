/*
 * Default AccessTokenUpdater for ApiInjector; updateTokens discards the tokens it receives and
 * keeps no state.
 */
package com.telvifen.experience.api.di

import com.telvifen.experience.api.authentication.AccessTokenUpdater
import com.telvifen.experience.api.authentication.model.AccessTokens

internal object NoOpAccessTokenUpdater : AccessTokenUpdater {
    override fun updateTokens(accessTokens: AccessTokens) {
        // No-op
    }
}
