/*
 * Renders an information page for a given InfoMode. The page obtains an InfoViewModel, asks it for
 * the content of that mode, and turns the view model's state stream into Compose State. The app
 * bar shows the title from that state, and PageContent draws a scrollable card with an optional
 * illustration, the title and the body text. The view model is disposed when the page leaves
 * composition.
 */
package com.telvifen.merchant.feature.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.rxjavainterop.asRxJava3Observable
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.theme.Black
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.feature.info.InfoMode
import com.telvifen.merchant.presentation.feature.info.InfoViewModel
import com.telvifen.merchant.presentation.feature.info.InfoViewState

@Composable
fun InfoContentPage(mode: InfoMode, navController: NavHostController) {

    // rememberInstance supplies the view model. This same instance is the key of the
    // DisposableEffect below, so a different instance would dispose the old one and register
    // cleanup for the new one.
    val viewModel: InfoViewModel = rememberInstance()

    // Requested on every composition of this page
    viewModel.getContent(mode = mode)

    // Consecutive equal states are dropped. The stream is then converted to RxJava3 so
    // subscribeAsState can collect it as State, which holds initialState until the first emission.
    // Each later distinct value recomposes whatever reads screenState.
    val screenState = viewModel.observeScreenState()
        .distinctUntilChanged()
        .asRxJava3Observable()
        .subscribeAsState(viewModel.initialState)

    Scaffold(
        topBar = {
            ComposeAppBar(screenState.value.title, navController)
        },
        content = {
            PageContent(screenState,mode)
        }
    )

    // The effect is keyed on the view model, so its onDispose runs once per instance: when the
    // page leaves composition, or when rememberInstance returns a different instance.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.dispose()
        }
    }
}

/**
 * This takes the State object rather than its value, so the value is read here and each change
 * recomposes this function.
 */
@Composable
fun PageContent(pageContent: State<InfoViewState>, mode: InfoMode) {

    val viewState = pageContent.value
    Card(modifier = Modifier.fillMaxSize()
    ) {
        // verticalScroll comes before padding, so the 20dp padding sits inside the scrolling area
        // and scrolls with the text. Long content can scroll within the full-size card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {

                // Only PRIVACY_POLICY draws an illustration, centred by the Box. For any mode
                // without a branch, the Box holds only its 10dp padding on each side.
                when (mode) {
                    InfoMode.PRIVACY_POLICY -> Image(
                        painter = painterResource(id = R.drawable.ic_paper),
                        contentDescription = ""
                    )
                }

            }
            Spacer(Modifier.height(16.dp))
            // The title here comes from the same view state as the app bar title, so both update
            // together. The heading is 16sp medium and the body below is 14sp light.
            Text(
                viewState.title,
                color = MaterialTheme.colors.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(16.dp))
            Text(
                viewState.content,
                color = MaterialTheme.colors.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
