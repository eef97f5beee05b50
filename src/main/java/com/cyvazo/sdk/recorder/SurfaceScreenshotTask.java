/*
 * Runnable that captures one SurfaceView into its holder's bitmap through the constructor's d.a
 * call, counting and timing the work in ScreenshotCounters. Its finally block decreases the given
 * Barrier once per run, whether the capture returns or throws.
 */
package com.cyvazo.sdk.recorder;

import android.view.SurfaceView;

import com.cyvazo.sdk.common.utils.Barrier;
import com.cyvazo.sdk.screenshot.ScreenshotConstructor;

import kotlin.Unit;

public final class SurfaceScreenshotTask implements Runnable {
    
    public final Barrier barrier;
    public final ScreenshotConstructor constructor;
    public final SurfaceView surfaceView;
    public final ScreenshotConstructor.ViewHolder.Surface surface;
    
    public SurfaceScreenshotTask(Barrier barrier, ScreenshotConstructor constructor, SurfaceView surfaceView,
                          ScreenshotConstructor.ViewHolder.Surface surface) {
        this.barrier = barrier;
        this.constructor = constructor;
        this.surfaceView = surfaceView;
        this.surface = surface;
    }
    
    @Override
    public final void run() {
        ScreenshotConstructor constructor = this.constructor;
        SurfaceView surfaceView = this.surfaceView;
        ScreenshotConstructor.ViewHolder.Surface surface = this.surface;
        
        // The count is raised before the timed try block, so a run that throws is still counted.
        ScreenshotCounters.setSurfaceCount(ScreenshotCounters.getSurfaceCount() + 1);
        long startTime = System.nanoTime();
        try {
            // The surface holder supplies the bitmap that receives the capture; only the elapsed
            // time of this call goes into surfaceTime.
            constructor.d.a(surfaceView, surface.getBitmap());
            
            Unit unit = Unit.INSTANCE;
        } finally {
            // Time is recorded and the barrier slot released even if the call throws.
            long time = System.nanoTime() - startTime;
            ScreenshotCounters.setSurfaceTime(ScreenshotCounters.getSurfaceTime() + time);
            barrier.decrease();
        }
    }
}
