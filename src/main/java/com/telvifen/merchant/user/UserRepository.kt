package com.telvifen.merchant.user

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.user.model.User
import kotlinx.coroutines.flow.StateFlow

/**
 * Manages the user cache.
 */
interface UserRepository {

    /**
     * As a StateFlow, this always holds the current User, or null when none is stored, delivered
     * to each new collector immediately.
     */
    val userState: StateFlow<User?>

    val user: Single<User>

    fun observable(): Observable<UserState>

    fun setUser(user: User): Completable

    fun removeUser(): Completable
}
