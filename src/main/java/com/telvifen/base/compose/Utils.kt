/*
 * Copies text to the system clipboard and confirms the copy with a short toast. Callers either
 * call copy directly or apply the clipboard modifier, which makes any composable copy its text on
 * each click.
 */
package com.telvifen.base.compose

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.debugInspectorInfo
import com.telvifen.merchant.localization.R

/**
 * composed lets the modifier read LocalContext at composition time, which copy needs in order to
 * reach the clipboard service and show the toast.
 */
@SuppressLint("UnnecessaryComposedModifier")
@JvmOverloads
fun Modifier.clipboard(label: String? = null, text: CharSequence) =
    composed(
        inspectorInfo = debugInspectorInfo {
            name = "clipboard"
            properties["label"] = "Test label"
            properties["text"] = "Test clipboard text"
        },
        factory = {
            val context = LocalContext.current
            this.clickable { copy(context, label, text.toString()) }
        }
    )

fun copy(context: Context, label: String? = null, text: String) {
    val clipboard: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // With no label, the copied text doubles as the clip label, so copy(context, text = "ABC")
    // stores a clip labelled "ABC".
    val clip = ClipData.newPlainText(label ?: text, text)
    clipboard.setPrimaryClip(clip)
    // The toast message comes from the localization module's copied string resource.
    Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
}
