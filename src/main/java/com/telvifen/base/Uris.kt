package com.telvifen.base

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * A file path for this uri: its own path for a file uri, otherwise a copy of its content in the
 * app's cache; null when the content can't be read.
 */
fun Uri.asPath(context: Context): String? {
    if (scheme == "file") return path
    val input = context.contentResolver.openInputStream(this) ?: return null
    val file = File(context.cacheDir, lastPathSegment?.substringAfterLast('/') ?: "picked")
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file.absolutePath
}
