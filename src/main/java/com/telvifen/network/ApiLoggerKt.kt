/*
 * Wraps this logger in a FilterApiLogger and returns the wrapper.
 */
package com.telvifen.network

fun ApiLogger.filtered(): ApiLogger =
    FilterApiLogger(this)
