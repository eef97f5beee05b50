package com.telvifen.host

import android.app.Application
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication

/**
 * The host's part that Robolectric leaves out: Android creates the manifest's content providers,
 * here androidx.startup's InitializationProvider (which runs the libraries' initializers), before
 * Application.onCreate; Robolectric creates them only when asked.
 */
@Implements(Application::class)
class StartupProviders : ShadowApplication() {

    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        // Each test is a new start of the app; androidx.startup keeps what it ran in a static.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${application.packageName}.androidx-startup")
    }
}
