package com.telvifen.merchant.catalog

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * A product favourited from its details joins the catalog (J30), where a catalog price is changed
 * and its profit follows, and a price below the cost is refused with the app's error (J31); the locked tab lists the products locked for the merchant (J32).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CatalogTest {

    private val host by lazy { AppHost() }

    @Test
    fun favouritesAProductChangesACatalogPriceAndListsLockedOnes() {
        host.signInToHome()
        host.tap("Explore")
        host.tap("Air Fryer 4 L")
        host.awaitText("EG-AF-010")
        host.scroll()
        host.tap("CatalogButton")
        host.back()
        host.tapIcon(1) // the top bar's catalog
        host.awaitText("Air Fryer 4 L")
        host.tap("Product card change price") // the serum's, first in the catalog at 320 with 110 profit
        host.type("Product price", "350")
        host.tap("Confirm")
        host.awaitText("140 EGP")
        host.tap("Product card change price")
        host.type("Product price", "150")
        host.tap("Confirm")
        host.await("No error shown for a price below the cost") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "There was an error try later" } }
        host.tap("Locked on you")
        host.await("The locked tab lists more than the serum") { if ("Air Fryer 4 L" in host.texts()) null else true }
        host.awaitText("300 EGP") // the serum's price, not its catalog price
    }

    @After
    fun close() = host.close()
}
