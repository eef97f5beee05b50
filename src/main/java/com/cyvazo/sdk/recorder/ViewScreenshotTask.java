/*
 * Runnable that hands one View to the constructor's d.a call, with the root holder's window
 * description, view description and bitmap. It adds to viewCount and viewTime in
 * ScreenshotCounters, and its finally block decreases the given Barrier once per run.
 */
package com.cyvazo.sdk.recorder;

import android.view.View;

import com.cyvazo.sdk.common.utils.Barrier;
import com.cyvazo.sdk.screenshot.ScreenshotConstructor;

import kotlin.Unit;

public final class ViewScreenshotTask implements Runnable {
    
    public final Barrier barrier;
    public final ScreenshotConstructor constructor;
    public final View view;
    public final ScreenshotConstructor.ViewHolder.Root root;
    
    public ViewScreenshotTask(Barrier barrier, ScreenshotConstructor constructor, View view,
                       ScreenshotConstructor.ViewHolder.Root root) {
        this.barrier = barrier;
        this.constructor = constructor;
        this.view = view;
        this.root = root;
    }
    
    @Override
    public final void run() {
        ScreenshotConstructor constructor = this.constructor;
        View view = this.view;
        ScreenshotConstructor.ViewHolder.Root root = this.root;
        
        // The count is raised before timing starts, so a run whose capture throws still counts.
        ScreenshotCounters.setViewCount(ScreenshotCounters.getViewCount() + 1);
        long startTime = System.nanoTime();
        try {
            // Only this call is timed; the elapsed nanoseconds are added to viewTime in the
            // finally block.
            constructor.d.a(view, root.getWindowDescription(), root.getViewDescription(), root.getBitmap());
            
            Unit unit = Unit.INSTANCE;
        } finally {
            // Runs in finally, so the time is added and the barrier decreased even if the call
            // throws.
            long time = System.nanoTime() - startTime;
            ScreenshotCounters.setViewTime(ScreenshotCounters.getViewTime() + time);
            barrier.decrease();
        }
    }
}
