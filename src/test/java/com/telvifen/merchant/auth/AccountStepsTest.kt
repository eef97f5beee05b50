package com.telvifen.merchant.auth

import com.telvifen.host.AppHost
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.openEmailSignIn
import com.telvifen.merchant.passFirstSignIn
import com.telvifen.merchant.printedDuring
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A merchant whose phone number and profile are not verified yet signs in: the sign-up's second and
 * third steps follow, verifying the phone number by the texted code (J15) and completing the
 * profile (J16).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountStepsTest {

    private val host by lazy { AppHost() }

    @Test
    fun verifiesThePhoneAndCompletesTheProfile() {
        host.openEmailSignIn()
        host.type("Signup email field hint", "new.seller@example.com")
        host.type("Password", "Seller#2024")
        val texts = printedDuring {
            host.tap("Login continue")
            host.awaitText("Phone number confirmation title")
        }
        val code = Regex("one-time code for \\+20 1005556677: (\\d+)").find(texts)!!.groupValues[1]
        host.keys(code)
        host.tap("Phone number confirmation send")
        host.type("Profile edit full name label", "Nour Samir")
        host.tap("Profile edit nationality label")
        host.tap("Egypt")
        host.tap("Fashion")
        host.tap("Profile edit male gender option label")
        host.tap("Profile edit age below 18 option label")
        host.tap("Sign up")
        host.await("Home did not open") { host.activity as? MainActivity }
        host.passFirstSignIn()
        host.awaitText("Welcome, Nour") // the completed profile, not the one fetched before it
    }

    @After
    fun close() = host.close()
}
