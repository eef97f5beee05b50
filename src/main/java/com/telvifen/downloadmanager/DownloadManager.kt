/*
 * Contract for starting file downloads and observing each download's status as name and status
 * pairs.
 */
package com.telvifen.downloadmanager

import com.badoo.reaktive.observable.Observable
import kotlin.Pair

interface DownloadManager {
    fun download(url: String, directory: String, filename: String)

    fun downloadObservable(): Observable<Pair<String,DownloadStatus>>
}
