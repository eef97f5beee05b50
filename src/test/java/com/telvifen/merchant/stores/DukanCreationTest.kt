package com.telvifen.merchant.stores

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A merchant without a Dukan shop creates one (J52): it can't be sent without a name, a name whose
 * address another merchant has shows the app's error, another name creates the shop, and the
 * stores screen shows it ready.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DukanCreationTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun createsAShop() {
        host.signInToHome(email = "early.seller@example.com", password = "Early#2024")
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("More link the store")
        host.tap("Stores create Dukan")
        host.tap("Create Dukan shipping consent")
        host.awaitDisabled("Create Dukan create store") // no name yet
        host.keys("Mona Shop") // mona-shop is the first merchant's
        host.tap("Create Dukan create store")
        host.awaitText("Create Dukan error message")
        host.tap("Stores create Dukan")
        host.keys("Karim Shop")
        host.tap("Create Dukan shipping consent")
        host.tap("Create Dukan create store")
        host.awaitText("Create Dukan success title")
        host.back()
        host.tap("More link the store")
        host.awaitText("https://karim-shop.dukan.shop")
        host.awaitText("Stores Dukan ready to be used")
    }

    @After
    fun close() = host.close()
}
