/*
 * Renders the home screen's learning-courses section: a heading with icon and description, one
 * clickable course card, and a button that opens the full course list. LearningCourses is the
 * entry point and draws nothing unless the overview is visible. The card and the button report
 * user actions only through the onViewEvent callback they share, sending CourseClick with the
 * course id or CourseSeeAllClick.
 */
package com.telvifen.merchant.feature.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp

import com.telvifen.base.theme.TelvifenImage
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.home.feature.HomeViewEvent
import com.telvifen.merchant.home.feature.HomeViewState

@Composable
private fun ColumnScope.CoursesTitle() {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_learn),
            modifier = Modifier,
            contentDescription = null
        )

        // Inside the Row, this leaves a 10dp horizontal gap between the icon and the title.
        Spacer(
            modifier = Modifier
                .size(10.dp)
        )

        Text(
            text = textResource(id = R.string.home_courses_title).applySpanStyles(
                SpanStyle(color = DSTheme.colors.main.primary)
            ),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.heading2.bold
        )
    }

    Spacer(
        modifier = Modifier
            .size(5.dp)
    )

    Text(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        text = stringResource(id = R.string.home_courses_description),
        color = DSTheme.colors.content.medium,
        style = DSTheme.typography.caption.regular
    )
}

@Composable
private fun CourseOverview(
    overview: HomeViewState.DisplayableCourseOverview,
    onViewEvent: (HomeViewEvent) -> Unit
) {
    // Modifier order matters: the first padding insets the border 20dp from the screen edges; clip
    // comes before clickable so the press ripple stays inside the rounded shape; the last padding
    // is inside the clickable area and has no start side, because the icon box's own 10dp padding
    // supplies that gap.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .border(
                1.dp,
                DSTheme.colors.main.primary,
                DSTheme.shapes.medium
            )
            .clip(DSTheme.shapes.medium)
            .clickable(
                onClick = { onViewEvent(HomeViewEvent.CourseClick(overview.id)) }
            )
            .padding(top = 20.dp, end = 20.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The white circle is drawn on the area between the two paddings: 5dp + (10dp image
        // padding + 40dp image + 10dp) + 5dp gives a 70dp circle, with a 10dp margin around it.
        Box(
            modifier = Modifier
                .padding(10.dp)
                .background(
                    Color.White,
                    shape = CircleShape
                )
                .padding(5.dp),
            contentAlignment = Alignment.TopStart
        ) {

            TelvifenImage(
                modifier = Modifier
                    .padding(10.dp)
                    .height(40.dp)
                    .width(40.dp),
                contentDescription = "",
                imageUrl = overview.iconUrl,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = overview.title,
                color = DSTheme.colors.content.main,
                style = DSTheme.typography.body1.bold
            )

            Spacer(
                modifier = Modifier
                    .size(10.dp)
            )

            // The current and final progress values are passed as format arguments to the
            // learning_course_status string.
            Text(
                text = stringResource(
                    id = R.string.learning_course_status,
                    overview.progressCurrentState,
                    overview.progressFinalState,
                ),
                color = DSTheme.colors.content.medium,
                style = DSTheme.typography.body2
            )

            Spacer(
                modifier = Modifier
                    .size(10.dp)
            )

            // Progress is drawn as a fraction of the track, so a value of 0.3 fills 30% of the
            // bar. Clipping after the height is set rounds the ends of the 6dp bar.
            LinearProgressIndicator(
                progress = overview.progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(DSTheme.shapes.medium),
                backgroundColor = DSTheme.colors.background.medium
            )
        }
    }
}

@Composable
fun LearningCourses(
    courseOverview: HomeViewState.DisplayableCourseOverview,
    onViewEvent: (HomeViewEvent) -> Unit
) {
    // When isVisible is false nothing is emitted, so the section takes no space on the home
    // screen.
    if (courseOverview.isVisible) {
        // Spacing here also applies to the items emitted by CoursesTitle, as described above.
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CoursesTitle()

            // The same onViewEvent callback is passed to the card, so both card taps and the
            // button below reach one handler.
            CourseOverview(courseOverview, onViewEvent)

            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.home_courses_see_all),
            ) {
                // The trailing lambda passed to PrimaryButton sends CourseSeeAllClick, which
                // carries no course id, unlike the card's CourseClick.
                onViewEvent(HomeViewEvent.CourseSeeAllClick)
            }
        }
    }
}
