/*
 * Draws a bordered, clickable card that acts as one radio option: an optional icon tile, a
 * caller-supplied label and a circular marker sit on one row, with extra content below. The caller
 * owns the selection: the card only reads selected and reports taps through onSelect, so the
 * caller must flip selected for anything to change. The border, icon tint and marker animate
 * between cyan and theme greys when selected changes. The content panel animates in or out through
 * AnimatedVisibility.
 */
package com.telvifen.merchant.compose.base

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.CyanMedium
import com.telvifen.base.theme.GreyMedium
import com.telvifen.base.theme.SecondaryText
import com.telvifen.base.theme.GreyLight
import com.telvifen.base.theme.PrimaryExtraLight

/**
 * The two option previews share the same label and content and differ only in selected, so the
 * colors and the content panel can be compared side by side.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewRadioButtonSelected() {
    TelvifenTheme {
        RadioButtonWithContent(
            label = {
                Column(Modifier.padding(8.dp, 8.dp, 4.dp, 0.dp)) {
                    Text(text = "الدفع عند الإستلام COD")
                    Text(text = "فضلا ادفع للمندوب عند بابك عند الإستلام")
                }
            },
            selected = true,
            onSelect = {},
            content = { Text("Content") },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewRadioButtonUnselected() {
    TelvifenTheme {
        RadioButtonWithContent(
            label = {
                Column(Modifier.padding(8.dp, 8.dp, 4.dp, 0.dp)) {
                    Text(text = "الدفع عند الإستلام COD")
                    Text(text = "فضلا ادفع للمندوب عند بابك عند الإستلام")
                }
            },
            selected = false,
            onSelect = {},
            content = { Text("Content") },
        )
    }
}

/**
 * These previews render the marker alone, once with the dot and once as an empty ring.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewRadioMarkerSelected() {
    TelvifenTheme {
        RadioMarker(selected = true)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewRadioMarkerUnselected() {
    TelvifenTheme {
        RadioMarker(selected = false)
    }
}

@Composable
fun RadioButtonWithContent(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    @DrawableRes iconResource: Int? = null,
    selected: Boolean,
    onSelect: () -> Unit,
    content: @Composable () -> Unit,
    contentVisibility: RadioContentVisibility? = RadioContentVisibility.WHEN_SELECTED,
) {
    // Both colors animate toward their target whenever selected changes, so a state flip tweens
    // the border and icon tint instead of snapping.
    val borderColor by animateColorAsState(if (selected) CyanMedium else MaterialTheme.colors.GreyMedium)
    val tintColor by animateColorAsState(if (selected) CyanMedium else MaterialTheme.colors.SecondaryText)
    // The whole card, content panel included, is one click target, and onSelect fires on every tap
    // even when already selected. Padding comes after clickable, so the 12dp inset lies inside the
    // tap area.
    Column(
        modifier = modifier
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .clickable { onSelect() }
            .padding(12.dp),
    ) {
        // The label box takes weight 1f, so it absorbs all leftover width and the marker stays
        // pinned to the row's end.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The icon tile and its trailing spacer exist only when iconResource is non-null, so
            // without an icon the label starts at the card's inner edge.
            iconResource?.also {
                // Icon
                val bgColor = if (selected) MaterialTheme.colors.PrimaryExtraLight
                else MaterialTheme.colors.GreyLight

                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(bgColor)
                ) {
                    Icon(
                        painter = painterResource(id = iconResource),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        tint = tintColor
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Label
            Box(Modifier.weight(1f)) { label() }
            Spacer(modifier = Modifier.width(8.dp))
            RadioMarker(selected = selected)
        }

        // Content shows when contentVisibility is ALWAYS_SHOW, otherwise only while selected, so
        // WHEN_SELECTED and null behave alike. For example, ALWAYS_SHOW with selected false still
        // shows it, while null with selected false hides it.
        AnimatedVisibility(visible = contentVisibility == RadioContentVisibility.ALWAYS_SHOW || selected) {
            Column {
                // The 16dp gap sits inside the animated block so it appears and disappears with
                // the content instead of leaving empty space.
                Spacer(modifier = Modifier.height(16.dp))
                content()
            }
        }
    }
}

/**
 * Draws a 1dp ring of the given size, with a filled dot faded in only while selected.
 */
@Composable
private fun RadioMarker(modifier: Modifier = Modifier, size: Dp = 26.dp, selected: Boolean) {
    val color by animateColorAsState(if (selected) CyanMedium else MaterialTheme.colors.GreyMedium)
    Box(
        modifier = modifier
            .size(size)
            .border(1.dp, color, CircleShape)
    ) {
        AnimatedVisibility(
            visible = selected,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The dot is inset 4dp on each side, so the default 26dp marker shows an 18dp dot in
            // the ring's animated color.
            Box(
                Modifier
                    .padding(4.dp)
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}
