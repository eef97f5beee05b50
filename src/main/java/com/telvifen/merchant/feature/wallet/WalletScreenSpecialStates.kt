/*
 * Builds the wallet's special-state screens in Compose: a loading screen, an error screen and a
 * password gate. Each one wraps a Scaffold whose top bar pops the navigation back stack, so
 * leaving any of them returns to the previous destination. The password screen keeps the typed
 * text locally and hands it to its caller through onPasswordSubmitted. It shows an error line only
 * when the caller's WalletScreenState sets showError, so the password is checked outside this
 * file.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.telvifen.base.stringValue
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.LightGray
import com.telvifen.base.theme.LightOrange
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.merchant.R
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.wallet.feature.WalletScreenState

/**
 * Loading state screen, whose top bar back action calls popBackStack on the given controller.
 */
@Composable
@InternalComposeApi
fun ComposeWalletLoadingScreenV2(navController: NavHostController) {
    Scaffold(
        topBar = { WalletTopBar(onBackClick = { navController.popBackStack() }) },
        content = { paddingValues ->
        }
    )
}

/**
 * Error state screen built like the loading one, but it passes the content lambda as a trailing
 * argument instead of a named one.
 */
@Composable
@InternalComposeApi
fun ComposeWalletErrorScreenV2(navController: NavHostController) {
    Scaffold(
        topBar = { WalletTopBar(onBackClick = { navController.popBackStack() }) },
    ) { paddingValues ->

    }
}

/**
 * Password gate for the wallet. It validates nothing itself: it reports the entered text upward
 * and reacts to walletScreenState.showError when the caller's state changes and triggers
 * recomposition.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
@InternalComposeApi
fun WalletAuthScreenV2(
    navController: NavHostController,
    walletScreenState: WalletScreenState,
    onPasswordSubmitted: (String) -> Unit
) {
    Scaffold(
        topBar = {
            WalletTopBar(onBackClick = { navController.popBackStack() })
        },
        content = { paddingValues ->
            var passwordValue by remember { mutableStateOf(TextFieldValue("")) }
            Box(modifier = Modifier.fillMaxSize()) {
                // Centered inside the full-size Box. Top arrangement only orders children within
                // the Column's own wrapped height.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // size is applied before padding, so the 60dp box keeps 15dp on each side and
                    // the drawable is painted in 60 - 2×15 = 30dp.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_wallet),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .padding(15.dp),
                        tint = LightCyan
                    )
                    // Padding on an empty Spacer adds 16dp on both sides, giving a 32dp vertical
                    // gap. The later spacers work the same way.
                    Spacer(modifier = Modifier.padding(16.dp))
                    Text(
                        text = StringsResource.EnterPassowrdForWallet.stringValue(),
                        color = LightCyan,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.padding(16.dp))
                    // PasswordVisualTransformation only masks what is drawn; the TextFieldValue
                    // still holds the plain characters.
                    OutlinedTextField(
                        value = passwordValue,
                        onValueChange = { passwordValue = it },
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),
                        label = { Text("Password") },
                        placeholder = { Text("Password") },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                        )
                    )
                    Spacer(modifier = Modifier.padding(16.dp))
                    // Animates in and out whenever showError changes, so the hint appears above
                    // the button only after the caller flags a wrong password.
                    AnimatedVisibility(visible = walletScreenState.showError) {
                        Text(
                            text = "Invalid password",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            color = LightOrange,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // Sends only the plain text, without selection or composition data. An empty
                    // field is passed on as an empty string, since there is no local check.
                    TelvifenButton(
                        onClick = { onPasswordSubmitted.invoke(passwordValue.text) },
                        modifier = Modifier
                            .padding(20.dp)
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = "Proceed",
                            color = LightGray,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
    )
}
