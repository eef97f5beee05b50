package com.telvifen.merchant.catalog

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The landing shell's home tab with the merchant's own figures from the backend (J5, J22). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {

    private val host by lazy { AppHost() }

    @Test
    fun showsTheMerchantsHome() {
        host.signInToHome()
        host.awaitText("Welcome, Mona")
        host.awaitText("350 EGP") // the profit of the merchant's delivered-and-confirmed orders
        host.awaitText("Summer bonus")
        listOf("Home", "Explore", "Orders", "More").forEach { host.awaitText(it) }
    }

    @After
    fun close() = host.close()
}
