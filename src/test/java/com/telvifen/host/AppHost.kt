package com.telvifen.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import android.content.pm.ActivityInfo
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import com.telvifen.stubserver.Running
import com.telvifen.stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Robolectric is the app's host here. This is the host's part, shared by the start command and the
 * tests: it starts the backend replacement and points the app at it (`telvifen.api.url`), starts
 * the activities the app asks for, lets the app settle, and reads the screen.
 */
class AppHost(private val compose: ComposeTestRule) {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        // Frames come each 16 ms of the looper's clock, as from a display; otherwise a window that
        // skips its draws (the splash screen held by its keep-on-screen condition) would ask for
        // its next frame at once, forever.
        ShadowChoreographer.setPaused(true)
    }

    /** The activity on top, if any is alive. */
    val activity: Activity?
        get() = controllers.lastOrNull()?.get()?.takeUnless { it.isDestroyed }

    /** Starts the launcher activity of the manifest, as the home screen does. */
    fun launchApp() = start(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)

    /** Starts the activity an intent resolves to and settles. */
    fun start(intent: Intent) {
        open(intent)
        settle()
    }

    /**
     * Brings up the activity the intent resolves to: a single-top or single-task activity on top
     * gets the intent as a new one; otherwise the activity on top is closed and a new one shows.
     */
    private fun open(intent: Intent) {
        val info = application.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("No activity for $intent")
        val top = controllers.lastOrNull()?.takeUnless { it.get().isDestroyed }
        if (top != null && top.get().javaClass.name == info.name && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            top.newIntent(intent)
            return
        }
        top?.pause()?.stop()?.destroy()
        val type = Class.forName(info.name).asSubclass(Activity::class.java)
        controllers += Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Runs the main looper and Compose for [millis] of real time, starting every activity the app
     * starts meanwhile; an activity stays only while it is on top, and one that finishes closes.
     */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            compose.mainClock.advanceTimeBy(16)
            val next = shadowOf(application).nextStartedActivity
            if (next != null) {
                open(next)
                continue
            }
            controllers.lastOrNull()?.takeIf { it.get().isFinishing && !it.get().isDestroyed }?.pause()?.stop()?.destroy()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** The texts on screen, in layout order (editable fields show their content). */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach(::walk)
        }
        fun roots(view: android.view.View): List<RootForTest> = when {
            view is RootForTest -> listOf(view)
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        activity?.window?.decorView?.let(::roots)?.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out.filter { it.isNotBlank() }
    }

    /** Saves what the top activity shows as a PNG. */
    fun screenshot(file: File) {
        val view = activity?.window?.decorView ?: return
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun close() = controllers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    companion object {
        private var backend: Running? = null

        /** Starts the backend replacement (once per JVM) and points the app at it. */
        fun startBackend(): Running = backend ?: StubServer.start().also {
            allowPatchRequests()
            backend = it
            System.setProperty("telvifen.api.url", it.url)
        }

        /**
         * The JDK's HttpURLConnection, which the app's Android engine runs on here, refuses PATCH
         * (Android's accepts it); the host lets it through in place of TRACE, which the app never
         * sends.
         */
        private fun allowPatchRequests() {
            val field = HttpURLConnection::class.java.getDeclaredField("methods").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            val methods = field.get(null) as Array<String>
            if ("PATCH" !in methods) methods[methods.indexOf("TRACE")] = "PATCH"
        }
    }
}
