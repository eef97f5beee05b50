/*
 * Models form input fields as immutable values that pair the entered text with an InputState. Each
 * edit goes through copyWithNewValue, which returns a copy whose state is recomputed from the new
 * text. Phone numbers only need to be non-empty, while emails must match a pattern. Initial fields
 * start Idle.
 */
package com.telvifen.merchant.common.feature

import com.telvifen.merchant.common.feature.Field.InputState.Idle
import com.telvifen.merchant.common.feature.Field.InputState.Invalid
import com.telvifen.merchant.common.feature.Field.InputState.Valid

sealed class Field<T>(open val inputState: InputState) {

    sealed class Text(
        open val value: String,
        override val inputState: InputState,
    ) : Field<String>(inputState) {

        /**
         * Any non-empty string counts as Valid, so clearing an edited field makes it Invalid
         * rather than returning it to Idle.
         */
        open fun getInputStateForNewValue(newValue: String): InputState {
            return if (newValue.isNotEmpty()) Valid else Invalid
        }
    }

    // This is to ensure that in case inputState is Idle it means the field is valid and yet to be
    // used
    fun isValid() = inputState == Valid || inputState == Idle

    data class PhoneNumber(
        override val value: String,
        override val inputState: InputState,
    ) : Text(value, inputState) {

        fun copyWithNewValue(newValue: String) = copy(
            value = newValue,
            inputState = getInputStateForNewValue(newValue),
        )

        companion object {
            val Initial = PhoneNumber(value = "", inputState = Idle)
        }
    }

    data class Email(
        override val value: String,
        override val inputState: InputState,
    ) : Text(value, inputState) {

        private fun validity(newValue: String): InputState {
            // Needs one or more letters, digits or dots on each side of a single @, so "a.b@c" is
            // Valid but "a-b@c" or "a@" is Invalid.
            val regex = "^[a-zA-Z\\d.]+@[a-zA-Z\\d.]+$".toRegex()
            return if (regex.matches(newValue)) {
                Valid
            } else {
                Invalid
            }
        }

        fun copyWithNewValue(newValue: String): Email {
            return copy(value = newValue, inputState = validity(newValue))
        }

        companion object {
            val Initial = Email(value = "", inputState = Idle)
        }
    }

    enum class InputState {
        Invalid, Idle, Valid
    }
}
