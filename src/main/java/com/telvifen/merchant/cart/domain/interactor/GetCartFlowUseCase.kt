/*
 * Wraps the cart repository so callers invoke the use case to get the repository's cart flow,
 * passed through unchanged.
 */
package com.telvifen.merchant.cart.domain.interactor

import com.telvifen.merchant.cart.domain.CartRepository
import com.telvifen.merchant.cart.domain.model.Cart
import kotlinx.coroutines.flow.Flow

class GetCartFlowUseCase(private val cartRepository: CartRepository) {
    operator fun invoke(): Flow<Cart> = cartRepository.cartFlow
}
