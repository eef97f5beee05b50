/*
 * Stores the current verification state in settings as a serializable model and converts it to or
 * from the domain type on each access. The public get and put pass straight to private helpers,
 * which block the calling thread until the settings operation completes.
 */
package com.telvifen.merchant.auth.data.local

import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.maybe.map
import com.telvifen.merchant.auth.data.local.mapper.toDomain
import com.telvifen.merchant.auth.data.local.mapper.toLocal
import com.telvifen.merchant.auth.data.local.model.ActualVerificationStateModel
import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.persistence.Settings

private const val ACTUAL_SETTINGS_KEY = "ACTUAL_VERIFICATION_STATE_PERSISTENCE_KEY"

internal class VerificationStateCache(private val settings: Settings) {

    fun get(): VerificationState? = getActualVerificationState()

    fun put(verificationState: VerificationState) =
        putActualVerificationState(verificationState)

    /**
     * Returns null when no state has been saved, because an empty read gives the map step nothing
     * to convert.
     */
    private fun getActualVerificationState(): VerificationState? =
        settings.getSetting(ACTUAL_SETTINGS_KEY, ActualVerificationStateModel.serializer())
            .map(ActualVerificationStateModel::toDomain)
            .blockingGet()

    /**
     * Converts to the local model first, so the stored form matches the serializer that get reads
     * with.
     */
    private fun putActualVerificationState(verificationState: VerificationState) =
        settings.putSetting(ACTUAL_SETTINGS_KEY, verificationState.toLocal(), ActualVerificationStateModel.serializer())
            .blockingAwait()
}
