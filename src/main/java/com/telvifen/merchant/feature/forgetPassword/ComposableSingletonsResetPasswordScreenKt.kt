/*
 * Holds five composable lambdas, each built once when the object is first accessed, so every
 * reader gets the same instance. Three take an AnimatedVisibilityScope receiver, one takes a
 * RowScope and one takes no receiver.
 */
package com.telvifen.merchant.feature.forgetPassword

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the reset password screen, created once and shared.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ResetPasswordScreenKt` {
    /**
     * The integer is a fixed key for composableLambdaInstance, and false marks the lambda as
     * untracked. The cast gives the Function3 shape that takes the scope, the Composer and an Int
     * of change flags.
     */
    internal val lambda_1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(195564445, false, `ComposableSingletons$ResetPasswordScreenKt$1`) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    internal val lambda_2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(-515049195, false, `ComposableSingletons$ResetPasswordScreenKt$2`) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    internal val lambda_3: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(-436928106, false, `ComposableSingletons$ResetPasswordScreenKt$3`) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /**
     * Its RowScope receiver means this content runs inside a Row.
     */
    internal val lambda_4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(567113909, false, `ComposableSingletons$ResetPasswordScreenKt$4`) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Takes no receiver, only the Composer and the flags Int.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-576168107, false, `ComposableSingletons$ResetPasswordScreenKt$5`) as Function2<Composer, Int, Unit>
}
