package com.telvifen.merchant.di

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.telvifen.merchant.TelvifenApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.direct
import org.kodein.type.TypeToken
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * TelvifenApp, started from the manifest, builds the graph of MainDIModule; every binding that
 * needs no argument and no context resolves from it, with the Activity that AuthActivity adds for
 * sign-in (SocialLogin, CredentialsManager).
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun everyBindingOfTheAppGraphResolves() {
        val appDI = ApplicationProvider.getApplicationContext<TelvifenApp>().di
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val authDI = DI {
            extend(appDI, copy = Copy.NonCached)
            bindProvider<Activity> { activity }
        }
        val keys = appDI.container.tree.bindings.keys.filter { it.argType == TypeToken.Unit && it.contextType == TypeToken.Any }
        assertTrue(keys.size > 400)
        val failures = keys.mapNotNull { key ->
            runCatching { appDI.direct.Instance(key.type, key.tag) }
                .recoverCatching { authDI.direct.Instance(key.type, key.tag) }.exceptionOrNull()
                ?.let { "${key.bindDescription}: ${it.toString().lineSequence().first()}" }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
