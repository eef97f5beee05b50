package com.telvifen.merchant.profile

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The privacy policy and the about page from More (J70, J71); the contact-us form and an info page
 * from their links (J72, J73).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InfoPagesTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun opensTheInformationPages() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.settle(1000) // the sheet closes; until it has, its back handler would take the back below and fail
        host.tap("Privacy policy")
        host.awaitText("Privacy policy content")
        host.back()
        host.tap("About")
        assertEquals("https://merchant.example/info", loadedPage())
        host.back()
        host.link("https://merchant.example/contactUs")
        host.awaitText("Send your inquiry")
        assertEquals("https://docs.google.com/forms/d/e/example-inquiry-form/viewform", loadedPage())
        host.link("https://merchant.example/info")
        assertEquals("https://merchant.example/info", loadedPage())
    }

    private fun loadedPage(): String? {
        host.settle(1000)
        return shadowOf(host.webViews().last()).lastLoadedUrl
    }

    @After
    fun close() = host.close()
}
