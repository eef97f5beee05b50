package com.telvifen.merchant.engagement

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * In Saudi Arabia a merchant opens the challenge the backend offers by its link, accepts it and
 * sees the progress, and the achievements show a past challenge's reward (J60).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DynamicIncentiveTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun acceptsTheOfferedChallenge() {
        host.signInToHome(country = "Kingdom of Saudi Arabia")
        host.link("telvifen://dynamic-incentive")
        host.awaitText("Get 5 Dynamic incentive confirmed orders in 3 days")
        host.tap("Dynamic incentive accept offer")
        host.awaitText("Dynamic incentive your progress")
        host.tap("Dynamic incentive header achievements")
        host.awaitText("50 SAR") // the May challenge's reward
    }

    @After
    fun close() = host.close()
}
