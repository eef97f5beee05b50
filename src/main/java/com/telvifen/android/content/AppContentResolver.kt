/*
 * Reads one string column from the first row that a content URI returns, and reports a tracker
 * event when no path is found.
 */
package com.telvifen.android.content

import android.content.Context
import android.net.Uri

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun Context.queryPathFromContentResolver(uri: Uri, columnName: String): String? {
    // The use block closes the cursor. If the query returns null or no rows, the function returns
    // null.
    contentResolver.query(uri, arrayOf(columnName), null, null, null)?.use { cursor ->
        if (cursor.moveToNext()) {
            return cursor.getString(cursor.getColumnIndex(columnName))
        }
    }
    return null
}

fun AppTracker.trackUriPathFromContentResolverNotFound(uri: Uri) {
    trackEvent(Event.URI_PATH_FROM_CONTENT_RESOLVER_NOT_FOUND, mapOf("uri" to uri.toString()))
}
