package com.telvifen.merchant.presentation.feature.preference

/**
 * Our presentation representation of a [Locale]
 */
enum class DisplayableLocale {
    /**
     * Each case pairs one-to-one with a Locale case, so adding one means updating both mappers.
     */
    English,
    Arabic
}
