/*
 * Shows a centered card that asks the user to withdraw their wallet balance, with a confirm button
 * and a cancel button below the message. Two navigation controllers are involved: one for the
 * delete-account flow and one for the outer app. Confirming unwinds the delete-account stack and
 * then sends the outer controller to the wallet screen. Cancelling pops only the top entry of the
 * delete-account stack.
 */
package com.telvifen.merchant.feature.deactivation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

@Composable
fun DeleteAccountWalletBalanceDialog(navController: NavHostController, deleteAccountNavController: NavHostController) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters here: the first 20dp padding sits outside the background, leaving
        // a margin around the rounded card, and the second 20dp pads the content inside it.
        // Swapping them would paint the background edge to edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .background(
                    color = DSTheme.colors.background.main,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.withdraw_message),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                color = DSTheme.colors.content.main,
                textAlign = TextAlign.Center,
                style = DSTheme.typography.heading2.bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            // With inclusive set to false, popBackStack removes entries above "deactivate-account"
            // but keeps that entry, so the delete-account flow rests on that screen when the outer
            // controller opens "wallet".
            AddActionButtons(
                onClick = {
                    // Leave the delete-account flow and open the wallet screen
                    deleteAccountNavController.popBackStack("deactivate-account", false)
                    navController.navigateToScreen("wallet")
                },
                onDismiss = {
                    deleteAccountNavController.popBackStack()
                }
            )
        }
    }
}

/**
 * Emits the two buttons with a 16dp gap and no layout of its own, so they stack in whatever Column
 * calls it, here the card's column.
 */
@Composable
fun AddActionButtons(onClick: () -> Unit, onDismiss: () -> Unit) {
    TelvifenButton(
        onClick,
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 10.dp,
        content = { Text(text = stringResource(R.string.withdraw)) },
    )
    Spacer(modifier = Modifier.height(16.dp))
    TelvifenButton(
        onDismiss,
        modifier = Modifier.fillMaxWidth(),
        isOutlined = false,
        cornerRadius = 10.dp,
        content = { Text(text = stringResource(R.string.cancel_withdraw)) },
    )
}
