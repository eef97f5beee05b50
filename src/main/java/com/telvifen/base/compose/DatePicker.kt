/*
 * Shows a modal date-picker dialog whose visibility comes from a DialogState, and keeps a draft
 * date that the calendar updates and that reaches the caller only on Confirm. DatePicker composes
 * the dialog only while the state is showing. DateTimeDialogContent lays out a header showing the
 * draft date, the calendar and two buttons. Cancel, or dismissing from outside, hides the dialog
 * without calling onDatePicked.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.merchant.utils.DateTools

/**
 * The remember call has no keys, so `showing` is read only on first composition and later argument
 * changes are ignored.
 */
@Composable
fun rememberDialogState(
    showing: Boolean = false,
): DialogState = remember {
    DialogState(showing)
}

@Composable
fun DatePicker(
    dialogState: DialogState,
    initDate: Date,
    onDatePicked: (Date) -> Unit,
) {
    // With the platform default width turned off, the dialog's width comes from the content's own
    // wrapContentSize and 32.dp side padding.
    val properties = DialogProperties(usePlatformDefaultWidth = false)

    if (dialogState.showing) {
        Dialog(
            onDismissRequest = { dialogState.hide() },
            properties = properties,
        ) {
            // The draft is remembered inside the dialog content, which leaves composition whenever
            // the dialog hides. Each reopening therefore starts again from initDate. Because the
            // remember has no key, changing initDate while the dialog is open does not reset the
            // draft.
            val selectedDate = remember { mutableStateOf(initDate) }
            DateTimeDialogContent(
                selectedDate = selectedDate,
                initDate = initDate,
                dialogState =    dialogState,
                onDatePicked =   onDatePicked,
            )
        }
    }
}

@Composable
private fun DateTimeDialogContent(
    selectedDate: MutableState<Date>,
    initDate: Date,
    dialogState: DialogState,
    onDatePicked: (Date) -> Unit,
){
    Column (
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 32.dp)
            .background(
                color = MaterialTheme.colors.surface,
                shape = RoundedCornerShape(16.dp)
            ),
    ) {
        Column(
            modifier = Modifier
                .defaultMinSize(
                    minHeight = 72.dp,
                )
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                    )
                )
                .padding(
                    all = 16.dp,
                )
        ) {
            Spacer(Modifier.size(24.dp))
            // This header reads selectedDate, so it recomposes with the new text each time the
            // calendar reports a selection.
            Text(text = DateTools.run { selectedDate.value.display() }, fontSize = 24.sp,fontWeight = FontWeight.Bold, color = MaterialTheme.colors.onSurface)
            Spacer(Modifier.size(16.dp))
        }
        // The calendar always gets initDate, not the draft, and only writes selections back into
        // selectedDate.
        CustomCalendarView(
            initDate =  initDate,
            onDateSelected = {
                selectedDate.value = it
            },
        )
        Spacer(modifier = Modifier.size(8.dp))
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(
                    top = 0.dp,
                    start = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
        ) {
            TelvifenButton(onClick = {
                dialogState.hide()
            }
            ){
                Text("Cancel")
            }
            Spacer(modifier = Modifier.size(16.dp))
            // The chosen date is handed to the caller first, then the dialog hides, which also
            // discards the draft.
            TelvifenButton(onClick = {
                onDatePicked(selectedDate.value)
                dialogState.hide()
            }
            ){
                Text("Confirm")
            }
        }
    }


}

@Composable
fun CustomCalendarView(
    initDate: Date,
    onDateSelected: (Date) -> Unit,
) {
    // DateTime.now() is read again on every recomposition and passed to CalendarView together with
    // initDate.
    CalendarView(DateTime.now(), initDate, onDateSelected)
}
