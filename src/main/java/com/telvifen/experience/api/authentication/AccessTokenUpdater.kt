/*
 * Declares a callback that receives replacement access tokens to store.
 */
package com.telvifen.experience.api.authentication

import com.telvifen.experience.api.authentication.model.AccessTokens

public interface AccessTokenUpdater {
    public fun updateTokens(accessTokens: AccessTokens)
}
