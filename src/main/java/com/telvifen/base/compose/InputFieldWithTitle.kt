/*
 * Composables for single-line outlined text fields that can show a title above them, with each
 * field bound to a caller-owned MutableState<String>. Every keystroke is written back into that
 * state, and the field reads its value from it. The title and the field are emitted as separate
 * sibling nodes, so the caller's parent layout decides how they stack. The two titled overloads
 * that take a resource resolve it to a string and then delegate to the String? overload, which
 * holds the layout and the copy option.
 */
package com.telvifen.base.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.base.theme.DarkGray
import com.telvifen.base.theme.GrayLight
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.PaleTeal
import com.telvifen.base.theme.SecondaryTextDark
import com.telvifen.base.theme.TextLightGray
import com.telvifen.merchant.localization.StringsResource

/**
 * Draws an optional title in a fixed secondary color at 16 sp, then an enabled-aware field with 10
 * dp rounded corners. The hint is used as both the floating label and the placeholder text.
 */
@Composable
fun ComposeInputFieldWithLightTitle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    titleStringsResource: StringsResource? = null,
    tag: String,
    hint: String? = "",
    fieldValue: MutableState<String>,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // When no resource is given, no title node is emitted at all, so no space is taken for it.
    titleStringsResource?.let { title ->
        Text(
            text = title.stringValue(),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = SecondaryTextDark,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start
            )
        )
    }
    // This field is controlled. Typed text shows only because onValueChange stores it in
    // fieldValue, which triggers recomposition with the new value.
    OutlinedTextField(
        value = fieldValue.value,
        onValueChange = { fieldValue.value = it },
        modifier = modifier
            .testTag(tag)
            .fillMaxWidth(),
        enabled = enabled,
        label = {
            Text(
                text = hint.orEmpty()
            )
        },
        placeholder = {
            Text(
                hint.orEmpty(),
                color = MaterialTheme.colors.GrayLight
            )
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = PaleTeal)
    )
}

/**
 * Takes an Android string resource id for the title, so this variant always shows a title.
 */
@Composable
fun ComposeInputFieldWithTitle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    copyable: Boolean = false,
    @StringRes titleStringsResource: Int,
    tag: String,
    hint: String? = "",
    fieldValue: MutableState<String>,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // The named argument titleString selects the String? overload. The id is looked up through the
    // current Context on every recomposition.
    ComposeInputFieldWithTitle(
        modifier = modifier,
        enabled = enabled,
        copyable = copyable,
        titleString = LocalContext.current.getString(titleStringsResource),
        tag = tag,
        hint = hint,
        fieldValue = fieldValue,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/**
 * A password-style field whose text is masked by default, with a trailing button that toggles
 * between masked and plain display. It has no enabled or hint parameters, and its keyboard
 * defaults to the password type.
 */
@InternalComposeApi
@Composable
fun ComposeInputFieldWithTitleWithVisibility(
    modifier: Modifier = Modifier,
    titleStringsResource: StringsResource? = null,
    tag: String,
    fieldValue: MutableState<String>,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // Styled like the title in the String? overload: DarkGray from the theme colors, at 14 sp and
    // normal weight.
    titleStringsResource?.let { title ->
        Text(
            text = title.stringValue(),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = MaterialTheme.colors.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        )
    }

    // The visibility flag is remembered across recompositions but starts again as false, meaning
    // masked, whenever this composable re-enters the composition.
    var fieldVisibility by remember { mutableStateOf(false) }

    // Masking only changes how the text is drawn; fieldValue always holds the plain text that was
    // typed.
    OutlinedTextField(
        value = fieldValue.value,
        onValueChange = { fieldValue.value = it },
        modifier = modifier
            .testTag(tag)
            .fillMaxWidth(),
        label = {
            Text("")
        },
        trailingIcon = {
            IconButton(
                onClick = { fieldVisibility = !fieldVisibility }
            ) {
                // The icon reflects the current state: the open-eye icon while the text is shown,
                // and the crossed-out icon while it is masked.
                Icon(
                    imageVector = if (fieldVisibility) {
                        Icons.Rounded.Visibility
                    } else {
                        Icons.Rounded.VisibilityOff
                    },
                    contentDescription = ""
                )
            }
        },
        visualTransformation = if (fieldVisibility) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = PaleTeal)
    )
}

/**
 * Accepts a nullable StringsResource title and forwards everything else unchanged.
 */
@Composable
fun ComposeInputFieldWithTitle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    copyable: Boolean = false,
    titleStringsResource: StringsResource? = null,
    tag: String,
    hint: String? = "",
    fieldValue: MutableState<String>,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // A null resource becomes a null titleString, so the delegate skips the title row.
    ComposeInputFieldWithTitle(
        modifier = modifier,
        enabled = enabled,
        copyable = copyable,
        titleString = titleStringsResource?.let { it.stringValue() },
        tag = tag,
        hint = hint,
        fieldValue = fieldValue,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/**
 * The shared implementation behind both titled overloads. It builds an optional title row, with a
 * copy icon when copyable is set, and then the field.
 */
@Composable
fun ComposeInputFieldWithTitle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    copyable: Boolean = false,
    titleString: String? = null,
    tag: String,
    hint: String? = "",
    fieldValue: MutableState<String>,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // The clipboard modifier is built from the hint and the value at this moment. It is rebuilt on
    // each recomposition, so it follows the latest text. The same modifier is applied to both the
    // title row and the field.
    val modifierWithInput = if (copyable) modifier.clipboard(hint, fieldValue.value) else modifier
    // The title is used as given, without any trimming or blank check; only null suppresses the
    // row.
    titleString?.let {
        Row(
            modifierWithInput.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = titleString,
                style = TextStyle(
                    color = MaterialTheme.colors.DarkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            )
            // The copy icon appears only when there is a title row. With copyable set and a null
            // title, only the modified field shows it.
            if (copyable) {
                Spacer(Modifier.width(5.dp))
                Icon(
                    imageVector = Icons.Filled.ContentCopy,
                    contentDescription = null,
                    tint = LightCyan,
                )
            }
        }
    }
    // Same controlled binding as the other fields. The placeholder here uses TextLightGray instead
    // of GrayLight, and the shape is left at the default.
    OutlinedTextField(
        value = fieldValue.value,
        onValueChange = { fieldValue.value = it },
        modifier = modifierWithInput
            .testTag(tag)
            .fillMaxWidth(),
        enabled = enabled,
        label = {
            Text(
                text = hint.orEmpty()
            )
        },
        placeholder = {
            Text(
                hint.orEmpty(),
                color = MaterialTheme.colors.TextLightGray
            )
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = PaleTeal)
    )
}
