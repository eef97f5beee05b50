/*
 * Declares file-private timing constants in seconds; the fetch interval works out to 18000.
 */
package com.telvifen.merchant.firebase.remoteconfig

private const val DEFAULT_FETCH_INTERVAL_IN_SECONDS: Long = 5 * 60 * 60
private const val CONNECTION_TIMEOUT_IN_SECONDS: Long = 60
