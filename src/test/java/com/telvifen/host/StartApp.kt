package com.telvifen.host

import java.io.File
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The app's start (see README): boots TelvifenApp from the manifest and its launcher activity
 * under Robolectric, against the backend replacement, then takes the user's steps. After each step
 * it prints the texts on screen (and a toast shown since the last step) and saves a screenshot
 * under target/start/.
 *
 * Steps come from -Dsteps (separated by ";" or new lines) or -DstepsFile:
 *   tap "text"                 taps the element showing that text (or with that description)
 *   type "field" "text"        types into the field showing that label or placeholder
 *   keys "text"                types key by key into the focused (or first empty) field, e.g. a code
 *   submit "field"             presses the keyboard's action key (search, done) in that field
 *   scroll                     swipes the screen's lists up by half a screen
 *   back                       presses back
 *   link "uri"                 opens a link, as a browser or another app would
 *   pick "path"                picks that file in the next picker the app opens
 *   allow                      allows what the app asks permission for from then on
 *   wait MILLIS                lets the app run
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val host by lazy { AppHost() }
    private var step = 0
    private var toasts = 0

    @Test
    fun start() {
        host.launchApp()
        show("start")
        for (line in steps()) {
            val words = Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()
            when (words.first()) {
                "tap" -> host.tap(words[1])
                "type" -> host.type(words[1], words[2])
                "keys" -> host.keys(words[1])
                "icon" -> host.tapIcon(words[1].toInt())
                "date" -> host.pickDate(words[1])
                "submit" -> host.submit(words[1])
                "scroll" -> host.scroll()
                "back" -> host.back()
                "link" -> host.link(words[1])
                "pick" -> host.pick = File(words[1])
                "allow" -> host.allow = true
                "wait" -> host.settle(words[1].toLong())
                else -> error("Unknown step: $line")
            }
            host.settle(1500)
            show(line)
        }
    }

    @After
    fun close() = host.close()

    private fun steps(): List<String> =
        (System.getProperty("stepsFile")?.let { File(it).readText() } ?: System.getProperty("steps").orEmpty())
            .split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }

    private fun show(label: String) {
        val file = File("target/start/step-${step++}.png")
        host.screenshot(file)
        println("== $label  [${host.activity?.javaClass?.simpleName}]  (screenshot: $file)")
        host.texts().forEach { println("   $it") }
        if (ShadowToast.shownToastCount() > toasts) println("   (toast) ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppHost.startBackend()
        }
    }
}
