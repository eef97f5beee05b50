/*
 * Shows the empty state for a product search: an illustration, a heading that quotes the search
 * term, an explanation and two actions separated by an "or" divider. Each button first hands the
 * raw term to its optional callback, which does nothing by default. It then navigates with the
 * given NavHostController. One button goes to the landing Explore destination, and the other goes
 * to the request-new-product route with the term in its query string. The callback always runs
 * before navigation starts.
 */
package com.telvifen.merchant.compose.base

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.telvifen.base.stringValue
import com.telvifen.base.compose.ComposeMessageDivider
import com.telvifen.base.compose.TelvifenText
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.landing.navigation.LandingDestination
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.navigation.navigate

@Composable
fun NoSearchProductsScreen(
    navController: NavHostController,
    searchTerm: String,
    onExploreCategoriesClicked: (String) -> Unit = {},
    onRequestNewProductClicked: (String) -> Unit = {}
) {
    // Fills the screen and centres every child on both axes, so the whole block sits in the middle
    // with a 20dp margin on every side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(painter = painterResource(id = R.drawable.empty_search), contentDescription = null)
        Spacer(modifier = Modifier.height(20.dp))
        // The raw term is appended in double quotes after the localized no-results text. For the
        // term shoes, the heading reads that text, a space, then "shoes". An empty term leaves an
        // empty pair of quotes.
        TelvifenText(
            text = StringsResource.NoResults.stringValue() + " \"${searchTerm}\"",
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.Black,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(15.dp))
        TelvifenText(
            stringsResource = StringsResource.SorryNoResultsAvailable,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.Black,
            fontWeight = FontWeight.Light
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The callback runs first, so it receives the term while this screen is still the current
        // destination.
        TelvifenButton(onClick = {
            onExploreCategoriesClicked(searchTerm)
            navController.navigate(LandingDestination.Explore)
        }) {
            Text(text = StringsResource.ExploreCategories.stringValue())
        }

        Spacer(modifier = Modifier.height(20.dp))
        // The divider is labelled with the localized "or" string and marks the two actions as
        // alternatives.
        ComposeMessageDivider(stringsResource = StringsResource.Or)
        Spacer(modifier = Modifier.height(20.dp))
        TelvifenText(
            stringsResource = StringsResource.IfYouCanNotFindProductRequestIt,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.Black,
            fontWeight = FontWeight.Light
        )

        // For the request button below, a term like red shoes is encoded as red%20shoes, so spaces
        // or an ampersand in the term cannot break the route's query string.
        Spacer(modifier = Modifier.height(15.dp))
        // The term is passed URL-encoded as the "term" query argument of the request-new-product
        // route.
        TelvifenButton(onClick = {
            onRequestNewProductClicked(searchTerm)
            navController.navigateToScreen("request-new-product?term=${Uri.encode(searchTerm)}")
        }, isOutlined = true) {
            // Unlike the explore button, this one is drawn outlined, which marks it as the
            // secondary choice.
            Text(text = StringsResource.RequestNewProduct.stringValue())
        }
    }
}
