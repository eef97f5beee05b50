package com.telvifen.merchant.feature.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is built once, when this object is first loaded, and the same instance is reused by
 * every caller.
 */
object `ComposableSingletons$CheckoutScreenKt` {
    /**
     * Entries 1 to 6 take a RowScope receiver, so they can only be placed inside row content. The
     * generic cast is unchecked because of type erasure, so a mismatched block would fail only
     * when invoked.
     */
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(309790850, false, `ComposableSingletons$CheckoutScreenKt$1`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-310077132, false, `ComposableSingletons$CheckoutScreenKt$2`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1395879884, false, `ComposableSingletons$CheckoutScreenKt$3`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1720248368, false, `ComposableSingletons$CheckoutScreenKt$4`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_5: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(925308692, false, `ComposableSingletons$CheckoutScreenKt$5`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(379928085, false, `ComposableSingletons$CheckoutScreenKt$6`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Entries 7 and 8 take no receiver, so they can be used as plain composable content.
     */
    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-141875813, false, `ComposableSingletons$CheckoutScreenKt$7`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-784676764, false, `ComposableSingletons$CheckoutScreenKt$8`.INSTANCE) as Function2<Composer, Int, Unit>
}
