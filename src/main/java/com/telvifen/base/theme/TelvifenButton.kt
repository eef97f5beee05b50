/*
 * Two composables draw a Material button with a loading state. Each picks OutlinedButton or Button
 * by isOutlined, disables it while isLoading, and stacks a spinner overlay over it inside a Box.
 * PreDefinedWidthButton puts the caller's modifier and the 45dp minimum height on the outer Box
 * and stretches the button to fill it. TelvifenButton puts them on the button itself and lets the
 * Box wrap it.
 */
package com.telvifen.base.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shared default border for TelvifenButton: the standard outlined width in CyanDarker at 12% alpha.
 */
private val defaultBorder: BorderStroke =
    BorderStroke(ButtonDefaults.OutlinedBorderSize, CyanDarker.copy(alpha = 0.12f))

/**
 * Sizes the button from the caller's modifier rather than from its content. In the outlined branch
 * the border and colors parameters are not used: the border is fixed to the same stroke as
 * defaultBorder, and the colors are OutlinedButton's own.
 */
@Composable
fun PreDefinedWidthButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isOutlined: Boolean = false,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    //    | interaction (click, gesture)
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    //    | default button style
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    cornerRadius: Dp = 30.dp,
    content: @Composable (RowScope.() -> Unit),
) {

    // Every child uses matchParentSize, and such children don't size the Box, so its size comes
    // only from this modifier. The caller must supply the width, e.g. fillMaxWidth() or
    // width(200.dp); the height is at least 45dp.
    Box(modifier = modifier.defaultMinSize(minHeight = 45.dp), contentAlignment = Alignment.TopStart) {
        if (isOutlined) {

            // Enabled is computed as enabled && !isLoading, so onClick cannot fire while the
            // spinner shows even if enabled is true.
            OutlinedButton(
                modifier = Modifier.matchParentSize(),
                onClick = onClick,
                enabled = enabled && !isLoading,
                interactionSource = interactionSource,
                shape = RoundedCornerShape(cornerRadius),
                contentPadding = contentPadding,
                border = BorderStroke(ButtonDefaults.OutlinedBorderSize, CyanDarker.copy(alpha = 0.12f)),
                content = content,
            )
        } else {


            // Only this filled branch applies elevation, colors and the border parameter, which
            // defaults to null (no border) here.
            Button(
                modifier = Modifier.matchParentSize(),
                onClick = onClick,
                enabled = enabled && !isLoading,
                interactionSource = interactionSource,
                shape = RoundedCornerShape(cornerRadius),
                contentPadding = contentPadding,
                elevation = elevation,
                colors = colors,
                border = border,
                content = content,
            )
        }
        // Declared after the button so it draws on top. onSurface at 12% composited over surface
        // yields an opaque color when surface is opaque, so it hides the label. Clipping it to the
        // same cornerRadius keeps it inside the button's rounded shape.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(enabled = false) {}
                    .background(
                        MaterialTheme.colors.onSurface
                            .copy(alpha = .12f)
                            .compositeOver(MaterialTheme.colors.surface),
                        RoundedCornerShape(cornerRadius)
                    ),

                contentAlignment = Alignment.Center,
            ) {
                // A fixed 20dp spinner centred in the overlay regardless of button size.
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = CyanDarker)
            }
        }
    }
}

/**
 * Sizes from its content, with a 45dp minimum height, and applies the caller's modifier to the
 * button. The border defaults to defaultBorder in both branches. The outlined branch always uses
 * outlinedButtonColors and ignores colors and elevation.
 */
@Composable
fun TelvifenButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isOutlined: Boolean = false,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    //    | interaction (click, gesture)
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    //    | default button style
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    border: BorderStroke? = defaultBorder,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    cornerRadius: Dp = 30.dp,
    content: @Composable (RowScope.() -> Unit),
) {
    // No modifier here, so the Box takes the button's measured size and the overlay's
    // matchParentSize matches the button exactly.
    Box(contentAlignment = Alignment.TopStart) {
        if (isOutlined) {

            OutlinedButton(
                modifier = modifier.defaultMinSize(minHeight = 45.dp),
                onClick = onClick,
                enabled = enabled && !isLoading,
                interactionSource = interactionSource,
                shape = RoundedCornerShape(cornerRadius),
                contentPadding = contentPadding,
                border = border,
                colors = ButtonDefaults.outlinedButtonColors(),
                content = content,
            )
        } else {

            Button(
                modifier = modifier.defaultMinSize(minHeight = 45.dp),
                onClick = onClick,
                enabled = enabled && !isLoading,
                interactionSource = interactionSource,
                shape = RoundedCornerShape(cornerRadius),
                contentPadding = contentPadding,
                elevation = elevation,
                colors = colors,
                border = border,
                content = content,
            )
        }
        // Same overlay as PreDefinedWidthButton. The button is already disabled by !isLoading, and
        // this layer only covers and dims it.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(enabled = false) {}
                    .background(
                        MaterialTheme.colors.onSurface
                            .copy(alpha = .12f)
                            .compositeOver(MaterialTheme.colors.surface),
                        RoundedCornerShape(cornerRadius)
                    ),

                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = CyanDarker)
            }
        }
    }
}
