package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

/**
 * Each lambda is created once when this object initializes, so every recomposition reuses the same
 * instance.
 */
internal object `ComposableSingletons$CartScreenKt` {

    /**
     * The integer identifies this lambda's group to the runtime and is distinct within this
     * object. The cast gives the lambda its receiver shape.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1781731927,
        false,
        `ComposableSingletons$CartScreenKt$1`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_2: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -315124066,
        false,
        `ComposableSingletons$CartScreenKt$2`.INSTANCE
    ) as @Composable RowScope.() -> Unit

    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
        891936813,
        false,
        `ComposableSingletons$CartScreenKt$3`.INSTANCE
    ) as @Composable () -> Unit

    internal val lambda_4: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        1393331742,
        false,
        `ComposableSingletons$CartScreenKt$4`.INSTANCE
    ) as @Composable LazyItemScope.() -> Unit

    internal val lambda_5: @Composable RowScope.() -> Unit = composableLambdaInstance(
        1510165653,
        false,
        `ComposableSingletons$CartScreenKt$5`.INSTANCE
    ) as @Composable RowScope.() -> Unit

    internal val lambda_6: @Composable () -> Unit = @Composable {
        // Top alignment keeps the tick level with the first line when the text wraps.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            Icon(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = null,
                tint = DSTheme.colors.semantic.options.content
            )
            Text(
                text = stringResource(id = R.string.discounts_cart_extra_discount),
                color = DSTheme.colors.content.main,
                style = DSTheme.typography.body1.bold,
                modifier = Modifier.weight(1f)
            )
        }
    }

    internal val lambda_7: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.discounts_cart_extra_discount_not_ready),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold
        )
    }

    internal val lambda_8: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.discounts_cart_extra_discount_view_products),
            style = DSTheme.typography.caption
        )
    }
}
