package com.telvifen.merchant.feature.explore.recommendations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R

/**
 * No line limit or alignment is set, so long text wraps freely.
 */
private val lambda1: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.explore_back_to_explore_products),
		color = DSTheme.colors.main.onPrimary,
		style = DSTheme.typography.body1.medium,
	)
}

/**
 * Unlike the back label, this caps at two centered lines and ellipsizes overflow.
 */
private val lambda2: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.explore_feedback_request_button),
		color = DSTheme.colors.main.onPrimary,
		textAlign = TextAlign.Center,
		overflow = TextOverflow.Ellipsis,
		maxLines = 2,
		style = DSTheme.typography.body2.bold,
	)
}
