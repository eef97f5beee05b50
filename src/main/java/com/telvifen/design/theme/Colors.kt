/*
 * Defines the light and dark palettes of the design system and the composition local that supplies
 * one of them to composables. DarkColors starts from LightColors and replaces only the text,
 * content and background groups and the isDark flag, so main, semantic, note and status colors are
 * shared by both. The default is LightColors, so DarkColors is seen only where a provider supplies
 * it.
 */
package com.telvifen.design.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Each literal is a Long in 0xAARRGGBB order, and all have alpha FF, so every color is opaque.
 * Several values repeat across slots: semantic.success matches status.product.available and
 * status.order.delivered, and semantic.warning uses the same two values as main.secondaryDark and
 * main.secondaryContainer. Each slot is its own literal, so changing one leaves its twins as they
 * were.
 */
val LightColors = DSColors(
    text = DSColors.Text(secondary = Color(0xFF707685)),
    main = DSColors.Main(
        primary = Color(0xFF29B6AB),
        primaryDark = Color(0xFF1E847C),
        primaryLight = Color(0xFF69C1B7),
        primaryExtraLight = Color(0xFFE3F4F3),
        secondary = Color(0xFFE39700),
        secondaryDark = Color(0xFFB57800),
        secondaryContainer = Color(0xFFFBEFD7),
        secondaryYellow = Color(0xFFFFC933),
        secondaryMetal = Color(0xFF8A93A6),
        onPrimary = Color(0xFFFFFFFF),
        onSecondary = Color(0xFF0F1933)
    ),
    content = DSColors.Content(
        main = Color(0xFF0F1933),
        medium = Color(0xFF4F5668),
        light = Color(0xFF9399A8)
    ),
    background = DSColors.Background(
        main = Color(0xFFFFFFFF),
        dark = Color(0xFFD9DBDF),
        medium = Color(0xFFECEDEF),
        light = Color(0xFFF5F5F7),
        extraLight = Color(0xFFFAFAFB)
    ),
    semantic = DSColors.Semantic(
        success = ColorPair(content = Color(0xFF2E8B3E), background = Color(0xFFE4F5E7)),
        warning = ColorPair(content = Color(0xFFB57800), background = Color(0xFFFBEFD7)),
        error = ColorPair(content = Color(0xFFCE0021), background = Color(0xFFFCE4E8)),
        info = ColorPair(content = Color(0xFF1F6FB2), background = Color(0xFFDDEBF6)),
        options = ColorPair(content = Color(0xFF7029B6), background = Color(0xFFEFE5F8)),
        announcement = ColorPair(content = Color(0xFF0F1933), background = Color(0xFFFFEA94))
    ),
    notesAndToasts = DSColors.NotesAndToasts(
        caution = Color(0xFFE39700),
        cautionLight = Color(0xFFFDF3DF)
    ),
    status = DSColors.Status(
        product = DSColors.Status.Product(
            info = ColorPair(content = Color(0xFF1F6FB2), background = Color(0xFFDDEBF6)),
            available = ColorPair(content = Color(0xFF2E8B3E), background = Color(0xFFE4F5E7)),
            limited = ColorPair(content = Color(0xFFB57800), background = Color(0xFFFBEFD7)),
            runningOut = ColorPair(content = Color(0xFFD35400), background = Color(0xFFFBE5D6)),
            outOfStock = ColorPair(content = Color(0xFFCE0021), background = Color(0xFFFCE4E8)),
            inProgress = ColorPair(content = Color(0xFF4F5668), background = Color(0xFFECEDEF)),
            lockedOnYou = ColorPair(content = Color(0xFF7029B6), background = Color(0xFFEFE5F8))
        ),
        order = DSColors.Status.Order(
            received = ColorPair(content = Color(0xFF1F6FB2), background = Color(0xFFDDEBF6)),
            suspended = ColorPair(content = Color(0xFFB57800), background = Color(0xFFFBEFD7)),
            inProgress = ColorPair(content = Color(0xFF1E847C), background = Color(0xFFE3F4F3)),
            delivered = ColorPair(content = Color(0xFF2E8B3E), background = Color(0xFFE4F5E7)),
            pending = ColorPair(content = Color(0xFF4F5668), background = Color(0xFFECEDEF)),
            confirmed = ColorPair(content = Color(0xFF7029B6), background = Color(0xFFEFE5F8)),
            cancelled = ColorPair(content = Color(0xFFCE0021), background = Color(0xFFFCE4E8)),
            returnInProgress = ColorPair(content = Color(0xFFD35400), background = Color(0xFFFBE5D6))
        )
    ),
    isDark = false
)

/**
 * Slots not named in this copy keep their LightColors values, so an edit to main, semantic or
 * status in the light palette also changes the dark one.
 */
val DarkColors = LightColors.copy(
    text = DSColors.Text(secondary = Color(0xFFA2A9BE)),
    content = DSColors.Content(
        main = Color(0xFFFDFDFD),
        medium = Color(0xFFC4C8D2),
        light = Color(0xFF8A90A0)
    ),
    background = DSColors.Background(
        main = Color(0xFF121212),
        dark = Color(0xFF000000),
        medium = Color(0xFF2F2F33),
        light = Color(0xFF1E1E1E),
        extraLight = Color(0xFF181818)
    ),
    isDark = true
)

/**
 * A static local does not track reads: providing a new palette recomposes the whole content under
 * the provider. Where no provider exists, LightColors is returned.
 */
val LocalColors = staticCompositionLocalOf { LightColors }
