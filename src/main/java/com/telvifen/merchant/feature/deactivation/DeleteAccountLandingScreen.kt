/*
 * Shows the first step of deleting an account. A full-screen Box layers two parts: fixed
 * information content at the top, and a column pinned to the bottom with a button and a caption.
 * DeleteInformContent draws only string, image and theme resources and holds no state. The only
 * behaviour is the button click, which navigates through the passed controller to the
 * "deactivate-account-password" route.
 */
package com.telvifen.merchant.feature.deactivation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R

@Composable
fun DeleteAccountLandingScreen(navController: NavHostController) {
    // Filling the whole screen lets the bottom-aligned Column below sit at the lower edge while
    // the information content stays at the top-left.
    Box(
        modifier =
        Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // This content has no scrolling and no bottom limit. On short screens its text can run
        // under the button column, which is drawn later and so appears on top.
        DeleteInformContent()
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background uses the semantic error color to mark a destructive action. Padding
            // comes after fillMaxWidth, so the visible button is inset 16dp on each side, and its
            // minimum height is 56dp.
            Button(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 56.dp)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                onClick = { navController.navigateToScreen("deactivate-account-password") },
                shape = RoundedCornerShape(8.dp),
                colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = DSTheme.colors.semantic.error.content,
                    contentColor = DSTheme.colors.main.onPrimary
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.confirm_delete_my_account),
                        style = DSTheme.typography.body1.bold
                    )
                }
            )
            // The caption spans the full width and is centered, with 8dp padding on every side.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                text = stringResource(R.string.confirm_delete_msg),
                color = DSTheme.colors.content.main,
                style = DSTheme.typography.caption.regular,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun DeleteInformContent() {
    // A plain Modifier means the column only wraps its content, so each child's own horizontal
    // padding sets its 16dp left margin.
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two 48dp spacers set the gap above the image and the gap between the heading and the
        // deletion section.
        Spacer(modifier = Modifier.height(48.dp))
        // The content description reuses the miss_you string, so a screen reader announces the
        // same phrase as the heading below.
        Image(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            painter = painterResource(id = R.drawable.ic_miss_you),
            contentDescription = stringResource(R.string.miss_you)
        )
        Text(
            text = stringResource(R.string.miss_you),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.heading2.bold
        )
        Spacer(modifier = Modifier.height(48.dp))
        Text(
            text = stringResource(R.string.deletion),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold
        )
        // The body texts use the medium content color, while headings use the main color.
        Text(
            text = stringResource(R.string.delete_warning),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2.regular
        )
        Text(
            text = stringResource(R.string.after_delete),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2.regular
        )
    }
}
