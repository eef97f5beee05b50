/*
 * Reason for a product not fitting its description after the alternative was refused; key
 * "product_does_not_fit_description".
 */
package com.telvifen.rejectionreasons.model

class NotMatchingSpecifications: RejectionReason(
    "Product does not fit description - Customer rejected alternative",
    "المنتج غير مطابق للمواصفات - رفض المنتج البديل",
    1,
    16,
    "product_does_not_fit_description",
    true
)
