// Stand-in for the session-recording SDK's screenshot builder
// (com.cyvazo.sdk.screenshot.ScreenshotConstructor): the public field `d` whose `a` methods the
// bundled screenshot tasks call, and the ViewHolder.Root / ViewHolder.Surface they read. It draws
// the view into the holder's bitmap on this machine; nothing is stored or sent.
package com.cyvazo.sdk.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

public final class ScreenshotConstructor {

    @NonNull
    public final Drawer d = new Drawer();

    /** Draws views into bitmaps. */
    public static final class Drawer {

        /** Draws a window's root view into its bitmap; the descriptions only name what is drawn. */
        public void a(@NonNull View view, @NonNull String windowDescription, @NonNull String viewDescription,
                      @NonNull Bitmap bitmap) {
            view.draw(new Canvas(bitmap));
        }

        /** Draws a SurfaceView into its bitmap (the view itself; a surface's frames are not readable here). */
        public void a(@NonNull SurfaceView surfaceView, @NonNull Bitmap bitmap) {
            surfaceView.draw(new Canvas(bitmap));
        }
    }

    /** A view to be captured and the bitmap it is captured into. */
    public abstract static class ViewHolder {

        @NonNull private final Bitmap bitmap;

        ViewHolder(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @NonNull
        public Bitmap getBitmap() {
            return bitmap;
        }

        /** A window's root view. */
        public static final class Root extends ViewHolder {
            @NonNull private final String windowDescription;
            @NonNull private final String viewDescription;

            public Root(@NonNull String windowDescription, @NonNull String viewDescription, @NonNull Bitmap bitmap) {
                super(bitmap);
                this.windowDescription = windowDescription;
                this.viewDescription = viewDescription;
            }

            @NonNull
            public String getWindowDescription() {
                return windowDescription;
            }

            @NonNull
            public String getViewDescription() {
                return viewDescription;
            }
        }

        /** A SurfaceView. */
        public static final class Surface extends ViewHolder {
            public Surface(@NonNull Bitmap bitmap) {
                super(bitmap);
            }
        }
    }
}
