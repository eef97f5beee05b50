/*
 * Combines a token provider and a token updater into one object by delegating to each.
 */
package com.telvifen.experience.api.authentication

public class AuthenticationHandler(
    accessTokenProvider: AccessTokenProvider,
    accessTokenUpdater: AccessTokenUpdater,
) : AccessTokenProvider by accessTokenProvider, AccessTokenUpdater by accessTokenUpdater
