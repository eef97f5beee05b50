/*
 * Renders a merchant profile editing screen with Jetpack Compose. ComposeProfileScreen gets a
 * SettingsViewModel, gives it the screen's coroutine scope, collects its state and disposes it
 * when the screen leaves composition. Until that state holds a profile, a loading placeholder is
 * shown. The fields view copies the profile values into local editable state and previews a newly
 * picked picture locally. On save it opens a bottom sheet and calls saveProfile, plus
 * updateProfilePicture when a picture was picked, and the sheet then reflects the state's
 * updating, updated and error flags.
 */
package com.telvifen.merchant.feature.profile

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter

import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.ComposeInputFieldWithTitle
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.compose.launcher.rememberPickMediaLauncher
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.compose.base.ComposeSuccessWithMessageAndActionScreen
import com.telvifen.merchant.localization.R as LocalizationR
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.settings.SettingsScreenState
import com.telvifen.merchant.presentation.feature.settings.SettingsViewModel
import com.telvifen.merchant.user.profile.domain.model.Profile

import kotlinx.coroutines.launch

/**
 * Picks between the editable fields and a full loading screen, based only on whether the collected
 * state carries a profile yet.
 */
@Composable
private fun ComposeInternalProfileScreen(
    model: SettingsViewModel,
    controller: NavHostController,
    state: SettingsScreenState,
) {
    if (state.profile != null) {
        ComposeProfileFields(state.profile!!, controller, model, state)
    } else {
        ComposeLoadingScreen()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ComposeProfileFields(
    profile: Profile,
    controller: NavHostController,
    model: SettingsViewModel,
    state: SettingsScreenState,
) {
    // The sheet starts hidden and is opened only by the save button; the success screen's action
    // is the one place in this screen that hides it again.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // Holds the locally picked picture path. While it is blank, the preview uses the stored
    // profile URL and saving skips the picture upload; it is cleared once the state reports
    // showPictureUpdated.
    val pickedImageUri = remember { mutableStateOf("") }
    ModalBottomSheetLayout(
        sheetContent = {
            when {
                // The when branches are checked in order, so an in-progress update wins over a
                // success flag, and both win over an error. With no flag set, a 10dp spacer keeps
                // the sheet content non-empty.
                state.showProfileUpdating -> ComposeLoadingScreen(modifier = Modifier.height(200.dp))
                state.showProfileUpdated -> ComposeSuccessWithMessageAndActionScreen(modifier = Modifier.wrapContentHeight()) {
                    // hide() is a suspending call, so it runs in the remembered scope rather than
                    // directly in the click callback.
                    coroutineScope.launch { modalBottomSheetState.hide() }
                }

                state.showProfileUpdateError != null -> ComposeErrorScreen(
                    modifier = Modifier.height(200.dp),
                    state.showProfileUpdateError!!,
                )

                else -> Spacer(modifier = Modifier.height(10.dp))
            }
        },
        sheetState = modalBottomSheetState,
    ) {
        // statusBarsPadding keeps the app bar below the system status bar; the content lambda also
        // resets the picked picture when the state says the upload finished.
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = { ComposeAppBar(LocalizationR.string.personal_details, controller) },
            content = {
                if (state.showPictureUpdated) pickedImageUri.value = ""
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The focus manager is read here during composition because a CompositionLocal
                    // cannot be read inside the non-composable onClick lambda below.
                    val focusManager = LocalFocusManager.current
                    // The picked picture is shown until it is uploaded on saving.
                    val imagePicker = rememberPickMediaLauncher(
                        readStoragePermissionRationaleText = stringResource(R.string.profile_picture_permission_rationale),
                        readMediaPermissionRationaleText = stringResource(R.string.profile_picture_permission_rationale),
                    ) { path -> if (path != null) pickedImageUri.value = path }
                    // Shows the picked path when non-blank, otherwise the profile URL, cropped
                    // into a 96dp circle. Tapping opens the picker restricted to images, and a
                    // null result from the picker leaves the current choice unchanged.
                    Image(
                        painter = rememberAsyncImagePainter(pickedImageUri.value.ifBlank { profile.profilePictureUrl }),
                        contentDescription = stringResource(R.string.profile_picture),
                        modifier = Modifier
                            .size(96.dp)
                            .clip(CircleShape)
                            .background(DSTheme.colors.background.light)
                            .clickable { imagePicker.launchPicker(ActivityResultContracts.PickVisualMedia.ImageOnly) },
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // The referral link is shown read-only but copyable through its own
                    // composable.
                    ReferralCodeField(profile.referralLink)
                    Spacer(modifier = Modifier.height(15.dp))

                    // remember has no key, so each field is seeded only from the first profile
                    // seen. If the state later delivers a different profile, the fields keep their
                    // earlier text; for example, a first name edited to "Ann" stays "Ann" after a
                    // refresh.
                    val merchantCode = remember { mutableStateOf(profile.id.toString()) }
                    ComposeInputFieldWithTitle(
                        enabled = false,
                        titleStringsResource = StringsResource.MerchantCode,
                        tag = "merchantCode",
                        fieldValue = merchantCode,
                    )
                    Spacer(modifier = Modifier.height(15.dp))

                    // Username, like the merchant code, is displayed disabled and is not passed to
                    // saveProfile.
                    val username = remember { mutableStateOf(profile.username) }
                    ComposeInputFieldWithTitle(
                        enabled = false,
                        titleStringsResource = StringsResource.Username,
                        tag = "username",
                        fieldValue = username,
                    )
                    Spacer(modifier = Modifier.height(15.dp))

                    val firstName = remember { mutableStateOf(profile.firstName) }
                    // Each editable field gets a FocusRequester so the save action can release
                    // focus from all of them after submitting.
                    val firstNameFocusRequester = remember { FocusRequester() }
                    ComposeInputFieldWithTitle(
                        titleStringsResource = StringsResource.FirstName,
                        modifier = Modifier.focusRequester(firstNameFocusRequester),
                        tag = "firstName",
                        fieldValue = firstName,
                    )
                    Spacer(modifier = Modifier.height(15.dp))

                    val lastName = remember { mutableStateOf(profile.lastName) }
                    val lastNameFocusRequester = remember { FocusRequester() }
                    ComposeInputFieldWithTitle(
                        titleStringsResource = StringsResource.LastName,
                        modifier = Modifier.focusRequester(lastNameFocusRequester),
                        tag = "lastName",
                        fieldValue = lastName,
                    )
                    Spacer(modifier = Modifier.height(15.dp))

                    // The phone field is enabled only when the state allows it, but its current
                    // value is still passed to saveProfile either way.
                    val phoneNumber = remember { mutableStateOf(profile.phoneNumber) }
                    val phoneNumberFocusRequester = remember { FocusRequester() }
                    ComposeInputFieldWithTitle(
                        titleStringsResource = StringsResource.PhoneNumber,
                        modifier = Modifier.focusRequester(phoneNumberFocusRequester),
                        tag = "phoneNumber",
                        fieldValue = phoneNumber,
                        enabled = state.isPhoneNumberEditable,
                    )
                    Spacer(modifier = Modifier.height(15.dp))

                    val email = remember { mutableStateOf(profile.email) }
                    val emailFocusRequester = remember { FocusRequester() }
                    ComposeInputFieldWithTitle(
                        titleStringsResource = StringsResource.Email,
                        modifier = Modifier.focusRequester(emailFocusRequester),
                        tag = "email",
                        fieldValue = email,
                    )
                    Spacer(modifier = Modifier.height(15.dp))

                    // The save click first launches the sheet's show animation without waiting for
                    // it. It then calls saveProfile with the current field values and calls
                    // updateProfilePicture only if a picture was picked. Finally it clears focus,
                    // so the keyboard closes while the sheet shows the progress and result flags.
                    TelvifenButton(
                        modifier = Modifier.testTag("submit_profile_button"),
                        onClick = {
                            coroutineScope.launch { modalBottomSheetState.show() }
                            model.saveProfile(
                                firstName = firstName.value,
                                lastName = lastName.value,
                                phoneNumber = phoneNumber.value,
                                email = email.value,
                            )
                            if (pickedImageUri.value.isNotBlank()) {
                                // Sends the locally picked path; the preview keeps showing it
                                // until the state's showPictureUpdated flag triggers the reset
                                // above.
                                model.updateProfilePicture(pickedImageUri.value)
                            }
                            focusManager.clearFocus()
                            firstNameFocusRequester.freeFocus()
                            lastNameFocusRequester.freeFocus()
                            phoneNumberFocusRequester.freeFocus()
                            emailFocusRequester.freeFocus()
                        },
                    ) {
                        // The button label comes from the shared localization resources rather
                        // than this module's R.
                        Text(text = stringResource(LocalizationR.string.save))
                    }
                }
            },
        )
    }
}

@Composable
fun ComposeProfileScreen(navController: NavHostController) {
    // Each composition reads the model from rememberInstance and hands it the scope below.
    val model: SettingsViewModel = rememberInstance()
    val coroutineScope = rememberCoroutineScope()
    // The scope is assigned again on every recomposition; rememberCoroutineScope returns the same
    // scope for the life of this composition and cancels it when the screen leaves.
    model.scope = coroutineScope
    // collectAsState subscribes to the model's state flow, so each emission recomposes the screen
    // with the new value.
    ComposeInternalProfileScreen(model, navController, model.state.collectAsState().value)
    // Keyed on the model, so dispose runs when this screen leaves composition or when a different
    // model instance is supplied.
    DisposableEffect(model) {
        onDispose { model.dispose() }
    }
}

@Composable
private fun ReferralCodeField(referralLink: String) {
    // Seeded once from the first referral link, because remember has no key; the field is disabled
    // but offers copying.
    val copyState = remember { mutableStateOf(referralLink) }
    ComposeInputFieldWithTitle(
        enabled = false,
        titleStringsResource = R.string.referral_link,
        tag = "referralLink",
        fieldValue = copyState,
        copyable = true,
    )
}
