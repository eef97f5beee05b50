package com.telvifen.merchant.engagement

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A Saudi merchant without an incentive program opens the challenges from More, sees the ended
 * challenge not achieved and gives feedback, which the backend keeps (J60).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChallengeFeedbackTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun givesFeedbackOnAnEndedChallenge() {
        host.signInToHome(country = "Kingdom of Saudi Arabia", email = "early.seller@example.com", password = "Early#2024")
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("More my challenges label")
        host.awaitText("Dynamic incentive unfortunately did not achieve")
        host.tap("Dynamic incentive leave feedback")
        host.tap("Dynamic incentive satisfied")
        host.keys("More time please")
        host.tap("Dynamic incentive send")
        // reloaded from the backend, the challenge has feedback and asks for none
        host.await("The challenge still asks for feedback") { Unit.takeIf { "Dynamic incentive leave feedback" !in host.texts() } }
    }

    @After
    fun close() = host.close()
}
