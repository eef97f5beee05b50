/*
 * Draws one tappable category tile: an 80 dp rounded square with a centred icon above a two-line
 * name, coloured by whether it is selected. A tap first reports the display name to the caller and
 * then navigates to a category search route built from the search text. Two previews render the
 * unselected and the selected tile.
 */
package com.telvifen.merchant.compose.base

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.telvifen.base.compose.TextWithMinimumLines
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.theme.GrayLighter
import com.telvifen.base.theme.LightCyan_Selected
import com.telvifen.merchant.R

@Composable
fun ComposeCategory(
    navController: NavHostController,
    isSelected: Boolean = false,
    categoryDisplayName: String,
    categorySearchText: String,
    @DrawableRes drawableResId: Int = R.drawable.ic_placeholder,
    onCategoryClick: (String) -> Unit = { },
) {
    // The click is registered before padding, so the whole 80 dp column, padding included,
    // responds to taps.
    Column(
        modifier =
            Modifier
                .width(80.dp)
                .clickable {
                    // The caller gets the display name; the search text is used only to build the
                    // route.
                    onCategoryClick(categoryDisplayName)
                    // Uri.encode escapes spaces, slashes and other reserved characters, so the
                    // text stays one path segment; for example "Home & Garden" becomes
                    // "Home%20%26%20Garden".
                    navController.navigateToScreen("search/category/${Uri.encode(categorySearchText)}")
                }.padding(5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Selected tiles swap colours: a cyan background with a white icon, instead of a gray
        // background with a cyan icon.
        Box(
            modifier =
                Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (isSelected) LightCyan_Selected else GrayLighter),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                painter = painterResource(id = drawableResId),
                contentDescription = categoryDisplayName,
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .size(50.dp),
                tint = if (isSelected) Color.White else LightCyan_Selected,
            )
        }
        Spacer(Modifier.height(5.dp))
        // With minLines and maxLines both set to 2, every tile keeps the same height whether the
        // name is short or long, and longer names end in an ellipsis.
        TextWithMinimumLines(
            modifier = Modifier.fillMaxWidth(),
            text = categoryDisplayName,
            minLines = 2,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            fontSize = 12.sp,
        )
    }
}

@Composable
@Preview
fun ComposeCategoryPreviewDefault() {
    // rememberNavController gives the preview the controller that the tile requires.
    val navController: NavHostController = rememberNavController()
    ComposeCategory(
        navController = navController,
        categoryDisplayName = "Category name",
        categorySearchText = "Category text",
    )
}

@Composable
@Preview
fun ComposeCategorySelectedPreview() {
    val navController: NavHostController = rememberNavController()
    // The true is passed by position as isSelected, the second parameter.
    ComposeCategory(
        navController,
        true,
        categoryDisplayName = "Category name",
        categorySearchText = "Category text",
    )
}
