/*
 * Gives Kodein bindings a per-user lifetime: each resolve reads the repository's current user and
 * returns that user's registry, creating one when first seen.
 */
package com.telvifen.merchant.user.di

import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.onErrorReturn
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.model.User
import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.StandardScopeRegistry

object UserScope :
    Scope<UserRepository> {
    private val registries: MutableMap<User?, ScopeRegistry> = HashMap()

    private fun getUser(context: UserRepository): User? {
        return context.user
            .onErrorReturn { null }
            .blockingGet()
    }

    override fun getRegistry(context: UserRepository): ScopeRegistry {
        // The blocking lookup runs inside the lock, so concurrent callers wait until the user
        // source emits.
        val registry = synchronized(registries) {
            val user = getUser(context)

            registries.get(user) ?: StandardScopeRegistry().also { registries.put(user, it) }
        }

        return registry
    }
}
