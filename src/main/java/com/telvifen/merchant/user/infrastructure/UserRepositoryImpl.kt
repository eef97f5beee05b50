/*
 * Holds the current user in a state flow seeded lazily from the cache, and signals SET or UNSET to
 * listeners. setUser and removeUser write the cache first, then update the flow and emit on the
 * subject, so memory follows storage only after success.
 */
package com.telvifen.merchant.user.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.doOnAfterComplete
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.startWith
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.single
import com.badoo.reaktive.subject.publish.PublishSubject
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.UserState
import com.telvifen.merchant.user.model.User
import com.telvifen.merchant.user.serialize.SerializableModelMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

public class UserRepositoryImpl internal constructor(
    private val userCache: UserCache,
    private val tracking: AppTracker
) : UserRepository {
    /**
     * Forwards only later changes; observable prepends the current state.
     */
    private val userStateSubject = PublishSubject<UserState>()
    /**
     * Lazy so the blocking cache read happens on first use, not construction.
     */
    private val mutableUserState: MutableStateFlow<User?> by lazy {
        MutableStateFlow(initialUser)
    }

    override val userState: StateFlow<User?> by lazy { mutableUserState.asStateFlow() }

    /**
     * Blocks on the cache; an empty cache yields null, starting the flow with no user.
     */
    private val initialUser: User? get() = userCache.getUser().blockingGet()?.let(SerializableModelMapper::toUser)

    /**
     * Fails with IllegalStateException when the flow holds no user at subscription.
     */
    override val user: Single<User>
        get() = single { emitter ->
            mutableUserState.value?.let(emitter::onSuccess)
                ?: emitter.onError(IllegalStateException("No user found"))
        }

    /**
     * Emits SET or UNSET for the user present at subscription, then later changes.
     */
    override fun observable(): Observable<UserState> =
        userStateSubject.startWith(
            user.map { UserState.SET }.onErrorReturn { UserState.UNSET }.asObservable()
        )

    override fun removeUser(): Completable =
        userCache.clearUser().doOnAfterComplete {
            userStateSubject.onNext(UserState.UNSET)
            mutableUserState.update { null }
        }

    override fun setUser(user: User): Completable =
        userCache
            .putUser(SerializableModelMapper.fromUser(user))
            .doOnAfterComplete {
                // Updated before SET is emitted, so observers reading user get the new user.
                mutableUserState.update { user }
                tracking.setUserProperties(user.id, user.tagerId, user.email)
                userStateSubject.onNext(UserState.SET)
            }
}
