/*
 * Shows the waiting step: a Header with its default arguments, a 20dp gap, then the note about the
 * next challenge; it takes no state and sends no events.
 */
package com.telvifen.merchant.feature.dynamicincentive.states

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.feature.dynamicincentive.components.Header
import com.telvifen.merchant.feature.dynamicincentive.components.NextChallengeNote

@Composable
internal fun StayTuned() {
    Header()
    Spacer(Modifier.size(20.dp))
    NextChallengeNote()
}
