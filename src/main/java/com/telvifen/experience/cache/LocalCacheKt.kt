/*
 * Runs a side effect when the receiver is null, then returns the receiver unchanged.
 */
package com.telvifen.experience.cache

inline fun <T> T?.ifNull(block: () -> Unit): T? {
    if (this == null) {
        block()
    }
    return this
}
