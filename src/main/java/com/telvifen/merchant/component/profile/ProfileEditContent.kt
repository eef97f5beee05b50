/*
 * Renders the profile edit form without holding the form's data: every value shown comes from
 * ProfileEditViewState, and every tap or keystroke becomes a ProfileEditViewEvent passed to
 * onEvent, so the screen changes only when a new state arrives. ProfileEditContent stacks the
 * fields in a Column and gives each one its slice of state and a lambda that wraps the new value
 * in the matching event. The private helpers are reusable pieces: a text field, a country picker
 * dialog, a chip row for several categories, a tile row for one choice, and a switch row. Only the
 * country picker keeps its own state, whether its dialog is open.
 */
package com.telvifen.merchant.component.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.MainText
import com.telvifen.base.theme.SecondaryText
import com.telvifen.country.model.Country
import com.telvifen.merchant.feature.country.localizedName
import com.telvifen.merchant.feature.profileedit.ProfileEditViewEvent
import com.telvifen.merchant.feature.profileedit.ProfileEditViewState
import com.telvifen.merchant.feature.profileedit.R
import com.telvifen.merchant.feature.profileedit.model.DisplayableCategory
import com.telvifen.merchant.user.domain.entity.User

/**
 * Shared by the category chips, the single-choice tiles and the switch row; each passes the same
 * shape to both clip and border, so the click ripple and the outline follow the same 12dp corners.
 */
internal val BorderShape = RoundedCornerShape(12.dp)

/**
 * Each field's callback forwards the new value unchanged inside its event, so validation, toggling
 * and enabling the submit button all depend on how the state is rebuilt from those events.
 */
@Composable
fun ProfileEditContent(
    submitButtonLabel: String,
    state: ProfileEditViewState,
    onEvent: (ProfileEditViewEvent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field shows state.fullName.value, so if the event does not lead to an updated state,
        // typed characters do not appear.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp, vertical = 8.dp),
            label = R.string.profile_edit_full_name_label,
            value = state.fullName.value,
            isError = state.fullName.containsError
        ) { onEvent(ProfileEditViewEvent.UpdateFullNameField(it)) }

        // A null nationality shows an empty field; choosing a country in the dialog sends
        // UpdateNationalityField with the picked Country.
        NationalityField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp, vertical = 8.dp),
            label = R.string.profile_edit_nationality_label,
            value = state.nationality.value,
            options = state.nationality.options,
            isError = state.nationality.containsError
        ) { onEvent(ProfileEditViewEvent.UpdateNationalityField(it)) }

        // Unlike the text fields, the two scrolling rows get no horizontal padding here, so they
        // scroll from edge to edge; each one indents its own label by 25dp and its items by 20dp
        // instead.
        CategoriesField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            label = R.string.profile_edit_categories_label,
            selection = state.categoryOfWork.value,
            options = state.categoryOfWork.options
        ) { onEvent(ProfileEditViewEvent.UpdateCategoryOfWorkField(it)) }

        SingleSelectionField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            label = R.string.profile_edit_gender_label,
            value = state.gender.value,
            options = state.gender.options,
            getOptionIcon = { option ->
                when (option) {
                    // The when has no else branch, so it compiles only while Male and Female cover
                    // every Gender value; adding a value forces both mappings here to be updated.
                    User.Profile.Gender.Male -> R.drawable.ic_profile_edit_male
                    User.Profile.Gender.Female -> R.drawable.ic_profile_edit_female
                }
            },
            getOptionName = { option ->
                when (option) {
                    User.Profile.Gender.Male -> R.string.profile_edit_male_gender_option_label
                    User.Profile.Gender.Female -> R.string.profile_edit_female_gender_option_label
                }
            }
        ) { onEvent(ProfileEditViewEvent.UpdateGenderField(it)) }

        SingleSelectionField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            label = R.string.profile_edit_age_label,
            value = state.age.value,
            options = state.age.options,
            getOptionIcon = { option ->
                when (option) {
                    // Each Age bucket is paired with an icon here and a label below; both whens
                    // must list the same cases, and with no else branch a new Age value fails to
                    // compile until both are extended.
                    User.Profile.Age.Teen -> R.drawable.ic_profile_edit_age_below_18
                    User.Profile.Age.Young -> R.drawable.ic_profile_edit_age_18_to_23
                    User.Profile.Age.Adult -> R.drawable.ic_profile_edit_age_23_to_28
                    User.Profile.Age.Senior -> R.drawable.ic_profile_edit_age_above_28
                }
            },
            getOptionName = { option ->
                when (option) {
                    User.Profile.Age.Teen -> R.string.profile_edit_age_below_18_option_label
                    User.Profile.Age.Young -> R.string.profile_edit_age_18_to_23_option_label
                    User.Profile.Age.Adult -> R.string.profile_edit_age_23_to_28_option_label
                    User.Profile.Age.Senior -> R.string.profile_edit_age_above_28_option_label
                }
            }
        ) { onEvent(ProfileEditViewEvent.UpdateAgeField(it)) }

        // Tapping anywhere on the row sends the inverse of state.hasStore.value, for example true
        // when it is currently false.
        SwitchField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp, vertical = 8.dp),
            icon = R.drawable.ic_profile_edit_store,
            label = R.string.profile_edit_has_store_label,
            isChecked = state.hasStore.value,
        ) { onEvent(ProfileEditViewEvent.UpdateHasStoreField(it)) }

        // The store name field hides when hasStore is false, but only the field leaves the screen;
        // its value stays in state.storeName.
        AnimatedVisibility(visible = state.hasStore.value) {
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp, vertical = 8.dp),
                label = R.string.profile_edit_store_name_label,
                value = state.storeName.value,
                isError = state.storeName.containsError
            ) { onEvent(ProfileEditViewEvent.UpdateStoreNameField(it)) }
        }

        // The Box keeps its 60dp height whether or not its content is visible, so showing or
        // hiding the loading content never moves the submit button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            contentAlignment = Alignment.Center
        ) {
            androidx.compose.animation.AnimatedVisibility(
                visible = state.isLoading,
                content = `ComposableSingletons$ProfileEditContentKt`.lambda_1
            )
        }

        // Whether the button can be pressed comes only from state.isSubmitButtonEnabled; this
        // screen does not check the fields itself.
        TelvifenButton(
            onClick = { onEvent(ProfileEditViewEvent.Submit) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp),
            enabled = state.isSubmitButtonEnabled,
            cornerRadius = 10.dp
        ) {
            Text(submitButtonLabel)
        }

        Spacer(modifier = Modifier.size(30.dp))
    }
}

