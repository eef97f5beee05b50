/*
 * Signs in to home, opens Explore, answers the recommendations questionnaire, and waits until its
 * entry no longer shows.
 */
package com.telvifen.merchant.catalog

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The recommended tab lists the backend's picks, and its questionnaire, once answered, is no longer offered (J24). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendationsTest {

    private val host by lazy { AppHost() }

    @Test
    fun answersTheRecommendationsQuestionnaire() {
        host.signInToHome()
        host.tap("Explore")
        // Waiting for a listed product means the feed has loaded before the scroll to the feedback
        // entry.
        host.awaitText("Smart Watch")
        host.scroll()
        host.tap("Explore feedback")
        host.tap("Yes, most of them")
        host.tap("Submit")
        host.tap("Close")
        // Returning null keeps await polling, so it ends only once "Explore feedback" is gone from
        // the screen.
        host.await("The questionnaire is still offered") { if ("Explore feedback" in host.texts()) null else true }
    }

    @After
    fun close() = host.close()
}
