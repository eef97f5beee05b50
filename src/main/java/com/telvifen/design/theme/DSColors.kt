/*
 * Holds a design-system color palette as one immutable value, split by role into nested data
 * classes for text, brand, content, backgrounds, semantic states, notes and toasts, and product
 * and order status. Every member is a val, so a palette is built whole and compared by value
 * through data class equality.
 */
package com.telvifen.design.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Immutable tells Compose no field changes after construction, so composables can skip
 * recomposition when given an equal palette; each nested class repeats the annotation. isDark
 * travels with the colors, letting readers branch on mode from the same object.
 */
@Immutable
data class DSColors(
    val text: Text,
    val main: Main,
    val content: Content,
    val background: Background,
    val semantic: Semantic,
    val notesAndToasts: NotesAndToasts,
    val status: Status,
    val isDark: Boolean
) {
    /**
     * Product and order states are separate types, so both can define inProgress with different
     * ColorPair values.
     */
    @Immutable
    data class Status(
        val product: Product,
        val order: Order
    ) {
        @Immutable
        data class Product(
            val info: ColorPair,
            val available: ColorPair,
            val limited: ColorPair,
            val runningOut: ColorPair,
            val outOfStock: ColorPair,
            val inProgress: ColorPair,
            val lockedOnYou: ColorPair
        )

        @Immutable
        data class Order(
            val received: ColorPair,
            val suspended: ColorPair,
            val inProgress: ColorPair,
            val delivered: ColorPair,
            val pending: ColorPair,
            val confirmed: ColorPair,
            val cancelled: ColorPair,
            val returnInProgress: ColorPair
        )
    }

    @Immutable
    data class Main(
        val primary: Color,
        val primaryDark: Color,
        val primaryLight: Color,
        val primaryExtraLight: Color,
        val secondary: Color,
        val secondaryDark: Color,
        val secondaryContainer: Color,
        val secondaryYellow: Color,
        val secondaryMetal: Color,
        val onPrimary: Color,
        val onSecondary: Color
    )

    @Immutable
    data class Text(
        val secondary: Color
    )

    @Immutable
    data class Content(
        val main: Color,
        val medium: Color,
        val light: Color
    )

    @Immutable
    data class Background(
        val main: Color,
        val dark: Color,
        val medium: Color,
        val light: Color,
        val extraLight: Color
    )

    /**
     * Each semantic state maps to a ColorPair rather than a single Color.
     */
    @Immutable
    data class Semantic(
        val success: ColorPair,
        val warning: ColorPair,
        val error: ColorPair,
        val info: ColorPair,
        val options: ColorPair,
        val announcement: ColorPair
    )

    @Immutable
    data class NotesAndToasts(
        val caution: Color,
        val cautionLight: Color
    )
}
