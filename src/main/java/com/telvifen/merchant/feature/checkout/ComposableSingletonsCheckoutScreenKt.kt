package com.telvifen.merchant.feature.checkout


/**
 * Each lambda is built once, when this object is first loaded, and the same instance is reused by
 * every caller.
 */
object `ComposableSingletons$CheckoutScreenKt` {
    // lambda_1..lambda_8 were built with composableLambdaInstance from generated classes that are
    // not in the sources; their bodies are the inline lambdas in CheckoutScreen.kt.
}
