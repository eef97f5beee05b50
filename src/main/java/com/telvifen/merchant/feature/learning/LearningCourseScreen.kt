/*
 * Shows one learning course: the selected lesson's thumbnail, title and description, a button that
 * opens a bottom sheet of lessons, and an app bar with back navigation. LearningCourseScreen gets
 * the presenter, hands it a coroutine scope, collects its state and sends Init with the course id.
 * Every user action goes back to the presenter as a LearningCourseViewEvent through onEvent. The
 * presenter replies with side effects, which the screen turns into navigation, showing or hiding
 * the sheet, or playing the lesson video. Nothing is drawn until the state holds a course.
 */
package com.telvifen.merchant.feature.learning

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.base.playYoutubeVideo
import com.telvifen.merchant.feature.learning.course.LearningCoursePresenter
import com.telvifen.merchant.feature.learning.course.LearningCourseSideEffect
import com.telvifen.merchant.feature.learning.course.LearningCourseViewEvent
import com.telvifen.merchant.feature.learning.course.model.DisplayableCourse
import kotlinx.coroutines.launch

@Suppress("CyclomaticComplexMethod")
@Composable
fun LearningCourseScreen(navController: NavHostController, courseId: String) {
    val presenter: LearningCoursePresenter = rememberInstance<LearningCoursePresenter>()
    // rememberCoroutineScope returns the same scope across recompositions and cancels it when this
    // composable leaves the composition. Presenter work launched in it therefore stops with the
    // screen, even though the assignment itself runs again on every recomposition.
    presenter.scope = rememberCoroutineScope()
    // Reading state.value below makes this composable recompose whenever the presenter emits a new
    // state.
    val state = presenter.state.collectAsState()
    // The screen stays empty until the state produced from this Init carries a course.
    LaunchOnce { presenter.onEvent(LearningCourseViewEvent.Init(courseId)) }

    // The same sheet state instance is passed to the sheet layout and used by the side-effect
    // handler, so both act on one sheet, which starts hidden.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // show() and hide() are suspend functions that animate the sheet, so they need a coroutine
    // scope of their own.
    val sheetCoroutineScope = rememberCoroutineScope()

    DSTheme {
        // A course without a selected lesson throws at the !!, so the presenter must set
        // selectedLesson whenever it sets course.
        state.value.course?.let { course ->
            LearningCourseScreenContent(
                course = course,
                lesson = state.value.selectedLesson!!,
                onEvent = presenter::onEvent,
                sheetState = sheetState
            )
        }
    }

    // Read during composition so that the PlayVideo branch can pass it to playYoutubeVideo.
    val context = LocalContext.current
    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            is LearningCourseSideEffect.GoBack -> {
                navController.popBackStack()
            }

            is LearningCourseSideEffect.OpenLessons -> {
                sheetCoroutineScope.launch { sheetState.show() }
            }

            is LearningCourseSideEffect.CloseLessons -> {
                sheetCoroutineScope.launch { sheetState.hide() }
            }

            is LearningCourseSideEffect.PlayVideo -> {
                // Plays the lesson selected at the moment the effect arrives, passing its id as
                // the video id. If no lesson is selected, nothing happens.
                state.value.selectedLesson?.let {
                    playYoutubeVideo(context, it.id)
                }
            }
        }
    }
}

@Composable
@Suppress("LongMethod")
private fun LearningCourseScreenContent(
    course: DisplayableCourse,
    lesson: DisplayableCourse.Lesson,
    onEvent: (LearningCourseViewEvent) -> Unit,
    sheetState: ModalBottomSheetState
) {
    // Only the top corners are rounded, so the sheet sits flush against the bottom edge of the
    // screen.
    val modalBottomSheetShape: Shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )

    // The lessons list lives in the sheet, and its events reach the presenter through the same
    // onEvent as the main content.
    ModalBottomSheetLayout(
        sheetContent = {
            LearningCourseLessonsSheet(
                course = course,
                onEvent = onEvent
            )
        },
        sheetState = sheetState,
        sheetShape = modalBottomSheetShape,
    ) {
        Scaffold(
            topBar = {
                AppBar(
                    course = course,
                    onEvent = onEvent,
                )
            },
            content =
            { _ ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    val scrollState = rememberScrollState()
                    // Only this column scrolls. The show-lessons button further down is a sibling
                    // in the Box, so it stays pinned while the column scrolls under it.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter)
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Tapping the 250dp thumbnail sends PlayVideoClicked. The video itself
                        // starts only when the presenter answers with a PlayVideo side effect. The
                        // Box centers the play icon over the image.
                        Box(contentAlignment = Alignment.Center) {
                            TelvifenImage(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(250.dp)
                                    .clickable { onEvent(LearningCourseViewEvent.PlayVideoClicked) },
                                imageUrl = lesson.thumbnail, contentDescription = "",
                                contentScale = ContentScale.Crop
                            )
                            // The play icon is drawn at 70% alpha so the thumbnail shows through
                            // it.
                            Icon(
                                modifier = Modifier.size(50.dp),
                                painter = painterResource(id = R.drawable.ic_play_circle),
                                contentDescription = "",
                                tint = DSTheme.colors.content.light.copy(alpha = .7f)
                            )
                        }
                        Text(
                            text = lesson.title,
                            style = DSTheme.typography.heading2.extraBold,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp)
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp),
                            text = lesson.description,
                            color = DSTheme.colors.content.medium,
                            style = DSTheme.typography.body2.regular
                        )
                    }
                    // This button is drawn after the column, so it overlays the content at the
                    // bottom. The modifier order matters here. The outer 20dp padding lies outside
                    // the border and the tap area. The clip keeps the ripple inside the rounded
                    // shape. The final 10dp vertical padding sits inside the clickable area.
                    Text(
                        text = stringResource(R.string.show_lessons),
                        style = DSTheme.typography.body2.medium,
                        color = DSTheme.colors.main.primary,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(20.dp)
                            .border(1.dp, DSTheme.colors.main.primary, DSTheme.shapes.medium)
                            .clip(DSTheme.shapes.medium)
                            .clickable { onEvent(LearningCourseViewEvent.ShowLessonsClicked) }
                            .padding(vertical = 10.dp)
                    )
                }
            }
        )
    }
}

/**
 * Top bar with a back control and the course title. Going back also goes through the presenter,
 * which replies with GoBack.
 */
@Composable
private fun AppBar(course: DisplayableCourse, onEvent: (LearningCourseViewEvent) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clickable comes before padding, so the 8dp padding is part of the tap target around the
        // back icon.
        Icon(
            modifier = Modifier
                .clickable { onEvent(LearningCourseViewEvent.GoBackClicked) }
                .padding(8.dp),
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Shows the course title, not the lesson title, so it stays the same while lessons change.
        Text(text = course.title, style = DSTheme.typography.body1.bold)
    }
}
