package com.telvifen.merchant.engagement

import com.telvifen.host.AppHost
import com.telvifen.merchant.printedDuring
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * With customer feedback and the support chat on: Explore's products ask for feedback, which can't
 * be sent before the required rating and the question for a comment are answered, and then reaches
 * the backend (J66); the landing's chat button opens the support conversations (J67).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/support-remote-config.properties") }

    @Test
    fun givesFeedbackAndOpensTheSupportChat() {
        host.signInToHome()
        host.tap("Explore")
        host.tap("Explore all products")
        host.tap("OK") // the prompt
        host.awaitText("How easy is it to find products to sell?") // required: no label
        host.awaitText("What would help you find them? Customer feedback optional")
        host.keys("More new arrivals")
        host.awaitDisabled("Send") // the required rating is unanswered
        host.type("More new arrivals", "")
        host.tap("4")
        host.awaitDisabled("Send")
        host.keys("More new arrivals")
        val sent = printedDuring { host.tap("Send") }
        assertTrue(sent, "POST /api/questionnaires/product-discover-ability-service/answers -> 200" in sent)
        host.awaitText("Customer feedback result success message")
        host.tap("OK")
        host.tap("Landing helpdesk chat")
        assertTrue(ShadowLog.getLogsForTag("Freshchat").any { "showConversations" in it.msg })
    }

    @After
    fun close() = host.close()
}
