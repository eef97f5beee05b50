// Stand-in for the session-recording SDK's recording canvas
// (com.cyvazo.sdk.wireframe.canvas.compose.ComposeCanvas), missing from the sources beside
// SmartlookModifier: a Canvas over a bitmap that draws embedded Android views into itself and
// keeps track of which marked modifiers are open. Nothing leaves the machine.
package com.cyvazo.sdk.wireframe.canvas.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.draw.DrawModifier

class ComposeCanvas(bitmap: Bitmap) : Canvas(bitmap) {

    private val openModifiers = ArrayDeque<String>()

    /** An Android view held by a Compose node: it is drawn into this canvas. */
    fun addAndroidView(view: View, modifier: DrawModifier) {
        view.draw(this)
    }

    /** A marked modifier named [name] starts drawing. */
    fun startModifier(modifier: DrawModifier, name: String) {
        openModifiers.addLast(name)
    }

    /** The latest started modifier is done. */
    fun endModifier() {
        openModifiers.removeLastOrNull()
    }
}
