/*
 * Default AccessTokenProvider for ApiInjector; provideTokens always returns null, so no tokens are
 * supplied.
 */
package com.telvifen.experience.api.di

import com.telvifen.experience.api.authentication.AccessTokenProvider
import com.telvifen.experience.api.authentication.model.AccessTokens

internal object NoOpAccessTokenProvider : AccessTokenProvider {
    override fun provideTokens(): AccessTokens? {
        return null
    }
}
