/*
 * Holds a fixed list of product review reasons, each stored as English and Arabic text, and serves
 * it in two ways. getAll waits for the user's locale from LocaleManager and returns every reason
 * in that language, in list order. mapToArabic takes reason strings in either language and
 * converts them to their Arabic text by matching them against the same list.
 */
package com.telvifen.merchant.productreview.data.local

import com.badoo.reaktive.single.subscribe
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.localepreference.domain.model.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class HardcodedProductReviewReasons(
    private val localeManager: LocaleManager,
) {

    /**
     * Order here sets the order that getAll returns. Both texts of an entry must stay the same
     * reason, since mapToArabic matches on either one.
     */
    private val reasons: List<MultiLingualProductReviewReason> = listOf(
        MultiLingualProductReviewReason(
            "1 - I did not understand the product, the content is not clear",
            "١-لم أفهم المنتج، محتوى غير واضح"
        ),
        MultiLingualProductReviewReason(
            "2 - Pricing problem",
            "٢-مشكلة في التسعير"
        ),
        MultiLingualProductReviewReason(
            "3 - Good product, request to supply quantity",
            "٣-منتج جيد، طلب توفير كمية"
        ),
        MultiLingualProductReviewReason(
            "4 - Request a bundle with another product (please indicate the code of the other product in the notes)",
            "٤-طلب عرض مع منتج اخر (الرجاء توضيح كود المنتج الآخر في الملاحظات)"
        ),
        MultiLingualProductReviewReason(
            "5 - Request a bundle with the same product",
            "٥-طلب عرض مع نفس المنتج"
        ),
        MultiLingualProductReviewReason(
            "6 - I need a new video for the product",
            "٦-أحتاج فيديو جديد للمنتج"
        ),
        MultiLingualProductReviewReason(
            "7 - Product quality problem",
            "٧-مشكلة في جودة المنتج"
        ),
        MultiLingualProductReviewReason(
            "8 - Other",
            "٨-رأي آخر"
        )
    )

    // Resumes with the reasons in the user's locale once the locale is emitted
    suspend fun getAll(): List<String> = suspendCoroutine { continuation ->
        localeManager.getUserLocale().subscribe { userLocale ->
            continuation.resume(
                reasons.map { reason ->
                    when (userLocale) {
                        Locale.English -> reason.english
                        Locale.Arabic -> reason.arabic
                    }
                }
            )
        }
    }

    /**
     * Strings that match neither text of any entry are dropped, so the result can be shorter than
     * the input; input order and duplicates are kept. For example, ["2 - Pricing problem", "foo"]
     * yields one item, reason 2's Arabic text.
     */
    fun mapToArabic(reasons: List<String>): List<String> {
        return reasons
            .mapNotNull { reason ->
                this.reasons.firstOrNull { it.arabic == reason || it.english == reason }
            }.map {
                it.arabic
            }
    }

}
