package com.telvifen.merchant.catalog

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A text search (J26); a search that finds nothing offers to request the product, whose form
 * refuses empty fields and then sends the request (J39).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {

    private val host by lazy { AppHost() }

    @Test
    fun searchesThenRequestsAMissingProduct() {
        host.signInToHome()
        host.tap("Explore")
        host.tap("What are you looking for")
        host.awaitText("Popular search tags")
        host.settle(1000) // the search screen slides in over the feed
        host.type("What are you looking for", "blender")
        host.submit("blender")
        host.awaitText("Hand Blender")
        host.back()
        host.type("What are you looking for", "linen shirt")
        host.submit("linen shirt")
        host.awaitText("Sorry no results available")
        host.tap("Request new product")
        host.tap("Submit")
        host.awaitText("Please enter following data to request new product")
        host.tap("Category")
        host.tap("Fashion")
        host.type("Write something about your product..", "Linen shirts, sizes S to XL")
        host.tap("Submit")
        host.awaitText("Were request was submitted")
    }

    @After
    fun close() = host.close()
}
