/*
 * Hosts a platform CalendarView inside Compose, themed by the system dark-mode setting. The
 * factory builds the view once, sets maxDate to currentDateTime so later dates can't be picked,
 * and selects the start of initDate's day. The update block sets the date listener again on each
 * recomposition, so it calls the latest onDateSelected.
 */
package com.telvifen.base.compose

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.telvifen.ui.R

@Composable
fun CalendarView(
    currentDateTime: DateTime, initDate: Date, onDateSelected: (Date) -> Unit,
) {
    val customTheme = if (isSystemInDarkTheme()) R.style.CustomCalendarDark
    else R.style.CalenderViewCustomLight

    // The listener adds one to the widget's zero-based month for klock's Date, so month 0 with day
    // 5 becomes January 5.
    AndroidView(modifier = Modifier.wrapContentSize(),
        factory = { context: Context ->
            val contextThemeWrapper: Context = ContextThemeWrapper(context, customTheme)
            val calendarView = CalendarView(contextThemeWrapper)
            calendarView.maxDate = currentDateTime.unixMillisLong
            calendarView.setDate(initDate.dateTimeDayStart.unixMillisLong, true, true)
            calendarView
        },
        update = { calendarView ->
            // This block is executed during recomposition
            calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
                onDateSelected(Date(year, month + 1, dayOfMonth))
            }
        })
}
