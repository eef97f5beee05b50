/*
 * Builds the design system's buttons on top of Material Button and OutlinedButton, with colors,
 * shapes and typography read from DSTheme at composition. The primary and variant-primary text,
 * icon and loading buttons all hand their inner content to one of two private wrappers, which set
 * colors, minimum height and alpha. A disabled state is shown by fading the whole button through
 * buttonAlpha, and the disabled colors are set equal to the enabled ones, so the fade is the only
 * visual cue. Every button here uses MinButtonHeight as its minimum height and zero as its minimum
 * width.
 */
package com.telvifen.design.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold

/**
 * buttonAlpha applies these to the whole button layer, so a disabled button draws its background,
 * border and label at half opacity, while an enabled one is drawn unchanged.
 */
private const val DISABLED_ALPHA = 0.5f
private const val ENABLED_ALPHA = 1f

/**
 * Applied through defaultMinSize, so it only takes effect when the incoming constraints carry no
 * minimum height. Layouts can still make a button taller.
 */
val MinButtonHeight = 56.dp

@Composable
fun SecondaryOutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // No enabled flag is passed and buttonAlpha is not applied, so this button always renders in
    // its enabled state.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = 0.dp,
            minHeight = MinButtonHeight
        ),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, DSTheme.colors.content.main),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = DSTheme.colors.content.main,
            disabledContentColor = DSTheme.colors.content.medium
        )
    ) {
        content()
    }
}

/**
 * Text-only form of the variant button. The string is styled only by the Button's content color
 * and default text style.
 */
@Composable
fun VariantPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    shape: Shape = DSTheme.shapes.small,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    VariantPrimaryButtonWithContent(
        modifier = modifier,
        shape = shape,
        isEnabled = isEnabled,
        onClick = onClick
    ) {
        Text(
            text = text
        )
    }
}


@Composable
fun VariantPrimaryButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconResource: Int,
    shape: Shape = DSTheme.shapes.small,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // isLoading only swaps the content. Clickability still follows isEnabled, so a caller that
    // wants to block taps while loading must also pass isEnabled = false.
    VariantPrimaryButtonWithContent(
        modifier = modifier,
        shape = shape,
        isEnabled = isEnabled,
        onClick = onClick
    ) {
        if (isLoading) {
            // The spinner uses the same onPrimary color as the label, so it stays visible on the
            // secondary background.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = DSTheme.colors.main.onPrimary,
                strokeWidth = 1.dp,
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, with a null description, because the Text beside it
                // carries the label for accessibility.
                Icon(
                    painter = painterResource(id = iconResource),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )

                Text(text = text)
            }
        }
    }
}

/**
 * Both callers pass every argument, so these defaults are not reached from this file.
 */
@Composable
private fun VariantPrimaryButtonWithContent(
    modifier: Modifier = Modifier,
    shape: Shape = DSTheme.shapes.small,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The disabled colors repeat the enabled ones, so a disabled button differs only by the 0.5
    // alpha from buttonAlpha and by ignoring clicks.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minWidth = 0.dp,
                minHeight = MinButtonHeight
            )
            .buttonAlpha(isEnabled),
        shape = shape,
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = DSTheme.colors.main.secondary,
            contentColor = DSTheme.colors.main.onPrimary,
            disabledBackgroundColor = DSTheme.colors.main.secondary,
            disabledContentColor = DSTheme.colors.main.onPrimary
        ),
    ) {
        content()
    }
}

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // No shape is given, so OutlinedButton's default shape is used. The border comes from
    // outlinedBorder and is read from the current theme on each composition.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minWidth = 0.dp,
                minHeight = MinButtonHeight
            )
            .buttonAlpha(isEnabled),
        enabled = isEnabled,
        border = outlinedBorder,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = DSTheme.colors.main.primaryDark,
            disabledContentColor = DSTheme.colors.main.primaryDark
        )
    ) {
        Text(
            text = text
        )
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    shape: Shape = DSTheme.shapes.small,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // PrimaryButtonWithContent has no defaults, so this function forwards every one of its own
    // parameters explicitly.
    PrimaryButtonWithContent(
        modifier = modifier,
        shape = shape,
        isEnabled = isEnabled,
        onClick = onClick
    ) {
        Text(
            text = text
        )
    }
}

