/*
 * Shows the outcome of a store link attempt as a rounded card: an icon, a title, a body that
 * depends on the state, and a Done button. One StoresLinkState value drives every part. The two
 * private extension functions map it to a drawable and a title string. The when block picks
 * SuccessContent or FailureContent for the body. The only side effect is the button's back-stack
 * pop on the given NavController; everything else just reads theme and resources.
 */
package com.telvifen.merchant.feature.stores

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R

/**
 * Draws the whole dialog body; the caller supplies the final state and the controller whose back
 * stack Done pops.
 */
@Composable
fun StoresLinkStateDialog(navController: NavController, storesLinkState: StoresLinkState) {
    DSTheme {
        // Clipping comes before the background, so the colour fills only the rounded shape.
        // Padding comes after both, so the inset sits inside that coloured area.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(DSTheme.shapes.small)
                .background(DSTheme.colors.background.main)
                .padding(horizontal = 30.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative (null description) because the title below states the
            // outcome.
            Image(
                painter = painterResource(id = storesLinkState.iconDrawable()),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )

            Spacer(modifier = Modifier.size(16.dp))

            Text(
                text = stringResource(id = storesLinkState.titleString()),
                color = DSTheme.colors.content.main,
                textAlign = TextAlign.Center,
                style = DSTheme.typography.heading2.bold
            )

            Spacer(modifier = Modifier.size(16.dp))

            // A new StoresLinkState value needs a branch here as well as in iconDrawable and
            // titleString.
            when (storesLinkState) {
                StoresLinkState.Success -> SuccessContent()
                StoresLinkState.Failure -> FailureContent()
            }

            Spacer(modifier = Modifier.size(16.dp))

            // Done always pops one entry off the back stack, whether the link succeeded or failed,
            // and passes no result back.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.stores_link_done_button),
                onClick = { navController.popBackStack() }
            )
        }
    }
}

@Composable
private fun SuccessContent() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.stores_link_done_success_subtitle),
        color = DSTheme.colors.content.medium,
        textAlign = TextAlign.Start,
        style = DSTheme.typography.body2.regular
    )

    Spacer(modifier = Modifier.size(16.dp))

    // SpaceBetween pushes the icon to the start and the text to the end, with the spacer keeping
    // at least 8dp between them.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip, background and padding order gives the store icon a light rounded tile with
        // 10dp of inset.
        Icon(
            painter = painterResource(id = R.drawable.ic_store),
            contentDescription = null,
            modifier = Modifier
                .clip(DSTheme.shapes.small)
                .background(DSTheme.colors.background.light)
                .padding(10.dp)
        )

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = stringResource(id = R.string.stores_link_done_success_description),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body2.medium
        )
    }
}

/**
 * Failure has only one centred caption, unlike the left-aligned subtitle and icon row shown on
 * success.
 */
@Composable
private fun FailureContent() {
    Text(
        text = stringResource(id = R.string.stores_link_done_fail_title_description),
        color = DSTheme.colors.content.medium,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.caption.medium
    )
}

/**
 * The expression body must cover every state to compile, so each state always maps to an icon.
 */
@DrawableRes
private fun StoresLinkState.iconDrawable() = when (this) {
    StoresLinkState.Success -> R.drawable.ic_supermaket_success
    StoresLinkState.Failure -> R.drawable.ic_supermaket_failure
}

/**
 * This returns a resource id, not text; the composable turns it into a string with stringResource.
 */
@StringRes
private fun StoresLinkState.titleString() = when (this) {
    StoresLinkState.Success -> R.string.stores_link_done_success_title
    StoresLinkState.Failure -> R.string.stores_link_done_fail_title
}
