/*
 * Declares a source of the current access tokens, which may be null.
 */
package com.telvifen.experience.api.authentication

import com.telvifen.experience.api.authentication.model.AccessTokens

public interface AccessTokenProvider {
    public fun provideTokens(): AccessTokens?
}
