/*
 * Renders the not-found error screen under DSTheme on Robolectric. It checks that its headline,
 * description and retry label show and that tapping retry calls the callback. It then draws the
 * window to a bitmap, saves it as a PNG and looks for the placeholder's colour among the pixels.
 */
package com.telvifen.base.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.localization.InternalStringsProvider
import com.telvifen.merchant.localization.StringsResource
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErrorScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun notFoundScreenShowsItsTextsAndPlaceholderAndRetries() {
        var retried = false
        compose.setContent { DSTheme { ComposeErrorNotFoundScreen(onRetry = { retried = true }) } }
        // Texts come from the provider with the activity's context, so the expected strings match
        // whatever locale the screen renders in.
        val text = { key: StringsResource -> InternalStringsProvider.string(compose.activity, key) }

        compose.onNodeWithText(text(StringsResource.ErrorPageNotFound)).assertExists()
        compose.onNodeWithText(text(StringsResource.ErrorPageNotFoundDescription)).assertExists()
        // The click runs the retry callback synchronously, so the flag is already set when the
        // next line checks it.
        compose.onNodeWithText(text(StringsResource.Retry)).performClick()
        assertTrue(retried)

        // The placeholder image (a solid #C8E6C9 shape) shows on screen.
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The directory is created first because opening the output stream fails if the parent
        // folder is missing.
        File("target/screenshots").mkdirs()
        File("target/screenshots/error-not-found.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // 0xFFC8E6C9 is a Long literal, since it exceeds Int.MAX_VALUE. toInt keeps its low 32
        // bits, giving the negative ARGB int, with full alpha, that getPixels stores.
        assertTrue(pixels.any { it == 0xFFC8E6C9.toInt() })
    }
}
