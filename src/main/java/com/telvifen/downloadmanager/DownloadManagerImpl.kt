/*
 * Wraps the Android system download service. download validates the URL, shortens the names, and
 * enqueues a request that saves into a subfolder of the public Pictures directory. A broadcast
 * receiver registered in the constructor hears completion broadcasts, looks up that download's row
 * by id, maps the system status to DownloadStatus, and pushes the row's title with it through a
 * publish subject that downloadObservable exposes. The title set on the request is the trimmed
 * filename, so subscribers can only identify downloads by that trimmed name.
 */
package com.telvifen.downloadmanager

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.publish.PublishSubject
import java.io.File
import kotlin.Pair
import kotlin.math.min
import android.app.DownloadManager as SystemDownloadManager

class DownloadManagerImpl (context: Context): DownloadManager{
    /**
     * Hot subject: only subscribers present when an update is emitted receive it, and nothing is
     * replayed to late subscribers.
     */
    private val downloadManagerSubject = PublishSubject<Pair<String,DownloadStatus>>()
    private val downloadManager =  context.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager
    init {
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (SystemDownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action) {
                    // If the id extra is missing it falls back to 0, which is then queried like
                    // any other id.
                    val downloadId = intent.getLongExtra(SystemDownloadManager.EXTRA_DOWNLOAD_ID, 0)
                    onDownloadStatusUpdate(downloadId)
                }
            }
        }, IntentFilter(SystemDownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    /**
     * Reads the single row for the id. An empty cursor emits nothing, and the cursor is closed in
     * both cases.
     */
    @SuppressLint("Range")
    private fun onDownloadStatusUpdate(downloadId: Long) {
        val query = SystemDownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor: Cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val columnIndex: Int = cursor.getInt(cursor.getColumnIndex(SystemDownloadManager.COLUMN_STATUS))
            val productName = cursor.getString(cursor.getColumnIndex(SystemDownloadManager.COLUMN_TITLE))
            // Paused, pending and running all collapse to IN_PROGRESS, and any unrecognised status
            // code is treated as FAILED.
            val status = when(columnIndex) {
                SystemDownloadManager.STATUS_FAILED -> DownloadStatus.FAILED
                SystemDownloadManager.STATUS_PAUSED -> DownloadStatus.IN_PROGRESS
                SystemDownloadManager.STATUS_PENDING -> DownloadStatus.IN_PROGRESS
                SystemDownloadManager.STATUS_RUNNING -> DownloadStatus.IN_PROGRESS
                SystemDownloadManager.STATUS_SUCCESSFUL -> DownloadStatus.SUCCESSFUL
                else -> DownloadStatus.FAILED
            }
            downloadManagerSubject.onNext(Pair(productName,status))
        }
        cursor.close()
    }
    /**
     * Caps a name at 20 characters: a 25-character name keeps its first 20, while shorter names
     * come back unchanged.
     */
    private fun trimSize(name:String): String {
        val maxSize = 20
        return name.substring(0, min(name.length, maxSize))
    }
    override fun download(url: String, directory: String, filename: String) {
        // Invalid URLs are dropped silently, so nothing is enqueued and no status is ever emitted
        // for them.
        if(URLUtil.isValidUrl(url)) {
            // The extension is whatever follows the last dot of the URL's final segment, so a URL
            // ending in photo.jpg gives jpg.
            val extension = File(url).extension
            val trimmedName = trimSize(filename)
            val dir  = trimSize(directory)
            // With directory nature, filename sunset and a jpg URL, the file lands in Pictures
            // under the fixed subfolders, then nature/sunset.jpg.
            val path = "${File.separator}Marketplace${File.separator}Products${File.separator}${dir}${File.separator}"
            // Wi-Fi, mobile networks and roaming are all allowed, and the notification shows while
            // running and after completion.
            val request = SystemDownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(SystemDownloadManager.Request.NETWORK_WIFI or
                        SystemDownloadManager.Request.NETWORK_MOBILE)
                .addRequestHeader("Referer","https://marketplace.example/")
                .setAllowedOverRoaming(true)
                .setTitle(trimmedName)
                .setDescription(dir)
                .setNotificationVisibility(SystemDownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                    "${path}${trimmedName}.${extension}")
            downloadManager.enqueue(request);
        }
    }

    override fun downloadObservable(): Observable<Pair<String, DownloadStatus>> {
        return downloadManagerSubject
    }
}
