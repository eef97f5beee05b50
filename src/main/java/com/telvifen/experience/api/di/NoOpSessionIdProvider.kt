/*
 * Supplies a SessionIdProvider that never reports a session id; provideSessionId always returns
 * null.
 */
package com.telvifen.experience.api.di

import com.telvifen.experience.api.configuration.SessionIdProvider

@Suppress("unused")
internal object NoOpSessionIdProvider : SessionIdProvider {
    override fun provideSessionId(): String? = null
}
