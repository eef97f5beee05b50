package com.telvifen.merchant.profile

import com.telvifen.host.AppHost
import com.telvifen.merchant.printedDuring
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A merchant renames herself in the personal details and picks a new picture, which is uploaded on
 * saving; More greets her by the new name (J68).
 */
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
        host.allow = true
        host.pick = File.createTempFile("portrait", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        host.tap("Profile picture") // asks to read the photos first
        host.tap("Profile picture")
        val sent = printedDuring { host.tap("Save") }
        assertTrue(sent, "POST /api/auth/updatePic -> 200" in sent)
        host.back()
        host.awaitText("Muna Adel")
    }

    @After
    fun close() = host.close()
}
