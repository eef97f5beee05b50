package com.telvifen.merchant.stores

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The merchant's Zid store unlinked; linking it in the app points to a desktop, and the code that
 * Zid's sign-in hands back through the integration link links it again (J51).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoresTest {

    private val host by lazy { AppHost() }

    @Test
    fun unlinksAndLinksAStore() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Stores Zid store")
        host.tap("Stores unlink")
        host.tap("Stores link")
        host.awaitText("Please use desktop to link Zid") // Zid is linked from its own site on a desktop
        host.link("telvifen://integration/zid?code=OAUTH-CODE-1")
        host.awaitText("Stores link done success title")
        host.tap("Stores link done")
        host.awaitText("Stores unlink")
    }

    @After
    fun close() = host.close()
}
