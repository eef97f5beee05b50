/*
 * Defines the app's color palette in three layers: plain top-level Color constants, deprecated
 * constants that hold only a light-mode value, and extension properties on Material Colors that
 * choose a light or dark value through the private themeColor helper. brandLightColors and
 * brandDarkColors are the two Material Colors sets. Because themeColor reads isLight,
 * MaterialTheme.colors.White yields 0xFFFFFFFF under brandLightColors and 0xFF121212 under
 * brandDarkColors. Each extension getter runs again on every access, so its result follows
 * whichever Colors instance it is called on.
 */
package com.telvifen.base.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

private val Cyan = Color(0xFF3FF8DB)
val Cyan2 = Color(0xFF29B6AB)
val Cyan3 = Color(0xFF38938D)
val LightCyan = Color(0xFF69C1B7)
/**
 * An alias holding the same value as LightCyan, so the two compare equal.
 */
val LightCyan_Selected:Color = LightCyan
/**
 * rgb(41, 182, 171) is 0x29B6AB with full alpha, which is the same color as Cyan2.
 */
val PaleTeal = Color(android.graphics.Color.rgb(41, 182, 171))
val LightCyanTransparent15 = Color(0x2669C1B7) // 15% opacity version of LightCyan

/**
 * The leading byte of these literals is alpha, so 0x17 gives about 9% opacity of the same hue as
 * Red below.
 */
val LightRed = Color(0x17FF4966)
val LightGreen = Color(0x093DBB54)
/**
 * Alpha 0x1A is about 10%, lighter than the 15% of LightCyanTransparent15, which has the same RGB.
 */
val TransparentLightCyan = Color(0x1A69C1B7)
val Yellow = Color(0xFFFFEA94)
val Green = Color(0xFF3DBB54)
val Purple = Color(0xFF7029B6)
val GrayVariants = Color(0xFF747474)
val TextGrayLight = Color(0xFFAAAAAA)

val Red = Color(0xFFFF4966)
val ErrorRed = Color(0xFFB82A41)
val Orange = Color(0xFFE39700)
val TransparentOrange = Color(0x09E39700)
val LightOrange = Color(0x0CE39700)
val ButtonBorderColor = Color(0xFF77CAC3)
val CyanMedium = Color(0xFF46B8B0)
val CyanDarker = Color(0xFF289E94)
/**
 * rgb(227, 151, 0) is 0xE39700 with full alpha, which is the same color as Orange.
 */
val PaleOrange = Color(android.graphics.Color.rgb(227, 151, 0))
val SecondaryTextDark = Color(0xFF707685)

/**
 * These deprecated constants ignore the theme. Where an extension on Colors has the same name,
 * MaterialTheme.colors.Name resolves to the extension, while a bare Name still resolves here and
 * raises the deprecation warning.
 */
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val Gray = Color(0xFF2E3036)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val GrayLighter = Color(0xFFEFF0F4)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val White = Color(0xFFFFFFFF)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val LightBackgroundGray = Color(0xFFF5F5F5)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val BorderColor = Color(0xFFDDDDDD)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val AlmostTransparentWhite = Color(0x4DFFFFFF)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val DarkGray = Color(android.graphics.Color.rgb(11, 23, 37))
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val LightGray = Color(0xFFACACAC)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val WhiteSmoke = Color(0xFFEAEAEA)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val WhiteSmokeTransparent = Color(0xDAFFFFFF)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val WhiterSmoke = Color(0xFFF9F9F9)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val GrayLight = Color(0xFFA8ACB5)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val SilverLight = Color(0xFFF8F8FA)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val Black = Color(0xFF222429)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val BlackBlue = Color(0xFF0F1933)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val MainText = Color(0xFF0F1933)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val GreyLight = Color(0xFFECEDEF)
@Deprecated("Doesn't support dark theme, migrate to use MaterialTheme.colors.<YourColor>")
val LightGray_Unselected = Color(0xFFBABACC)

/**
 * Each getter returns its first color when the receiver's isLight is true and its second
 * otherwise.
 */
val Colors.White: Color get() = themeColor(Color(0xFFFFFFFF),  Color(0xFF121212))
val Colors.Black: Color get() = themeColor(Color(0xFF222429),  Color(0xFFFDFDFD))
val Colors.BlackBlue: Color get() = themeColor(Color(0xFF0F1933),  Color(0xFF3C64CC))
val Colors.AlmostTransparentWhite: Color get() = themeColor(Color(0x4DFFFFFF),  Color(0x4D000000))

/**
 * Both arguments are equal, so this color does not change with the theme; TextLightGray and
 * BorderColor behave the same way.
 */
