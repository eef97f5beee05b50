/*
 * Supplies a backend's host, scheme and port as separate values.
 */
package com.telvifen.network

interface UrlProvider {
    fun host(): String
    fun protocol(): Protocol
    fun port(): Int
}
