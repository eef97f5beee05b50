/*
 * Turns countries and currencies into display text and flag images. Each name lookup reads
 * LocaleTools.locale at call time: Arabic picks the Arabic field, and every other locale picks the
 * English one. Both flag composables get their painter from flagDrawable and use localizedName as
 * the content description, so each image and its label refer to the same country.
 */
package com.telvifen.merchant.feature.country

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.country.model.Egypt
import com.telvifen.country.model.Iraq
import com.telvifen.country.model.KSA
import com.telvifen.country.model.TMT
import com.telvifen.country.model.UAE
import com.telvifen.merchant.DrawableResources
import com.telvifen.merchant.utils.Locale
import com.telvifen.merchant.utils.LocaleTools

/**
 * Two countries count as equal when their three-letter ISO codes match, whatever their other
 * fields hold.
 */
fun Country.isEqual(country: Country) = this.isoCode3 == country.isoCode3

fun Country.localizedName(): String =
    if (LocaleTools.locale == Locale.ARABIC) arabicName else englishName

@Composable
fun CircleFlagImage(
    country: Country,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center
) {
    // The circular clip is added after the caller's modifier, and Crop scales the flag to fill the
    // circle, trimming its edges.
    Image(
        painter = painterResource(country.flagDrawable()),
        contentDescription = country.localizedName(),
        modifier = modifier.clip(CircleShape),
        alignment = alignment,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun FlagImage(
    country: Country,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
) {
    // The size is fixed at 34 by 22 dp, and the default content scale fits the flag inside that
    // box.
    Image(
        painter = painterResource(country.flagDrawable()),
        contentDescription = country.localizedName(),
        modifier = modifier
            .height(22.dp)
            .width(34.dp),
        alignment = alignment,
    )
}

@DrawableRes
fun Country.flagDrawable(): Int {
    // Matched by subtype: TMT shows the placeholder, and any unlisted subtype gets the Egypt flag.
    return when (this) {
        is Egypt -> DrawableResources.ic_egypt
        is KSA -> DrawableResources.ic_saudi_arabia
        is UAE -> DrawableResources.ic_united_arab_emirates
        is Iraq -> DrawableResources.ic_iraq
        is TMT -> DrawableResources.placeholder
        else -> DrawableResources.ic_egypt
    }
}

fun Currency.localizedCurrency(): String =
    when (LocaleTools.locale) {
        Locale.ARABIC -> {
            arabicName
        }
        else -> {
            englishName
        }
    }

fun Currency.localizedShortCurrency(): String =
    when (LocaleTools.locale) {
        // The Arabic locale gets the short Arabic name.
        Locale.ARABIC -> {
            arabicShortName
        }
        else -> {
            englishName
        }
    }
