package com.telvifen.merchant.engagement

import com.telvifen.host.AppHost
import com.telvifen.merchant.openEmailSignIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * On a first sign-in the onboarding questionnaire can't go on without an answer, is answered and
 * sent (J65); with the answers kept by the backend, home walks through the guide once (J64).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun answersTheQuestionnaireThenFollowsTheGuideOnce() {
        host.openEmailSignIn()
        host.type("Signup email field hint", "merchant@example.com")
        host.type("Password", "Merchant#2024")
        host.tap("Login continue")
        host.awaitText("Save", seconds = 20)
        host.scroll()
        host.scroll()
        host.tap("Save")
        host.tap("Questionnaire start")
        host.awaitDisabled("Questionnaire next")
        host.tap("Facebook")
        host.tap("Questionnaire next")
        host.tap("10 to 50")
        host.tap("Questionnaire next")
        host.tap("Questionnaire send")
        host.awaitText("Onboarding guide step 1 headline")
        repeat(5) { host.tap("next") }
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Home")
        host.settle(2000)
        assertFalse("Onboarding guide step 1 headline" in host.texts())
    }

    @After
    fun close() = host.close()
}
