/*
 * Turns tracking data into the strings FirebaseAnalytics receives, cutting names and values to
 * fixed maximum lengths.
 */
@file:JvmName("FirebaseTrackingKt")

package com.telvifen.merchant.firebase

import android.os.Bundle

import androidx.annotation.VisibleForTesting

import com.telvifen.merchant.tracking.Event

private const val MAX_EVENT_NAME_LENGTH = 40
private const val MAX_USER_PROPERTY_NAME_LENGTH = 24
private const val MAX_USER_PROPERTY_VALUE_LENGTH = 36

@VisibleForTesting
internal fun Map<String, Any>.toBundle(): Bundle {
	return Bundle().apply {
		// Every value is stored as its toString(), so a number such as 3 arrives as "3".
		forEach { (key, value) ->
			putString(key, value.toString())
		}
	}
}

@VisibleForTesting
internal fun Event.toEventName(): String {
	return name.lowercase().take(MAX_EVENT_NAME_LENGTH)
		.let { if (it == "error") "error_event" else it }
}

@VisibleForTesting
internal fun Any.toUserPropertyName(): String {
	return toString().take(MAX_USER_PROPERTY_NAME_LENGTH)
}

@VisibleForTesting
internal fun Any.toUserPropertyValue(): String {
	return toString().take(MAX_USER_PROPERTY_VALUE_LENGTH)
}
