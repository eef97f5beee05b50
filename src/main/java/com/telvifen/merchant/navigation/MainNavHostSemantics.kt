/*
 * Nav host semantics block that turns on testTagsAsResourceId, so Compose test tags appear as
 * resource ids to UI tests.
 */
package com.telvifen.merchant.navigation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object MainNavHostSemantics : (SemanticsPropertyReceiver) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

}
