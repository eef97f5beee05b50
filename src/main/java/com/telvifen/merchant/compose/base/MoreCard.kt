/*
 * Renders two clickable, bordered menu rows, each with a tinted icon tile on the left, a label in
 * the middle and a trailing arrow. ComposeMoreCard can show an optional image after the label,
 * while ComposeMoreNewCard shows a localized badge in the error colours of DSTheme instead. Both
 * use the same modifier chain and width weights, so a layout change to one usually needs the same
 * change in the other. Neither row holds state, and a tap goes straight to the caller's onClick.
 */
package com.telvifen.merchant.compose.base

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.theme.BorderColor
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.TransparentLightCyan
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R

@Composable
fun ComposeMoreCard(
    itemName: String,
    @DrawableRes itemIcon: Int,
    @DrawableRes itemExtraIcon: Int? = null,
    onClick: () -> Unit
){
    // Order matters here: clickable comes before the outer padding, so the 4/6 dp margin is part
    // of the touch area. The border is drawn inside that margin, and the second padding keeps the
    // content off the border. The test tag is itemName, so two rows with the same label get the
    // same tag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(vertical = 4.dp, horizontal = 6.dp)
            .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
            .padding(vertical = 4.dp, horizontal = 4.dp)
            .testTag(itemName),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // After the fixed 15 dp spacer, the weights 0.15, 0.6 and 0.1 split the remaining width in
        // that ratio. For example, 340 dp left gives 60, 240 and 40 dp to the tile, the label
        // section and the arrow.
        Box(
            modifier = Modifier
                .padding(3.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(TransparentLightCyan)
                .size(40.dp)
                .weight(0.15f)
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon is centred and fills the tile's width inside its 10 dp inner padding. It is
            // the only element that carries itemName as an accessibility description.
            Icon(
                painter = painterResource(id = itemIcon),
                contentDescription = itemName,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                tint = LightCyan
            )
        }
        Spacer(Modifier.width(15.dp))
        // Aligns its children to the top, while the matching section in ComposeMoreNewCard centres
        // them vertically.
        Row(
            modifier = Modifier.weight(0.6f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = itemName,
                fontWeight=FontWeight.Medium, fontSize=14.sp
            )
            // A null itemExtraIcon skips both the spacer and the image, leaving the label alone.
            // Otherwise SpaceBetween pushes the image to the end of this section.
            if(itemExtraIcon != null){
                Spacer(Modifier.width(15.dp))
                Image(
                    painter = painterResource(id = itemExtraIcon),
                    contentDescription = null,
                )
            }
        }
        // A null contentDescription makes accessibility services treat the arrow as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_keyboard_arrow),
            contentDescription = null,
            modifier = Modifier.weight(0.1f),
            tint = LightCyan
        )
    }
}

/**
 * No itemExtraIcon is passed, so the preview only shows the default null branch.
 */
@Preview
@Composable
fun ComposeMoreCardPreview(){
    ComposeMoreCard(
        itemName = "Wallet",
        itemIcon = R.drawable.ic_wallet,
        onClick = {}
    )
}

/**
 * Uses the same layout as ComposeMoreCard, but it takes no extra-icon parameter and always shows
 * the badge after the label.
 */
@Composable
fun ComposeMoreNewCard(
    itemName: String,
    @DrawableRes itemIcon: Int,
    onClick: () -> Unit
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(vertical = 4.dp, horizontal = 6.dp)
            .border(1.dp, BorderColor, RoundedCornerShape(8.dp))
            .padding(vertical = 4.dp, horizontal = 4.dp)
            .testTag(itemName),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .padding(3.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(TransparentLightCyan)
                .size(40.dp)
                .weight(0.15f)
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(id = itemIcon),
                contentDescription = itemName,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                tint = LightCyan
            )
        }
        Spacer(Modifier.width(15.dp))
        Row(
            modifier = Modifier.weight(0.6f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = itemName,
                fontWeight=FontWeight.Medium, fontSize=14.sp
            )
            Spacer(Modifier.width(15.dp))
            // The background is applied before the 2 dp padding, so the rounded colour shape
            // includes that padding around the text.
            Text(
                text = stringResource(R.string.more_new_label),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .background(
                        DSTheme.colors.semantic.error.background,
                        RoundedCornerShape(6.dp)
                    ).padding(2.dp),
                color = DSTheme.colors.semantic.error.content,
                style = DSTheme.typography.caption.medium,
                textAlign = TextAlign.Center,
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_keyboard_arrow),
            contentDescription = null,
            modifier = Modifier.weight(0.1f),
            tint = LightCyan
        )
    }
}
