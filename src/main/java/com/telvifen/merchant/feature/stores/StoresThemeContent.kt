/*
 * Builds the stores screen body as a composable slot that takes PaddingValues, though the padding
 * it receives is never applied. The body is a themed column with horizontal padding that scrolls
 * vertically and shows a loading, loaded or error view chosen by the screen state. In the loaded
 * case, Content gets a callback that sets the shared currentBottomSheet holder to
 * CreateDukanStore.
 */
package com.telvifen.merchant.feature.stores

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.stores.feature.StoresScreenState
import com.telvifen.merchant.stores.feature.StoresViewEvent

fun StoresThemeContent(
    state: StoresScreenState,
    onEvent: (StoresViewEvent) -> Unit,
    navController: NavHostController,
    currentBottomSheet: MutableState<BottomSheetType?>
): @Composable (PaddingValues) -> Unit = {
    DSTheme {
        // The scroll state is remembered inside the slot, so the scroll position survives
        // recomposition.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any state other than Loading, Loaded or Error reaches the empty branch and leaves
            // the column blank.
            when (state) {
                is StoresScreenState.Loading -> ComposeLoadingScreen()
                is StoresScreenState.Loaded -> {
                    // The callback is remembered without keys, so Content gets the same lambda
                    // instance on every recomposition.
                    val onCreateDukanStore: () -> Unit = remember {
                        { currentBottomSheet.value = BottomSheetType.CreateDukanStore }
                    }
                    Content(state, onEvent, navController, onCreateDukanStore)
                }

                is StoresScreenState.Error -> ComposeErrorScreen(
                    message = stringResource(R.string.something_went_wrong)
                )

                else -> {}
            }
        }
    }
}
