package com.telvifen.merchant.orders

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** With quantity discounts on in the market, the cart tells of one, lowers the cost of two pieces by it, and deletes the product (J40). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun pricesAQuantityDiscountThenDeletes() {
        host.signInToHome()
        host.tap("Explore")
        host.tap("Explore all products")
        host.tap("Vitamin C Serum")
        host.scroll()
        host.tap("Add to cart")
        host.back()
        host.tap("1") // the top bar's cart count
        host.tap("Cart quantity discount popup")
        host.tap("+")
        host.awaitText("220 EGP") // from two pieces on, each costs the discount's 270 less its 80 profit
        host.awaitText("Quantity discount applied: 30 EGP")
        host.settle(1500) // lets the cart settle after the change
        host.tapIcon(2) // the item's delete, after the top bar's back arrow
        host.awaitText("Explore products")
    }

    @After
    fun close() {
        host.close()
    }
}
