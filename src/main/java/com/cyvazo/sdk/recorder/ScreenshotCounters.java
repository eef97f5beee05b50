/*
 * Process-wide static counters that the screenshot tasks add into. Each task bumps a count and
 * adds its elapsed time through the getter and setter pairs. drainStats reads every counter into a
 * ScreenshotStats in milliseconds and zeroes them, so each drain covers only the work done since
 * the previous one.
 */
package com.cyvazo.sdk.recorder;

import com.cyvazo.sdk.screenshot.stats.ScreenshotStats;

public final class ScreenshotCounters {
    
    /**
     * Time fields hold nanoseconds: drainStats divides them by 1,000,000, and the view and surface
     * tasks add System.nanoTime differences to viewTime and surfaceTime.
     */
    public static long prepareTime;
    public static long encodeTime;
    public static long viewTime;
    public static long surfaceTime;
    public static long uploadTime;
    /**
     * Counts pass through drainStats unscaled; each view or surface task adds one per run.
     */
    public static int viewCount;
    public static int surfaceCount;
    public static long totalTime;
    
    public static final long getPrepareTime() {
        return prepareTime;
    }
    
    public static final void setPrepareTime(long time) {
        prepareTime = time;
    }
    
    public static final long getEncodeTime() {
        return encodeTime;
    }
    
    public static final void setEncodeTime(long time) {
        encodeTime = time;
    }
    
    public static final long getViewTime() {
        return viewTime;
    }
    
    public static final void setViewTime(long time) {
        viewTime = time;
    }
    
    public static final long getSurfaceTime() {
        return surfaceTime;
    }
    
    public static final void setSurfaceTime(long time) {
        surfaceTime = time;
    }
    
    public static final long getUploadTime() {
        return uploadTime;
    }
    
    public static final void setUploadTime(long time) {
        uploadTime = time;
    }
    
    public static final int getViewCount() {
        return viewCount;
    }
    
    public static final void setViewCount(int count) {
        viewCount = count;
    }
    
    public static final int getSurfaceCount() {
        return surfaceCount;
    }
    
    public static final void setSurfaceCount(int count) {
        surfaceCount = count;
    }
    
    public static final long getTotalTime() {
        return totalTime;
    }
    
    public static final void setTotalTime(long time) {
        totalTime = time;
    }
    
    // Converts the accumulated nanosecond counters to milliseconds and resets them.
    public static ScreenshotStats drainStats() {
        // The division is done in float, so 2,500,000 ns in a field becomes 2.5F ms in the stats.
        float prepare = prepareTime / 1_000_000F;
        float encode = encodeTime / 1_000_000F;
        float view = viewTime / 1_000_000F;
        float surface = surfaceTime / 1_000_000F;
        float upload = uploadTime / 1_000_000F;
        int viewCnt = viewCount;
        int surfaceCnt = surfaceCount;
        float total = totalTime / 1_000_000F;
        
        // Every value is copied into a local before any field is reset, so the returned stats hold
        // the counters as read and the next drain starts from zero.
        prepareTime = 0L;
        encodeTime = 0L;
        viewTime = 0L;
        surfaceTime = 0L;
        uploadTime = 0L;
        viewCount = 0;
        surfaceCount = 0;
        totalTime = 0L;
        
        return new ScreenshotStats(prepare, encode, view, surface, upload, viewCnt, surfaceCnt, total);
    }
}
