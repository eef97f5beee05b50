/*
 * Shows a shop's products and turns view events into screen state and one-off side effects. Some
 * events change state at once, such as toggling a product's added flag or editing the pending SKU.
 * Others launch coroutines in the handler's scope that set isSubmitting, call a use case, then
 * clear it, and after an add or delete reload the list through init. Most handlers cast the
 * current state to Content, so they rely on init having loaded it first; in the Initial or Error
 * state that cast throws. Failed actions emit ShowSubmittingError, while a failed load turns the
 * whole screen into Error.
 */
package com.telvifen.merchant.dukan.feature.products

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.dukan.domain.interactor.AddProductUseCase
import com.telvifen.merchant.dukan.domain.interactor.DeleteProductUseCase
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopProductsUseCase
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopUseCase
import com.telvifen.merchant.dukan.domain.interactor.UpdateProductsStatusesUseCase
import kotlinx.coroutines.launch

class DukanProductsPresenter(
    private val updateProductsStatuses: UpdateProductsStatusesUseCase,
    private val deleteProduct: DeleteProductUseCase,
    private val addProduct: AddProductUseCase,
    private val getDukanShop: GetDukanShopUseCase,
    private val getDukanShopProducts: GetDukanShopProductsUseCase
) : StateHandler<DukanProductsScreenState, DukanProductsSideEffect>(
    DukanProductsScreenState.Initial
), EventHandler<DukanProductsViewEvent> {
    /**
     * Network work runs in launched coroutines, while the toggle and text events change state
     * synchronously. EditProductClick only forwards the SKU as an effect and reads no state.
     */
    override fun onEvent(event: DukanProductsViewEvent) {
        when (event) {
            is DukanProductsViewEvent.Init -> {
                scope.launch { init() }
            }
            is DukanProductsViewEvent.ProductAddedChange -> {
                onProductAddedChange(event.added, event.sku)
            }
            DukanProductsViewEvent.Submit -> {
                scope.launch { onSubmit() }
            }
            is DukanProductsViewEvent.DeleteProductClick -> {
                scope.launch { onDelete(event.sku) }
            }
            is DukanProductsViewEvent.EditProductClick -> {
                tryEmitEffect(DukanProductsSideEffect.EditProduct(event.sku))
            }
            is DukanProductsViewEvent.ViewProductClick -> {
                scope.launch { viewProductInStore(event.sku) }
            }
            is DukanProductsViewEvent.ProductToBeAddedChange -> {
                // Stores the SKU typed so far; nothing is added until ProductToBeAddedSubmit
                // arrives.
                val content = state.value as DukanProductsScreenState.Content
                updateState(
                    content.copy(productSkuToBeAdded = event.sku)
                )
            }
            is DukanProductsViewEvent.ProductToBeAddedSubmit -> {
                scope.launch { addProductToStore(event.sku) }
            }
        }
    }


    /**
     * Every later update copies from this snapshot taken before addProduct runs, so state changes
     * made in the meantime are replaced by it.
     */
    private suspend fun addProductToStore(sku: String) {
        val content = state.value as DukanProductsScreenState.Content
        updateState(
            content.copy(isSubmitting = true)
        )
        try {
            addProduct(sku)
        } catch (e: Exception) {
            updateState(
                content.copy(isSubmitting = false)
            )
            tryEmitEffect(DukanProductsSideEffect.ShowSubmittingError)
            return
        }
        // On success the pending SKU is cleared, then init reloads the list; init catches its own
        // failures and shows Error, not an effect.
        try {
            updateState(
                content.copy(productSkuToBeAdded = "", isSubmitting = false)
            )
            init()
        } catch (e: Exception) {
            updateState(
                content.copy(isSubmitting = false)
            )
            tryEmitEffect(DukanProductsSideEffect.ShowSubmittingError)
        }
    }

    private suspend fun viewProductInStore(sku: String) {
        val shop = try {
            getDukanShop()
        } catch (e: Exception) {
            tryEmitEffect(DukanProductsSideEffect.ShowSubmittingError)
            return
        }
        // The link is the shop URL followed by /products/ and the SKU, so a URL U and sku A1 give
        // U/products/A1.
        tryEmitEffect(DukanProductsSideEffect.ViewProductInStore(shop.url + "/products/" + sku))
    }

    /**
     * Maps each SKU to its added flag, for example products A (added) and B (not added) give
     * {A=true, B=false}; if an SKU repeats, the last product's flag wins.
     */
    private fun getProductsStatuses(): Map<String, Boolean> {
        val content = state.value as DukanProductsScreenState.Content
        return content.products.associate { product ->
            product.sku to product.isAdded
        }
    }

    /**
     * Replaces the whole state with fresh Content, which resets isSubmitting to false and the
     * pending SKU to empty. Any exception from loading or mapping switches the screen to Error.
     */
    private suspend fun init() {
        try {
            val products = getDukanShopProducts()
            val presentationProducts = products.map { it.toPresentation() }
            updateState(
                DukanProductsScreenState.Content(
                    products = presentationProducts,
                    isSubmitEnabled = true,
                    isSubmitting = false,
                    productSkuToBeAdded = ""
                )
            )
        } catch (e: Exception) {
            updateState(DukanProductsScreenState.Error)
        }
    }

    private suspend fun onDelete(sku: String) {
        val content = state.value as DukanProductsScreenState.Content
        // isSubmitting doubles as the busy flag for delete and submit as well as add.
        updateState(
            content.copy(isSubmitting = true)
        )
        try {
            deleteProduct(sku)
        } catch (e: Exception) {
            updateState(
                content.copy(isSubmitting = false)
            )
            tryEmitEffect(DukanProductsSideEffect.ShowSubmittingError)
            return
        }
        // Reloads after a delete so the removed product disappears from the list.
        try {
            updateState(
                content.copy(isSubmitting = false)
            )
            init()
        } catch (e: Exception) {
            updateState(
                content.copy(isSubmitting = false)
            )
            tryEmitEffect(DukanProductsSideEffect.ShowSubmittingError)
        }
    }

    /**
     * Only the product whose SKU matches gets the new flag; the change stays local until Submit
     * sends all statuses.
     */
    private fun onProductAddedChange(added: Boolean, sku: String) {
        val content = state.value as DukanProductsScreenState.Content
        updateState(
            content.copy(products = content.products.map { product ->
                if (sku == product.sku) {
                    product.copy(isAdded = added)
                } else {
                    product
                }
            })
        )
    }

    /**
     * Sends the added flag of every listed product in one call, not only the toggled ones. The
     * list is not reloaded afterwards, so the local flags stay as shown.
     */
    private suspend fun onSubmit() {
        val content = state.value as DukanProductsScreenState.Content
        updateState(content.copy(isSubmitting = true))
        try {
            val statuses = getProductsStatuses()
            updateProductsStatuses(statuses)
        } catch (e: Exception) {
            updateState(content.copy(isSubmitting = false))
            tryEmitEffect(DukanProductsSideEffect.ShowSubmittingError)
            return
        }
        try {
            updateState(content.copy(isSubmitting = false))
            tryEmitEffect(DukanProductsSideEffect.ShowSubmittingSuccess)
        } catch (e: Exception) {
            updateState(content.copy(isSubmitting = false))
            tryEmitEffect(DukanProductsSideEffect.ShowSubmittingError)
        }
    }
}
