/*
 * Signs in, pushes two kinds of message and checks each through the host: the device-token request
 * in the printed output, the in-app dialog and system notification for a plain push, and a badge
 * on the bell for a notification-centre push. The badge is judged only by comparing the bell's
 * pixels with an unbadged capture. The inbox is opened once permission is granted, a topic is
 * cleared, and reopening shows it gone. The lazy host is shared by the test and bell(), and is
 * closed after each test.
 */
package com.telvifen.merchant.engagement

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telvifen.host.AppHost
import com.telvifen.merchant.printedDuring
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The push token registered on signing in (J8); a push message shown in the app and as a system
 * notification (J7); the notification centre's inbox read and a topic cleared (J58).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun showsPushMessagesAndTheInbox() {
        // The whole printed text is the assertion message, so a failure shows what was logged.
        val printed = printedDuring { host.signInToHome() }
        assertTrue(printed, "PATCH /api/user/updateProfileDeviceTokens -> 200" in printed)
        host.push(mapOf("notification.title" to "Order shipped", "notification.body" to "Order 1 is on its way"))
        val dialog = ShadowDialog.getLatestDialog() // the app's own AlertDialog, over the home screen
        assertEquals("Order 1 is on its way", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Order shipped", shadowOf(manager).allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
        // button1 is the dialog's positive button; dismissing it before the first bell() keeps the
        // dialog out of the reference pixels.
        dialog.findViewById<Button>(android.R.id.button1)!!.performClick() // "Ok"
        // This capture is the reference: a different capture means a badge, an equal one means
        // none.
        val unbadged = bell()
        host.push(mapOf("CIO-Delivery-ID" to "d-1", "CIO-Delivery-Token" to "t-1", "notification-center" to "true"))
        assertNotEquals("the bell shows no badge", unbadged, bell())
        // With allow set, the permission prompt from the first tap is granted, so the second tap
        // opens the centre.
        host.allow = true
        host.tap("Notification center title") // asks to post notifications first
        host.tap("Notification center title")
        host.awaitText("Air Fryer 4 L") // the suggested product
        val view = host.icon(3).boundsInWindow // the view-product button, after the back arrow and the favourite
        // The square is centred on the button with half-side height/4; a 48 px tall button gives
        // 24×24 px, and more than one colour means something is drawn.
        assertTrue("the view-product button is blank", host.pixels(Rect(view.center, view.height / 4)).distinct().size > 1)
        host.tap("Notification center topic merchant product updates label")
        host.awaitText("Air Fryer 4 L is now on sale.")
        host.tap("Notification center clear all topic")
        host.back()
        assertEquals("the bell still shows a badge", unbadged, bell())
        host.tap("Notification center title")
        host.awaitText("Air Fryer 4 L")
        assertFalse("Notification center topic merchant product updates label" in host.texts())
    }

    /** The pixels of the top bar's bell, badge included. */
    private fun bell(): List<Int> {
        // Waits so the bell has redrawn after the last push or navigation.
        host.settle(500)
        // Uses contains, not equality, so a description with extra text still matches.
        val bounds = host.await("No bell") { nodes ->
            nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Notification center title") == true }
        }.boundsInWindow
        return host.pixels(bounds)
    }

    @After
    fun close() = host.close()
}
