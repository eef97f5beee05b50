/*
 * Renders a bordered card where a user types a product ID and submits it. The ID is hoisted: the
 * field shows the productId parameter and reports each edit through onProductIdChanged, so typed
 * text only appears if the caller stores it and passes it back. The add button sends the productId
 * from the latest composition to onAddProductClicked. Nothing here trims or checks that value, so
 * an empty or blank string is passed through as it is.
 */
package com.telvifen.merchant.feature.stores.dukan.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R

@Composable
fun AddProductToStore(
    productId: String,
    onProductIdChanged: (String) -> Unit,
    onAddProductClicked: (String) -> Unit
) {
    // The border comes before padding in the modifier chain, so the 10dp horizontal and 20dp
    // vertical padding sit inside the border.
    Column(
        modifier = Modifier
            .border(1.dp, DSTheme.colors.background.medium, shape = DSTheme.shapes.small)
            .padding(
                horizontal = 10.dp,
                vertical = 20.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.stores_dukan_edit_products_add_product_title),
            style = DSTheme.typography.body2.bold,
            color = DSTheme.colors.main.primaryDark
        )
        Spacer(modifier = Modifier.size(20.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(id = R.string.stores_dukan_edit_products_product_id),
            style = DSTheme.typography.body2.regular,
            color = DSTheme.colors.content.main
        )
        Spacer(modifier = Modifier.size(10.dp))
        // singleLine = true already keeps the field to one line, and maxLines = 1 agrees with it.
        // The error cursor and border colors only show when isError is set, and this call leaves
        // isError at its default.
        OutlinedTextField(
            value = productId,
            onValueChange = { onProductIdChanged(it) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            maxLines = 1,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = DSTheme.colors.content.main,
                backgroundColor = DSTheme.colors.background.light,
                errorCursorColor = DSTheme.colors.semantic.error.content,
                unfocusedBorderColor = DSTheme.colors.background.light,
                errorBorderColor = DSTheme.colors.semantic.error.content
            )
        )
        Spacer(modifier = Modifier.size(15.dp))
        // Arrangement.End in a full-width Row pushes the button to the trailing edge, which is the
        // right side in left-to-right layouts.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            // The lambda captures productId from this composition. For example, if the user types
            // "A1" and the caller recomposes with "A1", a press sends "A1".
            PrimaryButton(
                modifier = Modifier,
                text = stringResource(id = R.string.stores_dukan_edit_products_add)
            ) { onAddProductClicked(productId) }
        }
    }
}
