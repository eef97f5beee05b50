/*
 * Broadcasts authentication failures as Unit events through a PublishSubject; only subscribers
 * present when a failure is notified receive it, since nothing is replayed.
 */
package com.telvifen.network

import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.wrap
import com.badoo.reaktive.subject.publish.PublishSubject

class AuthenticationExceptionReactor {
    private val publishSubject = PublishSubject<Unit>()

    fun notifyAuthenticationFailure() {
        publishSubject.onNext(Unit)
    }

    fun observable(): ObservableWrapper<Unit> = publishSubject.wrap()
}