val Colors.PrimaryExtraLight: Color get() =   themeColor(Color(0xFFE3F4F3), Color(0xFFE3F4F3))
val Colors.GrayLighter: Color get() =  themeColor(Color(0xFFEFF0F4),  Color(0xFF2F2F33))
val Colors.Gray: Color get() =  themeColor(Color(0xFF2E3036), Color(0xFFA2A9BE))
val Colors.LightPaleTeal: Color get() =  themeColor(Color(android.graphics.Color.rgb(243, 250, 250)), Color(0xFF050505))
val Colors.GreyMedium: Color get() =  themeColor(Color(0xFFD9DBDF), Color(0xFF4D4D4D))
val Colors.LightGray_Unselected: Color get() = themeColor(Color(0xFFBABACC),  Color(0xFFA8ACB5))
val Colors.SecondaryText: Color get() =  themeColor(Color(0xFF707685), Color(0xFF737979))

val Colors.Purple: Color get() = themeColor(Color(0xFF7029B6),  Color(0xFF8062D1))
val Colors.Error: Color get()  =  themeColor(Color(0xFFCE0021), Color(0xFFFF0029))
val Colors.Success: Color get()  =themeColor(Color(0xFF36A64A),  Color(0xFF52A636))
@Stable
val Colors.SecondaryContainer: Color get() = themeColor(Color(0xFFFBEFD7), Color(0xFF27260F))

val Colors.MainText: Color get() = themeColor(Color(0xFF0F1933),  Color(0xFFFDFDFD))

val Colors.TextLightGray: Color get() = themeColor(Color(0xFFACACAC),  Color(0xFFACACAC))
@Stable
val Colors.BorderExtraLight: Color get() = themeColor(Color(0xFFF6F6F7), Color(0xFF1E1E1E))
val Colors.BorderColor: Color get() = themeColor(Color(0xFFDDDDDD), Color(0xFFDDDDDD))
val Colors.DarkGray: Color get() = themeColor(Color(android.graphics.Color.rgb(11, 23, 37)), Color(0xFFACACAC))
val Colors.LightBackgroundGray: Color get() = themeColor(Color(0xFFF5F5F5), Color(0xFF3E3E3E))
val Colors.WhiteSmoke: Color get() = themeColor(Color(0xFFEAEAEA), Color(0xFF545454))
val Colors.WhiteSmokeTransparent: Color get() = themeColor(Color(0xDAFFFFFF), Color(0xDA000000))
val Colors.WhiterSmoke: Color get() = themeColor(Color(0xFFF9F9F9), Color(0xFF050505))
val Colors.SilverLight: Color get() = themeColor(Color(0xFFF8F8FA), Color(0xFF545454))
/**
 * This returns the constant directly without themeColor, so light and dark themes get the same
 * value.
 */
val Colors.InfoLight: Color get() = Color(0xFFD4E8F0)
val Colors.GreyLight: Color get() = themeColor(Color(0xFFECEDEF), Color(0xFF0F0F0F))
val Colors.GrayLight: Color get() = themeColor(Color(0xFFECEDEF),  Color(0xFF3B3C40))




/**
 *  Material color sets for the light and dark themes.
 */
val brandLightColors = Colors(
    primary = LightCyan,
    primaryVariant = Color.Cyan,
    secondary = CyanDarker,
    secondaryVariant = Orange,
    background = Color(0xFFFFFFFF),
    surface = Color(0xFFFFFFFF),
    error = Red,
    onPrimary = Color(0xFFFFFFFF),
    onSecondary = Color(0xFF2E3036),
    onBackground = Color(0xFF2E3036),
    onSurface = Color(0xFF2E3036),
    onError = Color(0xFFFFFFFF),
    isLight = true,
)

/**
 * Shares primary, secondary and error colors with brandLightColors and differs in background,
 * surface and the on-colors. isLight = false is what makes every themeColor extension pick its
 * dark argument. primaryVariant is Compose's Color.Cyan companion constant, not the file-private
 * Cyan.
 */
val brandDarkColors = Colors(
    primary = LightCyan,
    primaryVariant = Color.Cyan,
    secondary = CyanDarker,
    secondaryVariant = Orange,
    background = Color(0xFF121212),
    surface = Color(0xFF121212),
    error = Red,
    onPrimary = Color(0xFFFFFFFF),
    onSecondary = Color(0xFFFFFFFF),
    onBackground = Color(0xFFFFFFFF),
    onSurface = Color(0xFFFFFFFF),
    onError = Color(0xFFFFFFFF)
    ,isLight = false
)

/**
 * Private, so only the extension properties in this file choose colors by theme. The choice
 * depends only on the receiver's isLight flag, so calling an extension on a Colors set built with
 * isLight = true always gives the light argument.
 */
@Stable
private fun Colors.themeColor(light: Color, dark: Color): Color {
    return if (isLight) light else dark
}
