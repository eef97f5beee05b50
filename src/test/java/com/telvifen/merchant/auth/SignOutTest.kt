package com.telvifen.merchant.auth

import com.telvifen.host.AppHost
import com.telvifen.merchant.feature.auth.AuthActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A first sign-in through its country sheet, questionnaire and guide, then signing out from More (J21). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignOutTest {

    private val host by lazy { AppHost() }

    @Test
    fun signsOutFromMore() {
        AppHost.startBackend()
        host.launchApp()
        host.tap("English")
        host.tap("Skip")
        host.tap("Auth tab login")
        host.settle(3000)
        host.tap("Login with email")
        host.type("Signup email field hint", "merchant@example.com")
        host.type("Password", "Merchant#2024")
        host.tap("Login continue")
        host.awaitText("Save", seconds = 20)
        host.scroll()
        host.scroll()
        host.tap("Save")
        host.tap("Questionnaire start")
        host.tap("Facebook")
        host.tap("Questionnaire next")
        host.tap("10 to 50")
        host.tap("Questionnaire next")
        host.tap("Questionnaire send")
        repeat(5) { host.tap("next") }
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Sign out")
        host.await("Signing out did not open sign-in") { host.activity as? AuthActivity }
    }

    @After
    fun close() = host.close()
}
