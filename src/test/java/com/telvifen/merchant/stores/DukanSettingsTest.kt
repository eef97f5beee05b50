/*
 * Drives a signed-in merchant through the Dukan settings screen and checks the results both by
 * on-screen text and by the rendered pixels. The single test edits the contact phone and switches
 * checkout from default to express, then applies the change. It reopens the screen to see that
 * both changes were kept, deactivates and reactivates the shop, and saves a pixel id through
 * integrations. checkoutRadios reads radio state from the host's drawing rather than from
 * semantics, so it needs the screen to be drawn before it is called. The host is created on first
 * use and closed after the test.
 */
package com.telvifen.merchant.stores

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The Dukan shop's contact phone and checkout type changed in its settings, kept on reopening, and
 * the shop deactivated and reactivated (J56); a TikTok pixel added and kept (J57).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DukanSettingsTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun changesTheContactPhoneAndAddsAPixel() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Stores Zid store")
        host.tap("Stores button edit products")
        host.tap("Stores Dukan settings")
        host.type("+201001234567", "+201009998887")
        host.awaitText("Stores Dukan express checkout")
        // Before the change only the default option shows a dot. The list order follows
        // checkoutRadios' labels: default first, then express.
        assertEquals(listOf(true, false), checkoutRadios())
        host.tap("Stores Dukan express checkout")
        host.tap("Stores Dukan edit store apply")
        host.awaitText("Update Dukan success message")
        host.back()
        host.tap("Stores Dukan settings")
        host.awaitText("+201009998887")
        // The pause gives the reopened screen time to draw its radios before the pixels are read;
        // the awaited phone text only shows that the fields are loaded.
        host.settle(1000)
        assertEquals("the express checkout is not the one chosen", listOf(false, true), checkoutRadios())
        host.tap("Stores Dukan deactivate")
        host.tap("Stores Dukan confirm store action button positive")
        host.tap("Stores Dukan reactivate") // shown once the shop is inactive
        // The deactivate button showing again confirms that the reactivation took effect.
        host.awaitText("Stores Dukan deactivate")
        host.back()
        host.tap("Stores Dukan integrations")
        host.keys("C9PIXEL123") // the pixel id field
        host.tap("Stores Dukan edit products add")
        host.settle(1000)
        host.back()
        host.tap("Stores Dukan integrations")
        host.awaitText("C9PIXEL123")
    }

    /** Whether the default and the express checkout's radio buttons (on the options' top left) show their dot. */
    private fun checkoutRadios(): List<Boolean> {
        // The drawing is taken once and reused for both options, so both are judged on the same
        // frame.
        val drawing = host.drawing()!!
        // The radio's centre is placed 12 dp right of and below the option's top-left corner,
        // converted to pixels; at density 2.0 that is 24 px.
        val radioCentre = 12 * host.activity!!.resources.displayMetrics.density
        // Each label's text node is walked up through its parents to the first node with a click
        // action, and that node's window bounds give the option's corner. This throws if no
        // ancestor is clickable.
        return listOf("Stores Dukan default checkout", "Stores Dukan express checkout").map { label ->
            val option = host.await("No option shows \"$label\"") { nodes ->
                nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            }.let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }.boundsInWindow
            // A dot counts as shown when the centre pixel differs from the corner pixel, which
            // stands as the background. For an option at (0, 100) at density 2.0, the pixel at
            // (24, 124) is compared with the pixel at (0, 100).
            drawing.getPixel((option.left + radioCentre).toInt(), (option.top + radioCentre).toInt()) != drawing.getPixel(option.left.toInt(), option.top.toInt())
        }
    }

    @After
    fun close() = host.close()
}
