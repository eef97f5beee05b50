/*
 * Shows a countdown badge for a deadline given in epoch milliseconds. A coroutine tied to the
 * composition recomputes the time left once per second on a background dispatcher and writes it
 * into two state values. Recomposition reads those values to draw the text or to hide the badge.
 */
package com.telvifen.merchant.compose.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.soywiz.klock.DateTime
import com.telvifen.design.theme.DSTheme

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

@Composable
fun SaleTimer(
    modifier: Modifier = Modifier,
    countdownUntil: Long,
    borderStyle: SaleTimerBorderStyle = SaleTimerBorderStyle.AllCornered
) {
    // Starts as "0" and hidden, so nothing is drawn until the first tick finds a non-negative
    // remainder.
    var text by remember { mutableStateOf("0") }
    var isVisible by remember { mutableStateOf(false) }

    // Keyed on the deadline: a new value cancels this loop and starts another, and leaving the
    // composition cancels it too.
    LaunchedEffect(countdownUntil) {
        coroutineScope {
            withContext(Dispatchers.Default) {
                while (isActive) {
                    val millisUntilFinished = countdownUntil - System.currentTimeMillis()
                    isVisible = millisUntilFinished >= 0

                    val dateFormat = DateTime(millisUntilFinished).format(":HH:mm:ss")
                    // Whole days come from integer division, because the format string only covers
                    // hours to seconds; for example, 90061000 ms gives 1 day and 01:01:01, shown
                    // as "01:01:01:01".
                    val days = millisUntilFinished / 86400000 // milliseconds in a day
                    text = days.toString().padStart(2, '0') + dateFormat

                    delay(1000)
                }
            }
        }
    }

    val shape = when (borderStyle) {
        SaleTimerBorderStyle.AllCornered -> RoundedCornerShape(4.dp)
        SaleTimerBorderStyle.FlatStart -> RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp)
    }
    // Once the deadline passes, the badge disappears but the loop keeps ticking.
    if (!isVisible) return
    Box(
        modifier = modifier
            .clip(shape)
            .background(DSTheme.colors.semantic.announcement.background)
            .padding(horizontal = 10.dp, vertical = 4.dp)
    ) {
        Text(
            text = text,
            color = DSTheme.colors.semantic.announcement.content,
            style = DSTheme.typography.caption
        )
    }
}
