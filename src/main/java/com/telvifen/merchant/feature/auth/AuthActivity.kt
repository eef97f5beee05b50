/*
 * Runs the authentication flow as Compose content inside a child DI container, which supplies a
 * credentials manager and a social login service. onCreate builds the navigation controller and
 * gives both services, plus any pending deep link from the launching intent, to AuthNavigation.
 * Activity results go to both services before the superclass. Later intents reach the navigation
 * controller only once composition has assigned it.
 */
package com.telvifen.merchant.feature.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.telvifen.authentication.SocialLogin
import com.telvifen.authentication.SocialLoginResult
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.credentialsmanager.CredentialsManager
import com.telvifen.credentialsmanager.CredentialsResult
import com.telvifen.merchant.navigation.AuthNavigation
import com.telvifen.merchant.navigation.rememberNavHostController
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.bindProvider
import org.kodein.di.instance

class AuthActivity : AppCompatActivity(), DIAware {

    companion object {
        const val LOGIN_SCREEN = "SIGN_IN_SCREEN"
        const val ID = "ID"
        const val TOKEN = "TOKEN"
        const val RESET_PASSWORD = "RESET_PASSWORD"
    }

    // Sub-DI of the closest container that also provides this activity as Activity
    override val di: LazyDI by lazy {
        // The parent delegate is created here, but its value is read only when the lazy child
        // container is first used.
        val parentDI = closestDI().provideDelegate(this, null)
        DI.lazy {
            extend(parentDI.value, copy = Copy.NonCached)
            bindProvider<Activity> { this@AuthActivity }
        }
    }

    private val credentialsManager: CredentialsManager by instance()
    private val socialLogin: SocialLogin by instance()

    lateinit var navController: NavHostController

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result reaches both services unchanged, each wrapped in that service's own result
        // type.
        socialLogin.onSocialLoginResult(SocialLoginResult(requestCode, resultCode, data))
        credentialsManager.onCredentialsResult(CredentialsResult(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Assigned during composition, so the property stays uninitialized until setContent
            // first composes.
            navController = rememberNavHostController()
            TelvifenTheme {
                AuthNavigation(
                    navController = navController,
                    socialLogin = socialLogin,
                    credentialsManager = credentialsManager,
                    authExtrasBundle = bundleOf("pendingDeeplink" to intent.extras?.getString("pendingDeeplink"))
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered before the first composition are not handled.
        if (::navController.isInitialized) {
            navController.handleDeepLink(intent)
        }
    }
}
