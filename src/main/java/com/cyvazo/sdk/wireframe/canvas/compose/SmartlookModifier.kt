/*
 * Marks Compose nodes so that a ComposeCanvas can record where each marked node starts and ends
 * while drawing. During draw, the modifier follows a chain of internal fields from the draw scope
 * to reach the real Canvas. Only a ComposeCanvas is notified; any other canvas just draws the
 * content. A node that wraps an embedded Android View passes that View to the canvas. Any other
 * node is bracketed by startModifier, drawContent and endModifier, in that order.
 */
package com.cyvazo.sdk.wireframe.canvas.compose

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import com.cyvazo.sdk.common.utils.extensions.get
import com.cyvazo.sdk.common.utils.extensions.toKClass
import com.cyvazo.sdk.wireframe.StringBuilderFactory

import kotlin.reflect.KClass

/**
 * Marker modifier used to detect the start and end of a view while it is drawn into a [ComposeCanvas].
 */
internal data class SmartlookModifier(val modifierId: String?, val isSensitive: Boolean?) : DrawModifier {

    companion object {
        /**
         * This is the exact runtime class of the onDraw lambda attached to an interop view holder,
         * and it is compared by equality to spot nodes that host a classic View.
         */
        internal val androidViewHolderClass: KClass<*> =
            "androidx.compose.ui.viewinterop.AndroidViewHolder${'$'}layoutNode${'$'}1${'$'}coreModifier${'$'}1".toKClass()
    }

    override fun ContentDrawScope.draw() {
        val canvas = try {
            // If any field along this chain is missing, the result is null, so the content is
            // drawn without being recorded.
            this.get<Any>("canvasDrawScope")?.get<Any>("drawParams")?.get<Any>("canvas")?.get<Canvas>("internalCanvas")
        } catch (e: NoSuchFieldException) {
            null
        }

        if (canvas is ComposeCanvas) {
            var androidView: View? = null
            try {
                val drawEntity: Any? = this.get("drawEntity")
                if (drawEntity != null) {
                    val androidViewHolder: Any? = drawEntity.get<Any>("next")?.get<Any>("modifier")?.get("onDraw")
                    if (androidViewHolder?.let { true == (it::class == androidViewHolderClass) } == true) {
                        // The holder is treated as a ViewGroup, and its first child is the hosted
                        // View. If it has no child, the View stays null and the node is bracketed
                        // like any other.
                        androidView = (androidViewHolder.get<Any>("this$0") as ViewGroup?)?.getChildAt(0)
                    }
                }
            } catch (e: NoSuchFieldException) {
                androidView = null
            }

            if (androidView != null) {
                // In this branch drawContent is not called here; the View itself is handed to the
                // canvas.
                canvas.addAndroidView(androidView, this@SmartlookModifier)
            } else {
                // The draw entity is looked up again so its name is still reported when the view lookup failed
                val modifierName = try {
                    this.get<Any>("drawEntity")?.toString()
                } catch (e: NoSuchFieldException) {
                    null
                }
                canvas.startModifier(this@SmartlookModifier, modifierName ?: "_unknown")
                // Content drawn between start and end is attributed to this modifier, so the order
                // of these three calls matters.
                drawContent()
                canvas.endModifier()
            }
        } else {
            drawContent()
        }
    }

    override fun toString() = StringBuilderFactory.create("SmartlookModifier(id=")
        .append(modifierId)
        .append(", isSensitive=")
        .append(isSensitive)
        .append(')')
        .toString()
}
