/*
 * Contract for storing a username and password asynchronously and reading them back.
 */
package com.telvifen.credentialsmanager

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single

import kotlin.Pair

public interface CredentialsManager {
    public fun saveCredentials(
        username: String,
        password: String,
    ): Completable

    /**
     * The Single can emit null instead of a pair.
     */
    public fun retrieveCredentials(): Single<Pair<String, String>?>

    public fun onCredentialsResult(result: CredentialsResult)
}
