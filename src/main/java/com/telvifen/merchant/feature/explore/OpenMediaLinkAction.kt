/*
 * A click action that opens a media link, or does nothing if the link is null or blank.
 */
package com.telvifen.merchant.feature.explore

import android.content.Context
import android.net.Uri
import androidx.navigation.NavHostController
import com.telvifen.android.launcher.launchNewActivity

internal class OpenMediaLinkAction(
    private val mediaNavLink: String?,
    private val navController: NavHostController,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        mediaNavLink?.takeIf { v -> v.isNotBlank() }?.let { v ->
            if (v.endsWith("info")) {
                navController.navigate("web?url=${Uri.encode(v)}")
            } else {
                context.launchNewActivity(Uri.parse(v))
            }
        }
    }
}
