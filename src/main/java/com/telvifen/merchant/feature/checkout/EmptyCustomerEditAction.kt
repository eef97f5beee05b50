/*
 * Returns a no-argument callback that simply invokes onEditCustomerClick when called.
 */
package com.telvifen.merchant.feature.checkout

@Suppress("FunctionName")
internal fun EmptyCustomerEditAction(
    onEditCustomerClick: () -> Unit,
): () -> Unit = {
    onEditCustomerClick()
}
