/*
 * Sends error messages as ERROR events, after dropping some of them first.
 */
@file:JvmName("AppTrackerKt")

package com.telvifen.merchant.tracking

fun AppTracker.trackError(cause: Throwable) {
  // A null message falls back to the throwable's toString.
  trackError(cause.message ?: cause.toString())
}

fun AppTracker.trackError(message: String) {
  // Messages with "was cancelled" or "resolve host", and empty ones, are never sent.
  if (message.contains("was cancelled")) {
    return
  }

  if (message.contains("resolve host")) {
    return
  }

  if (message.isEmpty()) {
    return
  }

  trackEvent(Event.ERROR, mapOf(Property.MESSAGE.toString() to message))
}
