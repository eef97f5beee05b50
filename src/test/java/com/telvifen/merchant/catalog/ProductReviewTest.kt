package com.telvifen.merchant.catalog

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** With the product review turned on in the remote config, a product is reviewed from its details (J38). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductReviewTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun reviewsAProduct() {
        host.signInToHome()
        host.tap("Explore")
        host.tap("Air Fryer 4 L")
        host.scroll()
        host.tap("Product details review")
        host.tap("2 - Pricing problem")
        host.tap("Product review submit")
        host.awaitText("EG-AF-010") // sent: back on the product's details
    }

    @After
    fun close() {
        host.close()
    }
}
