/*
 * Constant header names for the country, session key, app version and platform.
 */
package com.telvifen.experience.api

internal object ApiHeaders {
    const val CountryId = "country"
    const val SessionId = "ui-session-key"
    const val AppVersion = "version"
    const val Platform = "platform"
}
