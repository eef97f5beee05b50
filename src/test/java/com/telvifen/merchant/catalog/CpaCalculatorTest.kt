package com.telvifen.merchant.catalog

import com.telvifen.host.AppHost
import com.telvifen.merchant.printedDuring
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** In Saudi Arabia a product's details compute the CPA at a chosen price (J37) and play the calculator's tutorial (J35). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CpaCalculatorTest {

    private val host by lazy { AppHost() }

    @Test
    fun calculatesTheCpaAtAChosenPrice() {
        host.signInToHome(country = "Kingdom of Saudi Arabia")
        host.tap("Explore")
        host.tap("Desk Lamp")
        host.type("150", "180")
        host.tap("Product details calculate CPA")
        // 33 % of (180 - 105) is 24.75 SAR a confirmed order; 40 % of it, 9.90 SAR, is 2.64 USD
        host.awaitText("2.64 USD")
        val played = printedDuring { host.tap("Product details watch CPA tutorial") }
        assertTrue(played, "act=android.intent.action.VIEW dat=https://www.youtube.com/" in played)
    }

    @After
    fun close() = host.close()
}
