// Stand-in for the session-recording SDK's screenshot timing summary
// (com.cyvazo.sdk.screenshot.stats.ScreenshotStats): times in milliseconds, counts since the last
// summary, as ScreenshotCounters.drainStats builds it.
package com.cyvazo.sdk.screenshot.stats

data class ScreenshotStats(
    val prepareTime: Float,
    val encodeTime: Float,
    val viewTime: Float,
    val surfaceTime: Float,
    val uploadTime: Float,
    val viewCount: Int,
    val surfaceCount: Int,
    val totalTime: Float,
)
