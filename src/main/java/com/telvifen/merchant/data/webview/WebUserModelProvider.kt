/*
 * Builds a JSON string describing the signed-in user and their auth token for a web view. The
 * single suspend method moves onto the injected dispatcher, reads the Reaktive user and token
 * sources synchronously, copies the fields into UserLocalStorage and encodes it with
 * kotlinx.serialization.
 */
package com.telvifen.merchant.data.webview

import com.badoo.reaktive.maybe.defaultIfEmpty
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.blockingGet
import com.telvifen.authtoken.TokenCache
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.data.webview.model.UserLocalStorage
import com.telvifen.merchant.user.UserRepository
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class WebUserModelProvider internal constructor(
    private val userRepository: UserRepository,
    private val tokenCache: TokenCache,
    private val dispatcher: DataDispatcher
) {

    // Serializes the current user and auth token (empty if none) for the web view.
    suspend fun getUserModelForWeb(): String = withContext(dispatcher) {
        // Both blockingGet calls block the current thread, which is why the body runs inside
        // withContext on the dispatcher.
        val user = userRepository.user.blockingGet()
        val token = tokenCache.getToken().map { it.token }.defaultIfEmpty("").blockingGet()
        // The JSON carries tagerId as a string, produced with toString.
        val userModel = UserLocalStorage(
            userMongoId = user.id,
            telvifenId = user.tagerId.toString(),
            email = user.email,
            username = user.username,
            jwtToken = token,
            phoneNumber = user.phoneNumber
        )
        Json.encodeToString(UserLocalStorage.serializer(), userModel)
    }
}
