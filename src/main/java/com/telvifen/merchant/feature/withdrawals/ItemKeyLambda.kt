/*
 * Maps a list index to the key computed for the item there.
 */
package com.telvifen.merchant.feature.withdrawals

internal class ItemKeyLambda(
  private val key: ((Any?) -> Any),
  private val items: List<Any?>,
) : Function1<Int, Any> {
  override fun invoke(index: Int): Any = key(items[index])
}
