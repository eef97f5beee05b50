/*
 * Wraps one lazily built Ktor client and offers request helpers that return Reaktive Single or
 * Completable values, or suspend directly. Each helper runs the same path inside the request
 * builder: buildUrl sets protocol, host, port and path, buildHeaders adds the platform, version,
 * device and country headers, and then the method and body are set. Bodies are either encoded with
 * an explicit KSerializer into JSON TextContent or passed as a map for content negotiation to
 * serialize. Bearer tokens come from authorizationHandler through getTokens and stay cached in
 * Ktor's Auth plugin until clearAuthToken drops them.
 */
package com.telvifen.network

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.subscribe
import com.telvifen.authtoken.TokenCache
import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.country.model.Country
import com.telvifen.deviceinfo.domain.DeviceInfoRepository
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.utils.BuildInfo
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.pluginOrNull
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentDisposition
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The class is open, and the request helpers reach Ktor only through the open httpClient(), so a
 * subclass can swap the client they use; clearAuthToken reads httpClientInstance directly instead.
 */
open class HttpClient(
    val authorizationHandler: AuthorizationHandler,
    val urlProvider: UrlProvider,
    private val clientEngine: HttpClientEngine,
    internal val apiLogger: ApiLogger,
    internal val apiExceptionMonitor: ApiExceptionMonitor,
    val buildInfo: BuildInfo,
    val deviceInfoRepository: DeviceInfoRepository,
    val tokenCache: TokenCache,
    val countryPreferenceManager: CountryPreferenceManager,
    internal val appTracker: AppTracker
) {
    /**
     * Blocks the calling thread until the country preference resolves. An empty result becomes
     * null through asSingle(null), and an error also becomes null, so a failed lookup only drops
     * the country header and never fails the request.
     */
    private fun getSelectedCountry(): Country? =
        countryPreferenceManager.getSelectedCountry().asSingle(null).onErrorReturnValue(null).blockingGet()

    /**
     * Built on first access, which also runs the plugin setup in HttpClientConfigurer; Kotlin's
     * default lazy is synchronized, so concurrent first calls still share one client.
     */
    private val httpClientInstance: io.ktor.client.HttpClient by lazy {
        io.ktor.client.HttpClient(clientEngine, HttpClientConfigurer(this))
    }

    open fun httpClient(): io.ktor.client.HttpClient = httpClientInstance

    // Bridges the token Single into a suspending call for the bearer provider
    internal suspend fun getTokens(): BearerTokens = suspendCoroutine<TokenInfo> {continuation ->
        authorizationHandler.getToken()
            .subscribe(
                onSuccess = {
                    continuation.resume(it)
                },
                onError = {
                    continuation.resumeWithException(it)
                }
            )
    }.let {
        // If the token Single fails, the continuation resumes with that exception, so the error is
        // thrown to the suspending caller instead of producing empty tokens.
        BearerTokens(it.token, it.refreshToken)
    }

    internal fun installAuth(config: HttpClientConfig<*>) {
        config.install(Auth) {
            // Ktor calls loadTokens only when it has no cached tokens and keeps the result, so
            // the token source is asked once until clearAuthToken drops the cache; a 401 refreshes
            // them.
            bearer(HttpClientAuthConfigurer(this@HttpClient))
        }
    }

    internal fun installContentNegotiation(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) {
            // With ignoreUnknownKeys, response fields that the target model lacks are skipped
            // instead of failing decoding. Bodies written as TextContent with the default Json
            // instance do not go through this configuration.
            json(Json { ignoreUnknownKeys = true })
        }
    }

    internal fun installLogging(config: HttpClientConfig<*>) {
        config.install(Logging) {
            logger = apiLogger
            // ALL passes request and response lines, headers and bodies to apiLogger.
            level = LogLevel.ALL
        }
    }

    /**
     * Uses set, not append, so each header has one value even if the builder already had one. The
     * country header, the three-letter ISO code, is present only when a country is selected, and
     * looking it up blocks as described in getSelectedCountry.
     */
    suspend fun buildHeaders(builder: HttpRequestBuilder): HeadersBuilder {
        builder.headers.set("platform", buildInfo.platform)
        builder.headers.set("version", buildInfo.appVersionName)
        builder.headers.set("ui-session-key", deviceInfoRepository.getDeviceID())
        getSelectedCountry()?.let {
            builder.headers.set("country", it.isoCode3)
        }
        return builder.headers
    }

    /**
     * A null or empty pathParameter leaves the path unchanged; for example, path "orders" with
     * pathParameter "12" gives "orders/12". The result is assigned to encodedPath without further
     * encoding, so callers must escape the parameter themselves, as get, post and patch do.
     */
    fun buildUrl(builder: HttpRequestBuilder, path: String, pathParameter: String? = null): URLBuilder {
        var fullPath = path
        if (!pathParameter.isNullOrEmpty()) {
            fullPath = "$path/$pathParameter"
        }
        with(builder) {
            url {
                protocol = urlProvider.protocol().transform()
                port = urlProvider.port()
                host = urlProvider.host()

                encodedPath = fullPath
            }
        }
        return builder.url
    }

    /**
     * Takes the first BearerAuthProvider from the installed Auth plugin and clears its cached
     * tokens, so the next request asks getTokens again. If Auth is missing, the chain yields null
     * and nothing happens. Reading httpClientInstance creates the client if it does not exist yet.
     */
    fun clearAuthToken() {
        httpClientInstance.pluginOrNull(Auth)
            ?.providers?.filterIsInstance<BearerAuthProvider>()
            ?.firstOrNull().run {
                this?.clearToken()
            }
    }

    /**
     * Encodes only slashes and spaces. For example, "a b/c" becomes "a%20b%2Fc", so a slash in the
     * value stays within one path segment once it goes into encodedPath.
     */
    fun String.escape() =
        this.replace("/", "%2F").replace(" ", "%20")

    /**
     * Sends no body because properties is null. Each query pair is added through parameter, which
     * URL-encodes it, while the path parameter is escaped here first.
     */
    inline fun <reified T> get(
        path: String,
        pathParameter: String = "",
        queryParams: Map<String, String> = mapOf()
    ): Single<T> {
        val pathParameterEscaped = pathParameter.escape()
        return request(HttpMethod.Get, path, null, pathParameterEscaped, queryParams)
    }

    /**
     * Adds a JSON body only when both serializer and data are non-null; otherwise the PATCH is
     * sent with no body.
     */
    fun <RequestType> patchToCompletable(
        path: String,
        serializer: KSerializer<RequestType>? = null,
        data: RequestType? = null
    ): Completable =
        httpToCompletable(
            method = HttpMethod.Patch,
            path = path,
            serializer = serializer,
            data = data
        )

    /**
     * Runs the same steps as httpToCompletable with PATCH fixed as the method.
     */
    fun <RequestType> patchToCompletableNoAuth(
        path: String,
        serializer: KSerializer<RequestType>? = null,
        data: RequestType? = null
    ): Completable =
        completableFromCoroutine {
            this@HttpClient.httpClient().request {
                buildUrl(this, path)
                buildHeaders(this)
                method = HttpMethod.Patch
                if (serializer != null && data != null) {
                    setBody(TextContent(Json.encodeToString(serializer, data), ContentType.Application.Json))
                }
            }
        }

    fun <RequestType> postToCompletable(
        path: String,
        serializer: KSerializer<RequestType>? = null,
        data: RequestType? = null
    ): Completable =
        httpToCompletable(
            method = HttpMethod.Post,
            path = path,
            serializer = serializer,
            data = data
        )

    /**
     * The Completable completes once the request call returns; the response body is never read or
     * decoded, so any payload is ignored.
     */
    private fun <RequestType> httpToCompletable(
        method: HttpMethod = HttpMethod.Post,
        path: String,
        serializer: KSerializer<RequestType>? = null,
        data: RequestType? = null
    ): Completable =
        completableFromCoroutine {
            this@HttpClient.httpClient().request {
                buildUrl(this, path)
                buildHeaders(this)
                this.method = method
                if (serializer != null && data != null) {
                    // Encoding here uses the default Json instance and sets the JSON content type
                    // directly, bypassing content negotiation.
                    setBody(TextContent(Json.encodeToString(serializer, data), ContentType.Application.Json))
                }
            }
        }

    /**
     * Sends one form part named "file" whose Content-Disposition carries the given filename. The
     * input lambda calls decryptFileToSource(uri) and buffers it, and Ktor reads from it while
     * writing the body; body<Unit>() then consumes the response.
     */
    fun postMultipartToCompletable(
        path: String,
        uri: String,
        filename: String
    ): Completable = completableFromCoroutine {
        this@HttpClient.httpClient().request {
            buildUrl(this, path, null)
            buildHeaders(this)
            method = HttpMethod.Post
            setBody(MultiPartFormDataContent(formData {
                appendInput(
                    key = "file",
                    headers = Headers.build {
                        appendAll(
                            headersOf(
                                HttpHeaders.ContentDisposition,
                                ContentDisposition.File
                                    .withParameter(ContentDisposition.Parameters.FileName, filename)
                                    .toString()
                            )
                        )
                    }
                ) { decryptFileToSource(uri).buffer() }
            }))
        }.body<Unit>()
    }

    /**
     * The request is encoded with the supplied serializer, while the response is decoded by
     * content negotiation into the reified ResponseType; inline and reified keep that type
     * available at the call site.
     */
    inline fun <RequestType, reified ResponseType> patchToSingle(
        path: String,
        serializer: KSerializer<RequestType>,
        data: RequestType
    ): Single<ResponseType> =
        singleFromCoroutine {
            this@HttpClient.httpClient().request {
                buildUrl(this, path)
                buildHeaders(this)
                method = HttpMethod.Patch
                setBody(TextContent(Json.encodeToString(serializer, data), ContentType.Application.Json))
            }.body()
        }

    inline fun <RequestType, reified ResponseType> postToSingle(
        path: String,
        serializer: KSerializer<RequestType>,
        data: RequestType
    ): Single<ResponseType> =
        singleFromCoroutine {
            this@HttpClient.httpClient().request {
                buildUrl(this, path)
                buildHeaders(this)
                method = HttpMethod.Post
                setBody(TextContent(Json.encodeToString(serializer, data), ContentType.Application.Json))
            }.body()
        }

    inline fun <RequestType, reified ResponseType> postToSingleNoAuth(
        path: String,
        serializer: KSerializer<RequestType>,
        data: RequestType
    ): Single<ResponseType> =
        singleFromCoroutine {
            // Sets the body before the method, which has the same effect because both are only
            // applied to the builder before the request is sent.
            this@HttpClient.httpClient().request {
                buildUrl(this, path)
                buildHeaders(this)
                setBody(TextContent(Json.encodeToString(serializer, data), ContentType.Application.Json))
                method = HttpMethod.Post
            }.body()
        }

    /**
     * Central helper behind get, post and patch. It does not escape pathParameter itself, so
     * direct callers must pass an already encoded value. A non-null properties map is set as the
     * body with the JSON content type, so content negotiation serializes it. A null map sends no
     * body. The response is decoded into T.
     */
    inline fun <reified T> request(
        method: HttpMethod,
        path: String,
        properties: Map<String, Any>? = null,
        pathParameter: String = "",
        queryParams: Map<String, String> = mapOf()
    ): Single<T> {
        return singleFromCoroutine {
            this@HttpClient.httpClient().request {
                buildUrl(this, path, pathParameter)
                buildHeaders(this)
                this.method = method
                queryParams.forEach { (key, value) -> parameter(key, value) }
                properties?.let {
                    contentType(ContentType.Application.Json)
                    setBody(it)
                }
            }.body()
        }
    }

    /**
     * Only string-valued properties are accepted here, while patch and request take Map<String,
     * Any>.
     */
    inline fun <reified T> post(
        path: String,
        properties: Map<String, String>? = null,
        pathParameter: String = ""
    ): Single<T> {
        val pathParameterEscaped = pathParameter.escape()
        return request(HttpMethod.Post, path, properties, pathParameterEscaped)
    }

    /**
     * Escapes the path parameter, then delegates to request with PATCH.
     */
    inline fun <reified T> patch(
        path: String,
        properties: Map<String, Any>? = null,
        pathParameter: String = ""
    ): Single<T> {
        val pathParameterEscaped = pathParameter.escape()
        return request(HttpMethod.Patch, path, properties, pathParameterEscaped)
    }

    /**
     * Does the same work as postMultipartToSingle but suspends directly, so it must be called from
     * a coroutine; a failure is thrown instead of being delivered as a Single error.
     */
    suspend inline fun <reified T> postMultipart(
        path: String,
        uri: String,
        filename: String
    ): T {
        val response = this@HttpClient.httpClient().request {
            buildUrl(this, path, null)
            buildHeaders(this)
            method = HttpMethod.Post
            setBody(MultiPartFormDataContent(formData {
                appendInput(
                    key = "file",
                    headers = Headers.build {
                        appendAll(
                            headersOf(
                                HttpHeaders.ContentDisposition,
                                ContentDisposition.File
                                    .withParameter(ContentDisposition.Parameters.FileName, filename)
                                    .toString()
                            )
                        )
                    }
                ) { decryptFileToSource(uri).buffer() }
            }))
        }

        return response.body()
    }

    /**
     * Wraps the same multipart upload as postMultipart in singleFromCoroutine and decodes the
     * response into T through content negotiation.
     */
    inline fun <reified T> postMultipartToSingle(
        path: String,
        uri: String,
        filename: String
    ): Single<T> {
        return singleFromCoroutine {
            this@HttpClient.httpClient().request {
                buildUrl(this, path, null)
                buildHeaders(this)
                method = HttpMethod.Post
                setBody(MultiPartFormDataContent(formData {
                    appendInput(
                        key = "file",
                        headers = Headers.build {
                            appendAll(
                                headersOf(
                                    HttpHeaders.ContentDisposition,
                                    ContentDisposition.File
                                        .withParameter(ContentDisposition.Parameters.FileName, filename)
                                        .toString()
                                )
                            )
                        }
                    ) { decryptFileToSource(uri).buffer() }
                }))
            }.body()
        }
    }
}
