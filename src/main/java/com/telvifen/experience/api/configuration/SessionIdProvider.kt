/*
 * A single-method interface, so a lambda can supply the session id, possibly null.
 */
package com.telvifen.experience.api.configuration

public fun interface SessionIdProvider {
    public fun provideSessionId(): String?
}
