/*
 * Wraps the Compose Dialog in a white surface with 15.dp rounded corners, and builds a
 * loading-then-result dialog on top of it. The first overload shows only while a caller-owned
 * MutableState<Boolean> is true, and writes false to it on a dismiss request. The second overload
 * has no state and shows for as long as it is composed. LoadSuccessErrorDialogCompose uses the
 * first overload and switches its content from a spinner to a result icon with success or error
 * content, driven by isLoading and isSuccess.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.LightRed
import com.telvifen.base.theme.Red
import com.telvifen.base.theme.TransparentLightCyan
import com.telvifen.base.theme.White

/**
 * The dialog leaves composition as soon as showDialog becomes false, so the caller and dismiss
 * requests share that one flag; the default properties turn off platform default width so the
 * content sets its own width.
 */
@Composable
fun TelvifenDialog(showDialog :MutableState<Boolean>,
                 properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
                 content:@Composable () -> Unit) {

    if (showDialog.value) {
        Dialog(
            onDismissRequest = { showDialog.value = false },
            properties = properties
        ) {
            Surface(shape = RoundedCornerShape(15.dp), color = MaterialTheme.colors.White) {
                content()
            }
        }
    }
}

/**
 * Unlike the overload above, its default properties keep the platform default width, and closing
 * it means the caller stops composing it.
 */
@Composable
fun TelvifenDialog( properties: DialogProperties = DialogProperties(),
                 content:@Composable () -> Unit) {
        // This dialog cannot be dismissed by the user
        Dialog(
            onDismissRequest = {  },
            properties = properties
        ) {
            Surface(shape = RoundedCornerShape(15.dp), color = MaterialTheme.colors.White) {
                content()
            }
        }
}

@Composable
fun LoadSuccessErrorDialogCompose(showDialog: MutableState<Boolean>,
                                  isLoading: Boolean,
                                  isSuccess: Boolean,
                                  successDialog: @Composable ColumnScope.() -> Unit,
                                  errorDialog: @Composable ColumnScope.() -> Unit) {

    // Back press and outside taps are both off, so no dismiss request arises from them; the dialog
    // closes only when code writes false to showDialog.
    TelvifenDialog(showDialog, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {
        // Without platform default width, the column takes 80% of the width it is offered.
        Column(modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(0.8f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // The Red background shows only after loading ends with a failure; while loading it
            // stays cyan whatever isSuccess holds.
            val background = if (isSuccess.not() && !isLoading) LightRed
            else TransparentLightCyan
            Box(modifier = Modifier
                .background(background, shape = CircleShape)
                .align(Alignment.CenterHorizontally)
                .padding(5.dp), contentAlignment = Alignment.TopStart) {
                // The spinner and the icon share the 61.dp size, so the circle keeps its size when
                // loading ends; after loading, isSuccess true gives a cyan CheckCircle and false
                // gives a red Error.
                if (isLoading)
                CircularProgressIndicator(modifier = Modifier.size(61.dp), color = LightCyan)
                else Icon(imageVector = if (isSuccess) Icons.Filled.CheckCircle else Icons.Filled.Error, contentDescription = null, modifier = Modifier.size(61.dp), tint = if(isSuccess) LightCyan else Red)
            }

            // The result content is hidden during loading, then expands from its vertical center
            // over 10 ms once isLoading turns false.
            AnimatedVisibility(
                visible = !isLoading,
                enter =  expandVertically(
                    animationSpec = tween(
                        durationMillis = 10,
                        easing = FastOutLinearInEasing
                    ),
                    expandFrom = Alignment.CenterVertically,
                    clip = true
                )
            ) {
                // The content is picked by isSuccess alone, so the caller must set isSuccess
                // before clearing isLoading.
                if (isSuccess) successDialog() else errorDialog()
            }


        }
    }
}
