/*
 * Builds the network graph from several DI modules plus local bindings, points it at an in-process
 * HttpServer on a loopback port, and makes one GET. The server's handler records each request's
 * body and exchange in arrival order. It refuses the first access token with 401, answers the
 * refresh path with a new access token, and answers anything else with {"ok":true}. The test then
 * checks the request order, the headers on the first call, the refresh body and the token the
 * cache ends with. The API URL system property is set once the server is up and cleared in stop,
 * along with the server.
 */
package com.telvifen.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.single.blockingGet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.russhwolf.settings.SharedPreferencesSettings
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.telvifen.authtoken.AuthTokenDI
import com.telvifen.authtoken.TokenCache
import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.country.model.Egypt
import com.telvifen.deviceinfo.infrastructure.DeviceInfoInfrastructureDI
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.country.preferences.di.CountryPreferencesDI
import com.telvifen.merchant.persistence.Settings
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.Property
import com.telvifen.merchant.user.infrastructure.UserCache
import com.telvifen.merchant.user.infrastructure.UserCacheImpl
import com.telvifen.merchant.user.properties.UserPropertiesCache
import com.telvifen.merchant.user.properties.UserPropertiesManager
import com.telvifen.merchant.user.serialize.model.SerializableUser
import com.telvifen.merchant.version.VersioningDI
import com.telvifen.network.dependencies.NetworkDependenciesDI
import com.telvifen.network.di.NetworkDI
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/**
 * The main client as NetworkDI builds it, against a server on this machine: the session headers
 * and the stored bearer go out, and a 401 is answered by one refresh and a retry. It waits in
 * src/test/pending until HttpClient is in the build (it takes CountryPreferenceManager), then moves
 * to src/test/java.
 */
@RunWith(RobolectricTestRunner::class)
class HttpClientSessionTest {

    /**
     * Port 0 lets the system pick a free port, read back from server.address after start; a
     * backlog of 0 leaves the queue length to the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Synchronized because the handler adds entries on the server's threads while the test reads
     * the list on its own thread.
     */
    private val requests = Collections.synchronizedList(mutableListOf<Pair<String, HttpExchange>>())

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(UrlProviderImpl.API_URL_PROPERTY)
    }

    @Test
    fun callCarriesSessionHeadersAndTokenAndA401RefreshesOnceAndRetries() {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += body to exchange
            // The refresh path is matched first, so a refresh request gets 200 whatever its
            // Authorization header. Traced: /api/orders with Bearer access-1 gets 401, the refresh
            // gets 200 with access-2, and the retry with Bearer access-2 falls to the last case
            // and gets 200.
            val (status, answer) = when {
                exchange.requestURI.path == "/api/users/refresh-token" -> 200 to """{"accessToken":"access-2"}"""
                exchange.requestHeaders.getFirst("Authorization") == "Bearer access-1" -> 401 to "{}"
                else -> 200 to """{"ok":true}"""
            }
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is counted in characters, which matches the byte count only because both
            // bodies are ASCII.
            exchange.sendResponseHeaders(status, answer.length.toLong())
            // Closing the body through use ends the exchange, so the client receives the full
            // response.
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
        // Set after start so the chosen port is known, and before the graph is built, so the
        // client reaches this server.
        System.setProperty(UrlProviderImpl.API_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")

        val context = ApplicationProvider.getApplicationContext<Context>()
        // The imported modules provide the client and its collaborators; the bindings below add
        // the Android context, crash reporter, settings storage, user cache, user properties and a
        // tracker that does nothing.
        val di = DI {
            import(NetworkDI.module)
            import(NetworkDependenciesDI.module)
            import(AuthTokenDI.module)
            import(VersioningDI.module)
            import(DeviceInfoInfrastructureDI.module)
            import(CountryPreferencesDI.module)
            bindSingleton<Context> { context }
            bindSingleton { FirebaseCrashlytics.getInstance() }
            bindSingleton<com.russhwolf.settings.Settings> {
                SharedPreferencesSettings(context.getSharedPreferences("settings", Context.MODE_PRIVATE))
            }
            bindSingleton { Settings(di) }
            bindProvider<UrlProvider> { UrlProviderImpl(instance()) }
            bindSingleton<UserCache> { UserCacheImpl(instance()) }
            bindSingleton { UserPropertiesManager(UserPropertiesCache(instance())) }
            bindSingleton<AppTracker> { NoTracker }
        }.direct
        // The user, country and token are stored before the call because the first request is
        // checked for them: Egypt gives the country header EGY, and access-1 gives the bearer.
        di.instance<UserCache>().putUser(SerializableUser("u1", 7, "merchant", "m@shop.example", "100", "20"))
            .blockingAwait()
        di.instance<CountryPreferenceManager>().setSelectedCountry(Egypt()).blockingAwait()
        di.instance<TokenCache>().putToken(TokenInfo("access-1", "refresh-1")).blockingAwait()

        // blockingGet returns only after the whole 401, refresh and retry sequence has finished.
        val answer = di.instance<HttpClient>().get<String>("api/orders").blockingGet()

        assertEquals("""{"ok":true}""", answer)
        // Exactly three requests means one refresh and one retry, with no further attempts.
        assertEquals(listOf("/api/orders", "/api/users/refresh-token", "/api/orders"), requests.map { it.second.requestURI.path })
        val first = requests[0].second.requestHeaders
        assertEquals("android", first.getFirst("platform"))
        assertEquals("1.67.0", first.getFirst("version"))
        assertTrue(first.getFirst("ui-session-key").isNotEmpty())
        assertEquals("EGY", first.getFirst("country"))
        assertEquals("Bearer access-1", first.getFirst("Authorization"))
        // The refresh body carries the stored refresh token.
        assertEquals("""{"refreshToken":"refresh-1"}""", requests[1].first)
        assertEquals("Bearer access-2", requests[2].second.requestHeaders.getFirst("Authorization"))
        // The refresh answer has only an accessToken, so the cache keeps refresh-1 alongside the
        // new access-2.
        assertEquals(TokenInfo("access-2", "refresh-1"), di.instance<TokenCache>().getToken().blockingGet())
    }

    /**
     * Every member returns Unit, so tracking calls made during the request have no effect here.
     */
    private object NoTracker : AppTracker {
        override fun initialize() = Unit
        override fun trackEvent(event: Event, eventArgs: Map<String, Any>) = Unit
        override fun setUserProperty(property: Property, value: Any) = Unit
        override fun setUserProperty(property: String, value: Any) = Unit
        override fun setUserProperties(
            userId: String, tagerId: Long, email: String, firstName: String,
            totalOrders: Int, totalDeliveredOrders: Int, joiningDate: String,
        ) = Unit
    }
}
