/*
 * Shows a modal list of options in which tapping one reports that option and then asks for the
 * dialog to close. SingleSelectDialog keeps the chosen index in remembered state and turns it back
 * into a value for each row. Each row is drawn by the generic RadioButton, which marks itself
 * selected by equality with that value and passes taps back as its own item. There is no separate
 * submit button, because a tap both submits and dismisses.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Both the whole row and the radio circle call onClickListener with the same item. A null
 * selectedValue leaves every row unmarked, unless an item itself is null.
 */
@Composable
fun <T> RadioButton(text: T, selectedValue: T?, stringFromItem : (T)->String, onClickListener: (T) -> Unit) {
    Row(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .selectable(
                selected = text == selectedValue,
                onClick = { onClickListener(text) }
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = text == selectedValue,
            onClick = { onClickListener(text) }
        )
        Text(
            text = stringFromItem(text),
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}

/**
 * Because remember has no key, a later change to defaultSelected does not reset a dialog that is
 * already shown.
 */
@Composable
fun <T> SingleSelectDialog(title:String, optionsList: Array<T>,stringFromItem: (T) -> String, defaultSelected:Int=0, onSubmitButtonClick: (T)->Unit, onDismissRequest: ()->Unit) {
    /*
     defaultSelected should be -1 to select nothing
     */
    var selectedOption by remember { mutableStateOf(defaultSelected) }
    Dialog(onDismissRequest = { onDismissRequest() }) {
        Surface(
            modifier = Modifier
                .width(300.dp)
                .heightIn(min = 300.dp),
            shape = RoundedCornerShape(10.dp)

        ) {
            Column(modifier = Modifier.padding(10.dp)) {
                Text(text = title, modifier = Modifier.padding(16.dp))

                LazyColumn(
                    modifier = Modifier.padding(32.dp),
                ) {
                    // With options [a, b, c] and selectedOption 2, every row gets c as
                    // selectedValue, so only the c row is marked. A tap then stores indexOf of the
                    // item, which is the first equal entry, before calling onSubmitButtonClick and
                    // then onDismissRequest.
                    items(optionsList) { item ->
                        RadioButton(
                            text = item,
                            selectedValue = if(selectedOption==-1) null else optionsList[selectedOption],
                            stringFromItem=stringFromItem,
                            onClickListener = {
                                selectedOption=optionsList.indexOf(it)
                                onSubmitButtonClick(it)
                                onDismissRequest()
                            }
                        )
                    }
                }

                // Leaves a gap below the list inside the rounded surface.
                Spacer(modifier = Modifier.height(16.dp))

            }
        }
    }

}
