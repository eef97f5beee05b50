/*
 * Keeps the latest title and body message in a behavior subject and gives it to subscribers once,
 * then clears it back to the empty message.
 */
package com.telvifen.merchant

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnAfterNext
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.subject.behavior.BehaviorSubject

class MessageBroadcaster {

    private val messagePublishSubject = BehaviorSubject(EMPTY_MESSAGE)


    fun broadcastMessage(title: String?, body: String?) {
        // If both arguments are null, nothing is published; a single null part becomes an empty
        // string.
        if (title != null || body != null) {
            messagePublishSubject.onNext(Message(title = title ?: "", body = body ?: ""))
        }
    }

    fun messageBroadcasterObservable(): Observable<Message> =
        messagePublishSubject
            .filter { it != EMPTY_MESSAGE }
            .doOnAfterNext {
                // The reset keeps a later subscriber from being replayed a message that was
                // already handled.
                messagePublishSubject.onNext(EMPTY_MESSAGE)
            }

    companion object {
        const val NOTIFICATION_EXTRA_TITLE = "title"
        const val NOTIFICATION_EXTRA_BODY = "body"
        val EMPTY_MESSAGE = Message("", "")
    }
}
