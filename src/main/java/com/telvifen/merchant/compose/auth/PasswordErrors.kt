/*
 * Renders a checklist of three password rules (minimum length, alphanumeric, special characters),
 * each a row of icon, 8 dp gap and 14 sp label, with 12 dp between rows. Each row checks whether
 * its own PasswordError is in the given list to pick its icon and a tint that the icon and label
 * share. A null list means nothing has been checked yet: every row shows a check icon in
 * SecondaryTextDark. For a non-null list, a rule that is present shows HighlightOff in the theme's
 * onError color and an absent rule shows a green check, so an empty list marks all three as met.
 * Duplicates and an Empty entry change no row.
 */
package com.telvifen.merchant.compose.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.HighlightOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.theme.Green
import com.telvifen.base.theme.SecondaryTextDark
import com.telvifen.merchant.R

@Composable
internal fun PasswordErrors(passwordRegexErrors: List<PasswordError>?) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The null branch must come first, because smart cast then lets the next branch call
            // contains on a non-null list. Example: for null this gives SecondaryTextDark, and for
            // listOf(AlphaNumeric) it gives Green, since MinimumLength is absent.
            val iconTintColor = when {
                passwordRegexErrors == null -> SecondaryTextDark
                passwordRegexErrors.contains(PasswordError.MinimumLength) -> MaterialTheme.colors.onError // Invalid
                else -> Green // Valid
            }
            Icon(
                imageVector = when {
                    // The icon's when has no null branch of its own, so null falls to else and
                    // shows CheckCircle. Combined with the grey tint above, that is the neutral
                    // "not yet checked" look.
                    passwordRegexErrors != null &&
                            passwordRegexErrors.contains(PasswordError.MinimumLength) -> Icons.Outlined.HighlightOff // Show X when Invalid
                    else -> Icons.Outlined.CheckCircle // Show check otherwise
                },
                contentDescription = null,
                tint = iconTintColor
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.signup_password_rule_min_length),
                color = iconTintColor,
                fontSize = 14.sp,
            )
        }

        // Fixed vertical gap between rule rows; the Column itself adds no spacing.
        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Same scheme as the first row, keyed on AlphaNumeric. Example: listOf(MinimumLength)
            // gives this row a green check while the first row shows a red X.
            val iconTintColor = when {
                passwordRegexErrors == null -> SecondaryTextDark
                passwordRegexErrors.contains(PasswordError.AlphaNumeric) -> MaterialTheme.colors.onError // Invalid
                else -> Green // Valid
            }
            Icon(
                imageVector = when {
                    passwordRegexErrors != null &&
                            passwordRegexErrors.contains(PasswordError.AlphaNumeric) -> Icons.Outlined.HighlightOff // Show X when Invalid
                    else -> Icons.Outlined.CheckCircle // Show check otherwise
                },
                contentDescription = null,
                tint = iconTintColor
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.signup_password_rule_alphanumeric),
                color = iconTintColor,
                fontSize = 14.sp,
            )
        }

        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Keyed on SpecialChars; each row tests only its own rule, so any mix of passed and
            // failed rows can appear at once.
            val iconTintColor = when {
                passwordRegexErrors == null -> SecondaryTextDark
                passwordRegexErrors.contains(PasswordError.SpecialChars) -> MaterialTheme.colors.onError // Invalid
                else -> Green // Valid
            }
            Icon(
                imageVector = when {
                    passwordRegexErrors != null &&
                            passwordRegexErrors.contains(PasswordError.SpecialChars) -> Icons.Outlined.HighlightOff // Show X when Invalid
                    else -> Icons.Outlined.CheckCircle // Show check otherwise
                },
                contentDescription = null,
                tint = iconTintColor
            )
            Spacer(Modifier.width(8.dp))
            // The label uses the row's tint too, so the text turns grey, onError or green together
            // with its icon.
            Text(
                text = stringResource(R.string.signup_password_rule_special_chars),
                color = iconTintColor,
                fontSize = 14.sp,
            )
        }
    }
}
