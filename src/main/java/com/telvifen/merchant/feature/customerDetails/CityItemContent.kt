/*
 * Renders one province row of a lazy list as centred bold text in the theme's Black colour;
 * tapping the row reports that Province through onValueChange.
 */
package com.telvifen.merchant.feature.customerDetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.theme.Black
import com.telvifen.experience.provinces.domain.entity.Province

class CityItemContent(
    private val items: List<Province>,
    private val onValueChange: (Province) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index comes from the lazy list, so the list's item count must match items, or this
        // lookup throws.
        val item = items[index]
        Text(
            text = item.location,
            modifier =
                Modifier
                    .testTag("CityDropdownMenuItem")
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .clickable { onValueChange(item) }
                    .padding(vertical = 8.dp),
            color = MaterialTheme.colors.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
