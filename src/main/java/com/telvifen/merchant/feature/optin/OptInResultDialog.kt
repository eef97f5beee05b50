/*
 * Draws a rounded card that reports the outcome of an opt-in, with a close icon at the top right
 * that pops the navigation back stack. The three private helpers each turn an OptInResult into a
 * resource id through a when that covers every value: getImage picks the picture, getMessage the
 * bold headline and getDescription an optional body text. Success is the only outcome without a
 * description, so its card ends at the headline. The dialog holds no state and is drawn only from
 * the result passed in.
 */
package com.telvifen.merchant.feature.optin

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.telvifen.merchant.R

/**
 * Closing calls popBackStack on the given controller, so whatever destination is on top of that
 * stack is removed.
 */
@Composable
fun OptInResultDialog(
    navController: NavController,
    result: OptInResult,
) {
    Card(
        shape = RoundedCornerShape(20.dp),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The box spans the full width so that align(TopEnd) can move the icon to the right
            // edge, even though the box's default alignment is TopStart.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .clickable {
                                navController.popBackStack()
                            },
                    tint = MaterialTheme.colors.onBackground,
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Image(painter = painterResource(id = getImage(result)), contentDescription = null)
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = getMessage(result)),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // A null description, which happens only for Success, skips both the spacer and the
            // text, so no empty gap is left below the headline.
            getDescription(result)?.let {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = it),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * The nullable return lets the dialog leave out the whole description block instead of drawing an
 * empty string.
 */
@StringRes
private fun getDescription(optInStatus: OptInResult): Int? =
    when (optInStatus) {
        OptInResult.Success -> null
        OptInResult.PartiallyVerifiedSuccess -> R.string.opt_in_partially_verified_success_description
        OptInResult.Error -> R.string.opt_in_error_description
    }

/**
 * Success and PartiallyVerifiedSuccess share one picture, so only the headline and description
 * tell them apart.
 */
@DrawableRes
private fun getImage(optInStatus: OptInResult): Int =
    when (optInStatus) {
        OptInResult.Success -> R.drawable.ic_opt_in_success
        OptInResult.PartiallyVerifiedSuccess -> R.drawable.ic_opt_in_success
        OptInResult.Error -> R.drawable.ic_opt_in_error
    }

/**
 * These whens have no else branch, so adding an OptInResult value stops compilation until each
 * helper maps it.
 */
@StringRes
private fun getMessage(optInStatus: OptInResult): Int =
    when (optInStatus) {
        OptInResult.Success -> R.string.opt_in_success_message
        OptInResult.PartiallyVerifiedSuccess -> R.string.opt_in_partially_verified_success_message
        OptInResult.Error -> R.string.opt_in_error_message
    }
