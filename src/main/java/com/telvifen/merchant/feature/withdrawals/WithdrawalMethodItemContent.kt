/*
 * Renders the lazy-list row at a given index: the withdrawal method there, marked selected when it
 * equals the current selection (none when that is null), then spacing. A click launches the sheet
 * hide in the supplied scope and reports WithdrawalMethodChange at once, without waiting for the
 * hide animation to finish.
 */
package com.telvifen.merchant.feature.withdrawals

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.withdrawals.feature.WithdrawalMethod
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WithdrawalMethodItemContent(
  private val items: List<WithdrawalMethod>,
  private val selectedWithdrawalMethod: WithdrawalMethod?,
  private val scope: CoroutineScope,
  private val onEvent: (WithdrawalViewEvent) -> Unit,
  private val sheetState: ModalBottomSheetState,
) {

  @Composable
  operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
    // Throws if index is outside items.
    val item = items[index]
    WithdrawalMethodOption(
      withdrawalMethod = item,
      isSelected = selectedWithdrawalMethod == item,
      onClick = {
        scope.launch {
          sheetState.hide()
        }
        onEvent.invoke(WithdrawalViewEvent.WithdrawalMethodChange(item))
      }
    )
    // This 15dp gap follows every row, the last included.
    Spacer(modifier = Modifier.size(size = 15.dp))
  }
}
