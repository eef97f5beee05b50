package com.telvifen.merchant.stores

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Dukan shop's contact phone changed in its settings (J56) and a TikTok pixel added (J57), both kept on reopening. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DukanSettingsTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun changesTheContactPhoneAndAddsAPixel() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Stores Zid store")
        host.tap("Stores button edit products")
        host.tap("Stores Dukan settings")
        host.type("+201001234567", "+201009998887")
        host.tap("Stores Dukan edit store apply")
        host.awaitText("Update Dukan success message")
        host.back()
        host.tap("Stores Dukan settings")
        host.awaitText("+201009998887")
        host.back()
        host.tap("Stores Dukan integrations")
        host.keys("C9PIXEL123") // the pixel id field
        host.tap("Stores Dukan edit products add")
        host.settle(1000)
        host.back()
        host.tap("Stores Dukan integrations")
        host.awaitText("C9PIXEL123")
    }

    @After
    fun close() = host.close()
}
