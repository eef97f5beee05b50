/*
 * One-shot effects the presenter emits: closing, success, copying or opening the shop URL, and
 * separate activation and deactivation failures.
 */
package com.telvifen.merchant.dukan.feature.updatestorestate

sealed class UpdateDukanStoreSideEffect {
	object Dismiss : UpdateDukanStoreSideEffect()
	object Success : UpdateDukanStoreSideEffect()
	data class CopyUrl(val url: String) : UpdateDukanStoreSideEffect()
	data class GoToUrl(val url: String) : UpdateDukanStoreSideEffect()
	object DeactivationError : UpdateDukanStoreSideEffect()
	object ActivationError : UpdateDukanStoreSideEffect()
}
