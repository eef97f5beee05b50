package com.telvifen.merchant.orders

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * With quantity discounts on in the market, the cart tells of one, lowers the cost of two pieces by it, and deletes the product;
 * a product with a second-product discount is at its catalog price alone and at the discount's price beside another (J40).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun pricesAQuantityDiscountThenDeletes() {
        host.signInToHome()
        host.tap("Explore")
        host.tap("Explore all products")
        host.await("The featured serum does not show") { if (host.shows("Vitamin C Serum")) true else null.also { host.scroll() } }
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
        host.tap("Explore products") // the empty cart's
        host.tap("Explore all products")
        host.tap("Silk Scarf") // in the row of products with a second-product discount
        host.scroll()
        host.tap("Add to cart")
        host.back()
        host.tap("1")
        host.awaitText("Discounts cart extra discount not ready") // alone, at its catalog price
        host.await("The scarf alone is not at its catalog price") { host.texts().dropWhile { it != "Product price" }.getOrNull(1)?.takeIf { it == "400 EGP" } }
        host.back()
        host.tap("Air Fryer 4 L")
        host.scroll()
        host.tap("Add to cart")
        host.back()
        host.tap("2")
        host.awaitText("200 EGP off the second piece") // beside another product, at the discount's price
        host.awaitText("1850 EGP") // 200 and the air fryer's 1650
        host.tap("+") // the scarf's, listed first
        host.awaitText("2050 EGP")
        host.awaitText("200 EGP off the second piece") // per piece, whatever the quantity
    }

    @After
    fun close() {
        host.close()
    }
}
