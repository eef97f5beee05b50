package com.telvifen.merchant.catalog

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** From the explore feed to a product's details, then into the cart, whose count the top bar shows (J23, J28, J29). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductTest {

    private val host by lazy { AppHost() }

    @Test
    fun addsAProductFromItsDetailsToTheCart() {
        host.signInToHome()
        host.tap("Explore")
        host.tap("Air Fryer 4 L")
        host.awaitText("EG-AF-010")
        host.awaitText("1650 EGP") // the flash sale's price in place of 1800
        host.scroll()
        host.tap("Add to cart")
        host.back()
        host.awaitText("1") // the top bar's cart badge; the feed shows no such text
    }

    @After
    fun close() = host.close()
}