/**
 * The button is always disabled with a no-op click. Taps do nothing, and buttonAlpha draws it at
 * half opacity.
 */
@Composable
fun PrimaryLoadingButton(
    modifier: Modifier = Modifier,
    shape: Shape = DSTheme.shapes.small
) {
    PrimaryButtonWithContent(
        modifier = modifier,
        shape = shape,
        isEnabled = false,
        onClick = {}
    ) {
        // The spinner uses content.main rather than onPrimary, unlike the spinner in the variant
        // icon button.
        CircularProgressIndicator(
            color = DSTheme.colors.content.main,
            strokeWidth = 2.dp,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
fun PrimaryButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconResource: Int,
    shape: Shape = DSTheme.shapes.small,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    PrimaryButtonWithContent(
        modifier = modifier,
        shape = shape,
        isEnabled = isEnabled,
        onClick = onClick
    ) {
        // The Row sizes to its children, and the Button centers it. The 8.dp gap separates the
        // 20.dp icon from the label.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = iconResource),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Text(text = text)
        }
    }
}

/**
 * No parameter has a default, so each caller must state the shape and enabled state.
 */
@Composable
private fun PrimaryButtonWithContent(
    modifier: Modifier,
    shape: Shape,
    isEnabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minWidth = 0.dp,
                minHeight = MinButtonHeight
            )
            .buttonAlpha(isEnabled),
        shape = shape,
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = DSTheme.colors.main.primary,
            contentColor = DSTheme.colors.main.onPrimary,
            disabledBackgroundColor = DSTheme.colors.main.primary,
            disabledContentColor = DSTheme.colors.main.onPrimary
        ),
    ) {
        content()
    }
}

private val outlinedBorder: BorderStroke
    @Composable
    @ReadOnlyComposable
    get() = BorderStroke(
        width = 1.dp,
        color = DSTheme.colors.main.primaryDark
    )

/**
 * The modifier depends only on isEnabled: true gives alpha 1, false gives alpha 0.5. Any other
 * modifiers chained before it are faded too.
 */
@Stable
fun Modifier.buttonAlpha(isEnabled: Boolean): Modifier = this.alpha(
    if (isEnabled) ENABLED_ALPHA else DISABLED_ALPHA
)

@Composable
fun OutlinedButtonWithIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector? = null,
    @StringRes text: Int,
    onClick: () -> Unit
) {
    // Unlike SecondaryOutlinedButton, no disabled content color is set here. This button also has
    // no enabled flag and no alpha.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(
            minWidth = 0.dp,
            minHeight = MinButtonHeight
        ),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, DSTheme.colors.content.main),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = DSTheme.colors.content.main
        )
    ) {
        // The Row fills the button's width, and the Text takes weight(1f) with centered alignment.
        // The label is therefore centered in whatever width the optional icon leaves. With no
        // icon, it is centered across the full row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When imageVector is null, no Icon is emitted and no spacing gap is added before the
            // Text.
            imageVector?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            // The id is resolved with stringResource on each composition, so the label follows the
            // current locale configuration.
            Text(
                text = stringResource(id = text),
                style = DSTheme.typography.body2.bold,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun ButtonWithColor(
    modifier: Modifier = Modifier,
    shape: Shape = DSTheme.shapes.small,
    text: String,
    isEnabled: Boolean = true,
    backgroundColor: Color = DSTheme.colors.main.primary,
    onClick: () -> Unit
) {
    // elevation = null removes the Button's shadow. The caller's backgroundColor is reused as the
    // disabled background, so only the alpha marks the disabled state.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(
                minWidth = 0.dp,
                minHeight = MinButtonHeight
            )
            .buttonAlpha(isEnabled),
        enabled = isEnabled,
        elevation = null,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = DSTheme.colors.main.onPrimary,
            disabledBackgroundColor = backgroundColor,
            disabledContentColor = DSTheme.colors.main.onPrimary
        ),
    ) {
        // The fixed 14.sp overrides the font size from the Button's default text style. The other
        // text style attributes are kept.
        Text(
            text = text,
            fontSize = 14.sp
        )
    }
}
