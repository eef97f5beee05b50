package com.telvifen.merchant.feature.explore.recommendations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource

/**
 * MagicNumber is suppressed for the 10dp padding literals. Two identical bold primaryDark span
 * styles are passed to applySpanStyles; the surrounding text keeps the medium content color.
 */
@Suppress("MagicNumber")
private val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
	Text(
		text =
			textResource(R.string.explore_recommended_refreshed_every_wednesday).applySpanStyles(
				SpanStyle(color = DSTheme.colors.main.primaryDark, fontWeight = FontWeight.Bold),
				SpanStyle(color = DSTheme.colors.main.primaryDark, fontWeight = FontWeight.Bold),
			),
		modifier = Modifier
			.padding(horizontal = 10.dp)
			.padding(bottom = 10.dp),
		color = DSTheme.colors.content.medium,
		style = DSTheme.typography.caption.medium,
	)
}
