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
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telvifen.stubserver.Running
import com.telvifen.stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric is the app's host here. This is the host's part, shared by the start command and the
 * tests: it starts the backend replacement and points the app at it (`telvifen.api.url`), starts
 * the activities the app asks for, lets the app settle, and reads the screen.
 */
class AppHost(private val compose: ComposeTestRule) {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val scenarios = mutableListOf<ActivityScenario<Activity>>()

    /** The activity on top, if any is alive. */
    val activity: Activity?
        get() {
            var top: Activity? = null
            scenarios.lastOrNull()?.let { scenario ->
                if (scenario.state != Lifecycle.State.DESTROYED) scenario.onActivity { top = it }
            }
            return top
        }

    /** Starts the launcher activity of the manifest, as the home screen does. */
    fun launchApp() = start(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)

    /** Starts the activity an intent resolves to and settles. */
    fun start(intent: Intent) {
        scenarios += ActivityScenario.launch(intent)
        settle()
    }

    /**
     * Runs the main looper and Compose for [millis] of real time, starting every activity the app
     * starts meanwhile; an activity stays only while it is on top.
     */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            val next = shadowOf(application).nextStartedActivity
            if (next != null) {
                scenarios.filter { it.state != Lifecycle.State.DESTROYED }.forEach { it.moveToState(Lifecycle.State.DESTROYED) }
                scenarios += ActivityScenario.launch(next)
                continue
            }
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
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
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

    fun close() = scenarios.forEach { it.close() }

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
