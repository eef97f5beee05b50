package com.telvifen.merchant.feature.withdrawals

/** Default content type for lazy list items: none. */
internal object ItemsNullTypeLambda : Function1<Any?, Nothing?> {
  /**
   * Returning null puts every item under the same content type.
   */
  override fun invoke(it: Any?): Nothing? = null
}
