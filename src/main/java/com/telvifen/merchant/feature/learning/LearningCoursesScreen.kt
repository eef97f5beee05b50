/*
 * Displays the learning courses as a scrollable list of cards, wired to a presenter. Data flows
 * one way: the presenter's state is collected and rendered by LearningCoursesScreenContent. User
 * taps go back as LearningCoursesViewEvent values through presenter::onEvent. The presenter
 * answers with side effects, and GoToCourse turns into a navigation to that course's route. The
 * coroutine scope is handed to the presenter before the Init event is sent.
 */
package com.telvifen.merchant.feature.learning

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.learning.courses.LearningCoursesPresenter
import com.telvifen.merchant.feature.learning.courses.LearningCoursesScreenState
import com.telvifen.merchant.feature.learning.courses.LearningCoursesSideEffect
import com.telvifen.merchant.feature.learning.courses.LearningCoursesViewEvent

@Composable
fun LearningCoursesScreen(navController: NavHostController) {
    val presenter: LearningCoursesPresenter = rememberInstance()
    // The presenter runs its work in the composition's coroutine scope
    val scope = rememberCoroutineScope()
    // This assignment runs on every recomposition, but rememberCoroutineScope returns the same
    // scope each time. It comes before the Init event below, so the presenter already holds a
    // scope when it handles that event.
    presenter.scope = scope
    // Reading state.value further down subscribes this composable, so each new presenter state
    // recomposes the list.
    val state = presenter.state.collectAsState()
    // Init goes through LaunchOnce rather than being called in the body directly, because the body
    // reruns every time the collected state changes.
    LaunchOnce {
        presenter.onEvent(LearningCoursesViewEvent.Init)
    }
    // Rows receive only the event callback, so a click reports a course id without touching the
    // presenter or the navController.
    LearningCoursesScreenContent(navController, state.value, presenter::onEvent)
    presenter.onSideEffect {
        // GoToCourse is the only side effect handled here.
        when (it) {
            is LearningCoursesSideEffect.GoToCourse -> {
                // The route is built from the course id, so an id of 7 navigates to "courses/7".
                navController.navigateToScreen("courses/${it.courseId}")
            }
        }
    }
}

@Composable
private fun LearningCoursesScreenContent(
    navController: NavHostController,
    state: LearningCoursesScreenState,
    onEvent: (LearningCoursesViewEvent) -> Unit
) {
    Scaffold(
        topBar = {
            TelvifenTheme {
                ComposeAppBar(R.string.more_learn_with_telvifen, navController, null)
            }
        }
    ) {
        DSTheme {
            LazyColumn {
                // Rows are generated by index over the current list, and each index is looked up
                // again in state.courseOverviews.
                items(state.courseOverviews.size) {
                    val course = state.courseOverviews[it]
                    // Modifier order shapes the card. The outer padding spaces cards apart outside
                    // the border. The clip keeps the click ripple inside the rounded shape. The
                    // inner padding leaves the start edge at zero, because the icon box adds its
                    // own 10dp there.
                    Row(modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .border(1.dp, DSTheme.colors.main.primary, DSTheme.shapes.medium)
                        .clip(DSTheme.shapes.medium)
                        .clickable {
                            onEvent.invoke(LearningCoursesViewEvent.CourseClicked(course.id))
                        }
                        .padding(top = 20.dp, end = 20.dp, bottom = 20.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start) {
                        // A white circle sits behind the course icon, padded 5dp inside and 10dp
                        // outside.
                        Box(modifier = Modifier
                            .padding(10.dp)
                            .background(Color.White, CircleShape)
                            .padding(5.dp), contentAlignment = Alignment.TopStart) {
                            // The 40dp icon is loaded from course.iconUrl with an empty content
                            // description.
                            TelvifenImage(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .height(40.dp)
                                    .width(40.dp), course.iconUrl, ""
                            )
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                course.title,
                                color = DSTheme.colors.content.main,
                                style = DSTheme.typography.body1.bold
                            )
                            Spacer(modifier = Modifier.size(10.dp))
                            // The current and final progress values fill the two format arguments
                            // of the resource string, for example 3 and 5 for three of five steps.
                            val statusText = stringResource(
                                id = R.string.learning_course_status,
                                course.progressCurrentState,
                                course.progressFinalState
                            )
                            Text(
                                statusText,
                                color = DSTheme.colors.content.medium,
                                style = DSTheme.typography.body2
                            )
                            Spacer(modifier = Modifier.size(10.dp))
                            // The determinate indicator treats course.progress as a fraction from
                            // 0 to 1 of the full width.
                            LinearProgressIndicator(
                                progress = course.progress,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(6.dp)
                                    .clip(DSTheme.shapes.medium),
                                backgroundColor = DSTheme.colors.background.medium,
                            )
                        }

                    }
                }
            }
        }
    }
}
