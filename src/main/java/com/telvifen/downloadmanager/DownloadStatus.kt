package com.telvifen.downloadmanager

/**
 * Paused, pending and running system states all become IN_PROGRESS.
 */
enum class DownloadStatus {
    FAILED,
    IN_PROGRESS,
    SUCCESSFUL,
}
