/*
 * A content-type function that returns null for every item, so all items share one type.
 */
package com.telvifen.merchant.component.profile

private object SingleSelectionNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
