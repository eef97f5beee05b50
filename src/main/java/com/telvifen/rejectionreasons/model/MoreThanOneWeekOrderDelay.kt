/*
 * Reason for a delay beyond a week, whose text asks for a new order two days before need; numbers
 * 22 and 12, flag false.
 */
package com.telvifen.rejectionreasons.model

class MoreThanOneWeekOrderDelay : RejectionReason(
    "Delay for more than one week - Please create the order once again when customer requires it - two days prior",
    "تأجيل لأكثر من أسبوع، برجاء الطلب مره اخرى اثناء احتياج العميل، قبلها بيومين",
    22,
    12,
    "more_than_one_week_order_delay",
    false
)
