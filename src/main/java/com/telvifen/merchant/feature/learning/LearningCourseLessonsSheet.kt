/*
 * Renders a course's lesson sheet as one vertically scrolling column: a primary-colored header
 * with the course icon and title, a progress section, and a tappable list of lessons.
 * LearningCourseLessonsSheet is the only public entry point, and it calls Header, Progress and
 * Milestones in that order. Progress and Milestones put several children straight into that column
 * instead of wrapping them, so how they stack depends on being called inside it. All data comes
 * from the DisplayableCourse passed in, and the only output is a
 * LearningCourseViewEvent.GoToLesson sent through onEvent when a lesson card is tapped.
 */
package com.telvifen.merchant.feature.learning

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.learning.course.LearningCourseViewEvent
import com.telvifen.merchant.feature.learning.course.model.DisplayableCourse

/**
 * Draws the full-width header band; the white circle behind the icon is about 110dp across: 10dp
 * Box padding plus 10dp image padding on each side around the 70dp image (10+10+70+10+10).
 */
@Composable
private fun Header(course: DisplayableCourse) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = DSTheme.colors.main.primary)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(10.dp))
        Box(modifier = Modifier
            .background(color = Color.White, shape = CircleShape)
            .padding(10.dp), contentAlignment = Alignment.TopStart) {
            TelvifenImage(
                modifier = Modifier
                    .padding(10.dp)
                    .height(70.dp)
                    .width(70.dp),
                imageUrl = course.iconUrl
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        Text(text = course.title,
            color = DSTheme.colors.main.onPrimary,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.heading2.extraBold
        )
        Spacer(modifier = Modifier.size(10.dp))
    }
}

@Composable
fun LearningCourseLessonsSheet(
    course: DisplayableCourse,
    onEvent: (LearningCourseViewEvent) -> Unit
) {
    // verticalScroll makes the whole sheet scroll as one unit, so every lesson card below is
    // composed at once, not lazily.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        Header(course)
        Spacer(modifier = Modifier.size(20.dp))
        Progress(course)
        Spacer(modifier = Modifier.size(20.dp))
        Milestones(course.lessons, onEvent)
        Spacer(modifier = Modifier.size(20.dp))
    }
}

/**
 * Emits a heading row and then one card per lesson into the caller's Column; an empty lessons list
 * leaves only the heading.
 */
@Composable
private fun Milestones(
    lessons: List<DisplayableCourse.Lesson>,
    onEvent: (LearningCourseViewEvent) -> Unit
) {
    Row(verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(horizontal = 20.dp)) {
        // contentDescription is null because the icon only decorates the text label beside it.
        Icon(
            painter = painterResource(id = R.drawable.ic_milestone),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .padding(3.dp),
            tint = DSTheme.colors.main.primary
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(id = R.string.lessons_milestones),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold
        )
    }
    // Viewed lessons get a success-colored dot and unviewed ones the light content color; for
    // example, two viewed lessons followed by one unviewed show two success dots then one light
    // dot, in list order.
    lessons.forEach { lesson ->
        val dotColor = if (lesson.hasBeenViewed) DSTheme.colors.semantic.success.content else DSTheme.colors.content.light
        Surface(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .clickable(
                onClick = {
                    onEvent(LearningCourseViewEvent.GoToLesson(lesson.id))
                }
            ),
            shape = DSTheme.shapes.small,
            color = DSTheme.colors.background.main,
            elevation = 10.dp
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Start padding is applied before size, so the dot stays a 20dp circle with a 20dp
                // gap from the card edge; clip comes before background so the fill is round.
                Box(modifier = Modifier
                    .padding(start = 20.dp)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(color = dotColor))
                Text(text = lesson.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.body2.regular
                )
            }
        }
    }
}

/**
 * Like Milestones, emits its heading, bar and status text directly into the caller's Column.
 */
@Composable
private fun Progress(course: DisplayableCourse) {
    Row(verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_goal),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .padding(3.dp),
            tint = DSTheme.colors.main.primary
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(id = R.string.your_progress),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold
        )
    }
    Spacer(modifier = Modifier.size(20.dp))
    // LinearProgressIndicator treats progress as a fraction from 0 to 1, so course.progress is
    // read on that scale; clip follows the 6dp height so the rounded shape applies to the bar
    // itself.
    LinearProgressIndicator(progress = course.progress,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(6.dp)
            .clip(DSTheme.shapes.medium),
        backgroundColor = DSTheme.colors.background.medium
    )
    Spacer(modifier = Modifier.size(20.dp))
    // The current and final state values are passed as the string's format arguments in that
    // order; for example, 3 and 5 fill the first and second placeholders.
    Text(
        text = stringResource(id = R.string.learning_course_status,
            course.progressCurrentState, course.progressFinalState
        ),
        modifier = Modifier.padding(horizontal = 20.dp),
        color = DSTheme.colors.content.medium,
        style = DSTheme.typography.body2
    )
}
