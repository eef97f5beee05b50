package com.telvifen.merchant

/**
 * A notification's title and body, shown in the app as a dialog. Compared by value, so an empty
 * title and body equal MessageBroadcaster.EMPTY_MESSAGE.
 */
data class Message(
    val title: String,
    val body: String,
)