/**
 * A single-line outlined field whose text always comes from value, so each edit goes through
 * onValueChanged and appears only after the caller passes back the new string.
 */
@Composable
private fun TextField(
    modifier: Modifier,
    @StringRes label: Int,
    value: String,
    isError: Boolean,
    onValueChanged: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { newValue -> onValueChanged(newValue) },
        modifier = modifier,
        label = { Text(stringResource(label)) },
        isError = isError,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = MaterialTheme.colors.onBackground),
    )
}

/**
 * A read-only field that opens a dialog listing options; the chosen Country goes to onValueChanged
 * and the dialog closes.
 */
@Composable
private fun NationalityField(
    modifier: Modifier,
    @StringRes label: Int,
    value: Country?,
    options: List<Country>,
    isError: Boolean,
    onValueChanged: (Country) -> Unit,
) {
    // Kept with remember, not in the view state, so it survives recomposition but not recreation
    // of the screen, after which the dialog starts closed.
    var isExpanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // The field itself is not editable; tapping it opens the country picker dialog.
        OutlinedTextField(
            value = value?.localizedName() ?: "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded = true },
            enabled = false,
            readOnly = true,
            label = { Text(stringResource(label)) },
            trailingIcon = `ComposableSingletons$ProfileEditContentKt`.lambda_2,
            isError = isError,
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = MaterialTheme.colors.onBackground),
        )
        if (isExpanded) {
            // Dismissing the dialog without choosing resets only isExpanded; no event is sent and
            // the current value stays.
            Dialog(onDismissRequest = { isExpanded = false }) {
                Card(elevation = 8.dp) {
                    LazyColumn {
                        items(options) { country ->
                            Text(
                                text = country.localizedName(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The value is reported before the dialog closes; both
                                        // happen in the same click, so the dialog never stays open
                                        // after a pick.
                                        onValueChanged(country)
                                        isExpanded = false
                                    }
                                    .padding(16.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows every option as a chip and highlights those whose id is in selection; a tap only reports
 * that chip's id and this function keeps no selection of its own, so the highlight changes only
 * when a new selection arrives.
 */
@Composable
private fun CategoriesField(
    modifier: Modifier,
    @StringRes label: Int,
    selection: List<String>,
    options: List<DisplayableCategory>,
    onValueChanged: (String) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(label),
            modifier = Modifier.padding(horizontal = 25.dp),
            color = MaterialTheme.colors.SecondaryText,
        )
        LazyRow(
            contentPadding = PaddingValues(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(options) { option ->
                val isSelected = option.id in selection
                Text(
                    text = option.name,
                    modifier = Modifier
                        .clip(BorderShape)
                        .border(
                            1.dp,
                            if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.SecondaryText,
                            BorderShape
                        )
                        .clickable { onValueChanged(option.id) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colors.MainText,
                )
            }
        }
    }
}

/**
 * A horizontal row of icon-and-label tiles where at most one tile, the one equal to value, is
 * highlighted; a null value highlights none.
 */
@Composable
private fun <T> SingleSelectionField(
    modifier: Modifier,
    @StringRes label: Int,
    value: T?,
    options: List<T>,
    getOptionIcon: (T) -> Int,
    getOptionName: (T) -> Int,
    onValueChanged: (T) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(label),
            modifier = Modifier.padding(horizontal = 25.dp),
            color = MaterialTheme.colors.SecondaryText,
        )
        LazyRow(
            contentPadding = PaddingValues(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(options) { option ->
                val isSelected = option == value
                Column(
                    modifier = Modifier
                        .clip(BorderShape)
                        .border(
                            1.dp,
                            if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.SecondaryText,
                            BorderShape
                        )
                        .clickable { onValueChanged(option) }
                        .padding(11.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(getOptionIcon(option)),
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary,
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        text = stringResource(getOptionName(option)),
                        color = MaterialTheme.colors.MainText,
                    )
                }
            }
        }
    }
}

/**
 * A bordered row showing an icon, a bold label and a switch, where tapping anywhere in the row
 * calls onCheckedChange with the opposite of isChecked.
 */
@Composable
private fun SwitchField(
    modifier: Modifier,
    @DrawableRes icon: Int,
    @StringRes label: Int,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier
            .border(1.dp, MaterialTheme.colors.primary, BorderShape)
            .clip(BorderShape)
            .clickable { onCheckedChange(!isChecked) }
            .padding(11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.primary.copy(alpha = 0.12f))
                .padding(8.dp),
            tint = MaterialTheme.colors.primary,
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(label),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.MainText,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The whole row handles clicks, so the switch only reflects the state.
        Switch(checked = isChecked, onCheckedChange = null)
    }
}
