/*
 * Builds the authentication navigation graph as a Compose NavHost that opens on "signup" and maps
 * each route string to its screen. Screens move between routes through the shared navController.
 * Only the login screens receive the social login, credentials manager and extras bundle. The
 * reset-password route takes two string path arguments and can also be opened from a deep link.
 */
package com.telvifen.merchant.navigation

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import androidx.navigation.navArgument
import androidx.navigation.NavHostController
import com.telvifen.authentication.SocialLogin
import com.telvifen.credentialsmanager.CredentialsManager
import com.telvifen.merchant.feature.auth.PhoneNumberVerificationScreen
import com.telvifen.merchant.feature.auth.SignUpScreen
import com.telvifen.merchant.feature.forgetPassword.ForgotPasswordScreen
import com.telvifen.merchant.feature.forgetPassword.ResetPasswordScreen
import com.telvifen.merchant.feature.profileedit.ProfileEditScreen
import com.telvifen.merchant.feature.signIn.LoginScreen

@Composable
fun AuthNavigation(navController: NavHostController, socialLogin: SocialLogin,credentialsManager: CredentialsManager, authExtrasBundle: Bundle) {
    NavHost(
        navController = navController, startDestination = "signup",
        modifier = Modifier
            .semantics {
                // Applies to every screen in the host, so test tags set inside these screens are
                // exposed as resource IDs to UI automation tools.
                this.testTagsAsResourceId = true
            }
            .navigationBarsPadding()
            .background(MaterialTheme.colors.background)
    ) {

        composable("signup") {
            SignUpScreen(navController)
        }

        composable("forgotPassword") {
            ForgotPasswordScreen(navController)
        }

        composable("login") {
            // This route and loginPasswordReset show the same screen and differ only in the fourth
            // argument, false here and true there.
            LoginScreen(navController, socialLogin, credentialsManager, false, authExtrasBundle)
        }

        composable("loginPasswordReset") {
            LoginScreen(navController, socialLogin, credentialsManager, true, authExtrasBundle)
        }


        composable("phone-number-verification") {
            PhoneNumberVerificationScreen(navController)
        }

        composable("complete-profile") {
            ProfileEditScreen(navController)
        }

        // Reset password route, also reachable through a deep link
        val routeWithDeepLink = "reset-password/{ID}/{token}"
        // The path pattern fills both arguments, so navigating to "reset-password/42/abc" gives ID
        // "42" and token "abc".
        composable(
            route = routeWithDeepLink,
            arguments = listOf(
                navArgument("ID") { type = NavType.StringType },
                navArgument("token") { type = NavType.StringType }
            ),
            deepLinks = deeplinks(routeWithDeepLink),
            ) { backStackEntry ->
            val id = requireNotNull(backStackEntry.arguments?.getString("ID"))
            // requireNotNull throws IllegalArgumentException when an argument is absent, so the
            // screen never receives null.
            val token = requireNotNull(backStackEntry.arguments?.getString("token"))
            ResetPasswordScreen(navController, id, token)
        }

    }

}

private const val TOKEN = "token"
