/*
 * Shows the onboarding carousel: a full-screen horizontal pager of image, title and description
 * pages, with a dot indicator, a Next button and a Skip link drawn over it. User actions go to
 * OnboardingPresenter as view events, and the presenter answers through side effects that scroll
 * the pager, call onFinish or show an error toast. The presenter learns the page count once,
 * through an Init event, before it handles any Next click. Each Next event carries the pager's
 * current page, and the button's expanded look comes from the presenter's state flow.
 */
package com.telvifen.merchant.feature.onboarding

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.BorderColor
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.TextLightGray
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.merchant.compose.base.ExtendedFloatingActionButton
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.onboarding.OnboardingPresenter
import com.telvifen.merchant.presentation.feature.onboarding.OnboardingSideEffect
import com.telvifen.merchant.presentation.feature.onboarding.OnboardingViewEvent
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun OnboardingScreen(onFinish: () -> Unit) {
  val presenter = rememberInstance<OnboardingPresenter>(null)
  val coroutineScope = rememberCoroutineScope()
  // This runs on every recomposition, but rememberCoroutineScope hands back the same scope for the
  // life of this composition. The presenter therefore keeps one scope, which is cancelled when the
  // screen leaves composition.
  presenter.scope = coroutineScope
  // Recomposes the screen whenever the presenter emits new state, such as a change to
  // isActionButtonExtended.
  val state by presenter.state.collectAsState()
  TelvifenTheme {
    val pages = onboardingPages()
    // The page-count lambda reads pages.size, so the pager, the indicator and the Init event all
    // use the same count.
    val pagerState = rememberPagerState(initialPage = 0) { pages.size }
    // This separate scope runs the pager animations started by side effects, because
    // animateScrollToPage suspends and cannot be called directly from the handler.
    val scope = rememberCoroutineScope()
    
    // Sends the page count once, so the presenter knows how many pages there are before the first
    // NextPageClick reaches it.
    LaunchOnce {
      presenter.onEvent(OnboardingViewEvent.Init(pages.size))
    }
    // Read here during composition, because the side-effect handler below runs outside composition
    // and cannot read composition locals itself.
    val context = LocalContext.current
    presenter.onSideEffect { sideEffect ->
      when (sideEffect) {
        is OnboardingSideEffect.ScrollToPage -> scope.launch {
          // The scroll is animated, so a ScrollToPage index from the presenter moves the pager
          // smoothly to that page rather than jumping.
          pagerState.animateScrollToPage(sideEffect.pageIndex)
        }
        
        OnboardingSideEffect.FinishOnboarding -> onFinish()
        OnboardingSideEffect.ShowErrorToast -> {
          Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
      }
    }
    
    Box(
      modifier = Modifier
        // Lets UI tests find elements by their test tags as resource ids
        .semantics {
          this.testTagsAsResourceId = true
        }
        .fillMaxSize()
        .background(MaterialTheme.colors.background),
      contentAlignment = Alignment.TopStart,
    ) {
      // The pager is the Box's first child, so the indicator, the Next button and the Skip text
      // declared after it are drawn on top of the pages.
      HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
      ) { index ->
        val page = pages[index]
        Column(
          modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center),
        ) {
          // The image fills the width, is capped at half the pager's height and is padded, and the
          // 1:1 aspect ratio keeps it square inside those bounds.
          Image(
            painter = painterResource(id = page.image),
            contentDescription = "",
            modifier = Modifier
              .fillMaxWidth()
              .fillMaxHeight(0.5f)
              .padding(start = 64.dp, top = 96.dp, end = 64.dp)
              .aspectRatio(1f),
          )
          Spacer(modifier = Modifier.height(10.dp))
          Text(
            text = stringResource(page.title),
            modifier = Modifier
              .fillMaxWidth()
              .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            color = MaterialTheme.colors.onBackground,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
          )
          Spacer(modifier = Modifier.height(10.dp))
          Text(
            text = stringResource(page.description),
            modifier = Modifier
              .fillMaxWidth()
              .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            color = MaterialTheme.colors.onBackground,
            fontSize = 18.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
          )
        }
      }
      HorizontalPagerIndicator(
        pagerState = pagerState,
        pageCount = pages.size,
        modifier = Modifier
          .align(Alignment.BottomStart)
          .padding(32.dp),
        activeColor = LightCyan,
        inactiveColor = MaterialTheme.colors.BorderColor,
        indicatorWidth = 12.dp,
        indicatorHeight = 12.dp,
      )
      ExtendedFloatingActionButton(
        text = { Text(text = StringsResource.Next.stringValue()) },
        onClick = { presenter.onEvent(OnboardingViewEvent.NextPageClick(pagerState.currentPage)) },
        modifier = Modifier.align(Alignment.BottomEnd).testTag("next").padding(32.dp),
        icon = { Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null) },
        backgroundColor = LightCyan,
        expanded = state.isActionButtonExtended,
      )

      Text(
        text = StringsResource.Skip.stringValue(),
        modifier = Modifier.testTag("skip").align(Alignment.TopEnd).clickable { presenter.onEvent(
          OnboardingViewEvent.SkipClick
        ) }.padding(16.dp),
        color = MaterialTheme.colors.TextLightGray,
        fontSize = 18.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center,
      )
    }
  }
}
