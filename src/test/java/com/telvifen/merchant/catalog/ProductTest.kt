package com.telvifen.merchant.catalog

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * From the explore feed to a product's details, then into the cart, whose count the top bar shows
 * (J23, J28, J29); a category's row on the all-products tab lists that category's products and its
 * "Show all" opens them, sorted by price too (J27).
 */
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
        host.awaitText("Kitchen Appliances") // the product's category path, found by its category's id
        host.tap("Add to cart")
        host.back()
        host.awaitText("1") // the top bar's cart badge; the feed shows no such text
        host.tap("Explore all products")
        host.await("The Home & Kitchen row does not start with its air fryer", seconds = 20) { // down to the category rows, as they load
            val texts = host.texts()
            if ("Home & Kitchen" !in texts || "Newly introduced products" in texts) null.also { host.scroll() }
            else texts.dropWhile { it != "Home & Kitchen" }.getOrNull(2)?.takeIf { it == "Air Fryer 4 L" }
        }
        host.tap("Show all") // the row's, the first left on screen
        host.await("The row's listing does not show the kitchen products alone") { host.texts().takeIf { "All products" in it && "Hand Blender" in it && "Vitamin C Serum" !in it } }
        host.tap("Product price") // the sorting sheet's
        host.await("Sorted by price, the listing does not keep the kitchen products alone") {
            host.texts().takeIf { "Hand Blender" in it && it.indexOf("Hand Blender") < it.indexOf("Air Fryer 4 L") && "Vitamin C Serum" !in it }
        }
    }

    @After
    fun close() = host.close()
}
