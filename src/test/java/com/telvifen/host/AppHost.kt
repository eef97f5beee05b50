package com.telvifen.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.CalendarView
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telvifen.stubserver.Running
import com.telvifen.stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.time.Duration
import java.util.GregorianCalendar
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Robolectric is the app's host here. This is the host's part, shared by the start command and the
 * tests: it starts the backend replacement and points the app at it (`telvifen.api.url`), starts
 * the activities the app asks for, lets the app settle, reads the screen and acts on it as a user
 * (through the accessibility actions of the top activity's Compose content).
 */
class AppHost(remoteConfig: String? = null) {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        // Frames come each 16 ms of the looper's clock, as from a display; otherwise a window that
        // skips its draws (the splash screen held by its keep-on-screen condition) would ask for
        // its next frame at once, forever.
        ShadowChoreographer.setPaused(true)
        remoteConfig?.let { System.setProperty("remoteConfig", it) } // what the remote-config stand-in fetches
        if (System.getProperty("hostLog") != null) org.robolectric.shadows.ShadowLog.stream = System.out
    }

    /** The file the user picks in the next picker the app opens (photos, documents); none cancels it. */
    var pick: File? = null

    /** Whether the user allows what the app asks permission for; otherwise the prompt is dismissed. */
    var allow = false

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
     * gets the intent as a new one, unless the intent clears the task; otherwise the activity on top
     * is closed and a new one shows.
     */
    private fun open(intent: Intent, requestCode: Int = -1) {
        val info = application.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != application.packageName) {
            // Another app's screen (a permission prompt, a browser, a share sheet, a sign-in): the
            // user leaves it at once, so one that was asked for a result answers RESULT_CANCELED.
            val shown = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent // a share sheet's content
            println("(outside the app: $intent${shown.getStringExtra(Intent.EXTRA_TEXT)?.let { " text: $it" }.orEmpty()})")
            val result = when (intent.action) {
                in pickers -> pick?.let { Intent().setData(Uri.fromFile(it)) }.also { pick = null }
                PERMISSIONS_PROMPT -> intent.getStringArrayExtra(PERMISSION_NAMES)?.takeIf { allow }?.let { names ->
                    shadowOf(application).grantPermissions(*names)
                    Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
                }
                else -> null
            }
            if (requestCode >= 0) activity?.let {
                shadowOf(it).receiveResult(intent, if (result != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
            }
            return
        }
        val top = controllers.lastOrNull()?.takeUnless { it.get().isDestroyed }
        val clearsTask = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        if (top != null && top.get().javaClass.name == info.name && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE && !clearsTask) {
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
            // A display's frame draws the window, and Compose measures and lays out what changed in
            // that draw; Robolectric's windows don't draw, so the host does that part of the frame.
            composeRoots().forEach { it.measureAndLayoutForTest() }
            val next = shadowOf(application).nextStartedActivity
            if (next != null) {
                // Robolectric logs each start twice: here, and with its request code in this list.
                open(next, activity?.let { shadowOf(it).nextStartedActivityForResult?.requestCode } ?: -1)
                continue
            }
            controllers.lastOrNull()?.takeIf { it.get().isFinishing && !it.get().isDestroyed }?.pause()?.stop()?.destroy()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun composeRoots(): List<RootForTest> {
        fun find(view: android.view.View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return windows().flatMap(::find)
    }

    /** Every window the app shows (the activity's, a dialog's, a popup's), the topmost first. */
    private fun windows(): List<android.view.View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        if (activity == null) return emptyList()
        return windows.filterIsInstance<android.view.View>().filter { it.isAttachedToWindow }.reversed()
    }

    private fun roots(): List<SemanticsNode> = composeRoots().map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Whether a user can reach the node: not a page scrolled sideways out of view. */
    private fun SemanticsNode.onScreen(): Boolean {
        val left = positionInWindow.x
        val window = activity?.window?.decorView ?: return false
        return size.width > 0 && left + size.width > 0 && left < window.width
    }

    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text } ||
            config.getOrNull(SemanticsProperties.TestTag) == text

    /** The texts on screen, in layout order (editable fields show their content). */
    fun texts(): List<String> = roots().flatMap { it.all() }.flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }.filter { it.isNotBlank() }

    /** Waits, as a user would, up to [seconds] for the screen to show what [find] looks for. */
    fun <T : Any> await(failure: String, seconds: Int = 10, find: (List<SemanticsNode>) -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            find(roots().flatMap { it.all() })?.let { return it }
            if (System.currentTimeMillis() > end) error("$failure; ${activity?.javaClass?.simpleName} shows ${texts()}")
            settle(100)
        }
    }

    /** Whether [text] shows now, on a node a user can reach. */
    fun shows(text: String): Boolean = roots().flatMap { it.all() }.any { it.shows(text) && it.onScreen() }

    /** Waits up to [seconds] for [text] to show. */
    fun awaitText(text: String, seconds: Int = 10) = await("Nothing on screen shows \"$text\"", seconds) { nodes -> nodes.firstOrNull { it.shows(text) && it.onScreen() } }

    /** Taps what shows [text] (a text, a description or a test tag): the nearest clickable element holding it. */
    fun tap(text: String) {
        // A disabled button or other control takes the tap and does nothing, as on a device.
        fun SemanticsNode.click(): (() -> Boolean)? = config.getOrNull(SemanticsActions.OnClick)?.action
            ?.let { action -> if (SemanticsProperties.Disabled in config && SemanticsProperties.Role in config) ({ false }) else action } ?: parent?.click()
        val click = await("Nothing on screen that can be tapped shows \"$text\"") { nodes -> nodes.firstNotNullOfOrNull { if (it.shows(text) && it.onScreen()) it.click() else null } }
        click()
        settle()
    }

    /** Delivers a push message (its data; `notification.title` and `notification.body` as a notification's) to the app's messaging service, as FCM does. */
    fun push(data: Map<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.packageName)
        val name = application.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        val service = Robolectric.setupService(Class.forName(name).asSubclass(FirebaseMessagingService::class.java))
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach(::putString) }))
        settle()
    }

    /** Waits up to [seconds] for the element that shows [text] to be disabled. */
    fun awaitDisabled(text: String, seconds: Int = 10) = await("\"$text\" stays enabled", seconds) { nodes ->
        nodes.firstOrNull { SemanticsProperties.Disabled in it.config && it.all().any { node -> node.shows(text) } }
    }

    /**
     * Taps the [n]th element (from 1, in reading order) that can be tapped but shows no text,
     * description (or an empty one) or tag and is no field: an icon the app leaves unlabelled, such
     * as the top bar's.
     */
    fun tapIcon(n: Int) {
        icon(n).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The [n]th unlabelled element that can be tapped, as [tapIcon] counts them. */
    fun icon(n: Int): SemanticsNode =
        await("No unlabelled icon number $n") { nodes ->
            nodes.filter { node ->
                SemanticsActions.OnClick in node.config && SemanticsActions.SetText !in node.config && node.onScreen() && !node.boundsInWindow.isEmpty && node.all().none {
                    SemanticsProperties.Text in it.config || it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any(String::isNotBlank) ||
                        SemanticsProperties.TestTag in it.config
                }
            }.sortedWith(compareBy({ it.boundsInWindow.center.y.toInt() / 50 }, { it.boundsInWindow.left })).getOrNull(n - 1)
        }

    /** Types [value] into the field that shows [field] (its label, placeholder or content). */
    fun type(field: String, value: String) {
        val target = await("No field shows \"$field\"") { nodes ->
            nodes.firstOrNull { node -> SemanticsActions.SetText in node.config && node.onScreen() && node.all().any { it.shows(field) } }
        }
        target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** Presses the keyboard's action key (search, done, go) in the field that shows [field]. */
    fun submit(field: String) {
        val target = await("No field shows \"$field\"") { nodes ->
            nodes.firstOrNull { node -> SemanticsActions.OnImeAction in node.config && node.onScreen() && node.all().any { it.shows(field) } }
        }
        target.config[SemanticsActions.OnImeAction].action!!.invoke()
        settle()
    }

    /**
     * Types [text] key by key, as a keyboard does, into the field that has the focus, or else the
     * one typed into last, or else the first empty one in view, or below it (a code's digit boxes
     * have no label).
     */
    fun keys(text: String) {
        var last: Int? = null
        for (key in text) {
            val field = await("No field to type into") { nodes ->
                val fields = nodes.filter { SemanticsActions.SetText in it.config && it.onScreen() }
                val empty = fields.filter { it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() }
                fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
                    ?: fields.firstOrNull { it.id == last }
                    ?: empty.firstOrNull { !it.boundsInWindow.isEmpty } ?: empty.firstOrNull() // one in view (not a closed sheet's), else one below
            }
            last = field.id
            val before = field.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(before + key))
            settle(50)
        }
        settle()
    }

    /** Picks [date] (yyyy-mm-dd) in the calendar on screen, as tapping that day does. */
    fun pickDate(date: String) {
        val (year, month, day) = date.split('-').map { it.toInt() }
        fun find(view: android.view.View): CalendarView? = view as? CalendarView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val calendar = await("No calendar on screen") { windows().firstNotNullOfOrNull(::find) }
        calendar.date = GregorianCalendar(year, month - 1, day).timeInMillis
        // The day's cell tells the calendar's listener, which the app set, of the choice.
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        val listener = delegate.javaClass.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }.get(delegate)
        (listener as CalendarView.OnDateChangeListener).onSelectedDayChange(calendar, year, month - 1, day)
        settle()
    }

    /** Swipes the screen up by half its height, as a user does to reach what lies below. */
    fun scroll() {
        val view = activity?.window?.decorView ?: return
        val x = view.width / 2f
        val from = view.height * 0.75f
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            settle(0)
        }
        touch(MotionEvent.ACTION_DOWN, from)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, from - view.height * 0.05f * step)
        settle(200)
        touch(MotionEvent.ACTION_UP, from - view.height * 0.5f)
    }

    /** Presses the back button. */
    fun back() {
        when (val top = activity) {
            is ComponentActivity -> top.onBackPressedDispatcher.onBackPressed()
            else -> top?.onBackPressed()
        }
        settle()
    }

    /** Opens a link, as a browser or another app would. */
    fun link(uri: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(application.packageName))

    /** Saves what the top activity shows as a PNG. */
    fun screenshot(file: File) {
        val bitmap = drawing() ?: return
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The web views in the top activity's window, in layout order. */
    fun webViews(): List<WebView> {
        fun find(view: android.view.View): List<WebView> = (view as? WebView)?.let(::listOf)
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it)) } }.orEmpty()
        return activity?.window?.decorView?.let(::find).orEmpty()
    }

    /** What the top activity's window shows, drawn. */
    fun drawing(): Bitmap? {
        val view = activity?.window?.decorView ?: return null
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** The colours the top window shows within [bounds], row by row. */
    fun pixels(bounds: Rect): List<Int> {
        val drawing = drawing()!!
        return (bounds.top.toInt() until bounds.bottom.toInt()).flatMap { y -> (bounds.left.toInt() until bounds.right.toInt()).map { x -> drawing.getPixel(x, y) } }
    }

    fun close() {
        controllers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        ShadowChoreographer.setPaused(false) // a static: the next test class may use Compose's test rule
        System.clearProperty("remoteConfig")
    }

    companion object {
        private var backend: Running? = null
        private val pickers = setOf(MediaStore.ACTION_PICK_IMAGES, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT)
        private const val PERMISSIONS_PROMPT = "android.content.pm.action.REQUEST_PERMISSIONS" // PackageManager's, hidden
        private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        private const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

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
