package com.telvifen.merchant.auth

import com.telvifen.host.AppHost
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.feature.auth.AuthActivity
import com.telvifen.merchant.feature.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A first run from the launcher: splash, language, onboarding, then signing in (J2-J4, J17, J5). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstRunTest {

    private val host by lazy { AppHost() }

    private fun reachSignIn() {
        host.launchApp()
        host.tap("English")
        assertTrue(host.activity is OnboardingActivity)
        host.tap("Skip")
        assertTrue(host.activity is AuthActivity)
        host.tap("Auth tab login")
        host.settle(3000) // as a user reads the form: the saved sign-in lookup empties it first
        host.type("Signup phone field hint", "1001234567")
    }

    @Test
    fun signsInByPhoneAndLandsOnHome() {
        reachSignIn()
        host.type("Password", "Merchant#2024")
        host.tap("Login continue")
        host.await("Home did not open") { host.activity as? MainActivity }
    }

    @After
    fun close() = host.close()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppHost.startBackend()
        }
    }
}
