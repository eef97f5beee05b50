package com.telvifen.merchant.profile

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A merchant renames herself in the personal details, and More greets her by the new name (J68). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun editsTheName() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Personal details")
        host.type("Mona", "Muna")
        host.tap("Save")
        host.back()
        host.awaitText("Muna Adel")
    }

    @After
    fun close() = host.close()
}
