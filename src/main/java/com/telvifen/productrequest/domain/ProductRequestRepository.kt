/*
 * Declares the reactive contract for product requests: one call lists the categories a request may
 * use, the other submits a term, category and description.
 */
package com.telvifen.productrequest.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.telvifen.product.domain.model.Category

interface ProductRequestRepository {
    fun getNewProductCategories(): Single<List<Category>>

    fun submitNewProductRequest(
        term: String,
        category: Category,
        description: String,
    ): Completable
}
