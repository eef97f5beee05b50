// The backend replacement for local runs and tests (not part of the app): a small HTTP server on
// 127.0.0.1 that answers the app's endpoints (both hosts: the main API and the experience
// provinces path) from in-memory state loaded from stubs/server/data.json. This file holds the
// start API, the routing, tokens and the JSON helpers; the routes are in the *Routes.kt files.
package com.telvifen.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A started server: its port and URL (for the `telvifen.api.url` setting) and how to stop it. */
class Running internal constructor(private val http: HttpServer, private val threads: ExecutorService) {
    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"
    fun stop() {
        http.stop(0)
        threads.shutdown()
    }
}

object StubServer {
    /** Starts a server on [port] (0: a free one) with fresh state from [data]. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0, data: File = File(System.getProperty("telvifen.stub.data") ?: "stubs/server/data.json")): Running {
        val stub = Stub(json.decodeFromString(data.readText()))
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { stub.handle(it) }
        val threads = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        http.executor = threads
        http.start()
        return Running(http, threads)
    }

    /** Runs the server alone: port from the first argument or `-Dtelvifen.stub.port`, else 8080. */
    @JvmStatic
    fun main(args: Array<String>) {
        val running = start(args.firstOrNull()?.toInt() ?: System.getProperty("telvifen.stub.port")?.toInt() ?: 8080)
        println("Backend replacement on ${running.url} (run the app with -Dtelvifen.api.url=${running.url})")
        Thread.currentThread().join()
    }
}

internal val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

/** An error answer: status and the `{code, description}` body the app reads (jobs.md §1.1). */
internal class ApiFail(val status: Int, val code: String, description: String) : Exception(description)

internal fun fail(status: Int, code: String, description: String = code): Nothing = throw ApiFail(status, code, description)
internal fun <T> T?.or404(code: String): T = this ?: fail(404, code, "Not found")

internal inline fun <reified T> enc(value: T): JsonElement = json.encodeToJsonElement(value)
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to el(it.second) })
internal fun data(value: Any?) = obj("data" to value)
internal fun el(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray(v.map(::el))
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to el(it.value) })
    else -> error("no JSON form for ${v::class}")
}
internal operator fun JsonObject.invoke(key: String): String? = (get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

private val isoFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
internal fun iso(at: Instant = Instant.now()): String = isoFormat.format(at)
/** Reads an API date: ISO instant or `yyyy-MM-dd`, URL-encoded or not; null when absent. */
internal fun instant(s: String?): Instant? = s?.takeIf { it.isNotBlank() }?.let { URLDecoder.decode(it, "UTF-8") }?.let {
    if (it.length == 10) LocalDate.parse(it).atStartOfDay().toInstant(ZoneOffset.UTC) else Instant.parse(it)
}
internal fun <T> List<T>.page(page: Int?, size: Int?): List<T> =
    if (size == null || size <= 0) this else drop((maxOf(page ?: 1, 1) - 1) * size).take(size)

/** One request: path parameters, query, body, and the signed-in account on authenticated routes. */
internal class Call(val ex: HttpExchange, val params: Map<String, String>) {
    lateinit var user: Account
    val query: Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    val bytes: ByteArray by lazy { ex.requestBody.readBytes() }
    val country: String? get() = ex.requestHeaders.getFirst("country")?.uppercase()
    operator fun get(name: String): String = params.getValue(name)
    inline fun <reified T> body(): T = try {
        json.decodeFromString<T>(bytes.decodeToString().ifBlank { "{}" })
    } catch (e: IllegalArgumentException) {
        fail(400, "invalid-body", e.message ?: "Invalid body")
    }
}

private class Route(val method: String, val parts: List<String>, val auth: Boolean, val handler: Call.() -> Any?)

/** The server's state and routes. Every request runs under this object's lock. */
internal class Stub(val d: Data) {
    private val routes = mutableListOf<Route>()
    private val sessions = mutableMapOf<String, Pair<String, Instant>>() // access token -> account id, expiry
    private val refreshTokens = mutableMapOf<String, String>() // refresh token -> account id
    val otps = mutableMapOf<String, Otp>() // check code -> code sent
    val resets = mutableMapOf<String, String>() // password reset token -> account id
    var seq = 0

    init {
        accountRoutes(); catalogRoutes(); orderRoutes(); engagementRoutes()
    }

    fun on(method: String, path: String, auth: Boolean = true, handler: Call.() -> Any?) {
        routes += Route(method, path.split('/').filter { it.isNotEmpty() }, auth, handler)
    }

    fun next() = ++seq
    fun newId() = UUID.randomUUID().toString().replace("-", "").take(24)

    /** A JWT-shaped access token (the payload carries the user's verification states) valid for an hour. */
    fun issueAccess(a: Account): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val exp = Instant.now().plusSeconds(3600)
        val payload = obj("_id" to a.id, "TagerID" to a.tagerId, "exp" to exp.epochSecond,
            "user" to obj("verificationState" to enc(a.verification()), "actualVerificationState" to enc(a.actualVerification())))
        val token = listOf("""{"alg":"HS256","typ":"JWT"}""", payload.toString(), newId())
            .joinToString(".") { b64.encodeToString(it.toByteArray()) }
        sessions[token] = a.id to exp
        return token
    }

    /** "Sends" a one-time code: prints it, as an SMS would carry it, and returns its check code. */
    fun sendCode(a: Account, phone: String? = null, callingCode: String? = null): String {
        // The app's phone verification screen has four digit fields.
        val otp = Otp(a.id, (if (phone != null) 1000..9999 else 100000..999999).random().toString(), phone, callingCode)
        println("[stub-server] one-time code for ${phone?.let { "+${digits(callingCode)} $it" } ?: a.email}: ${otp.code}")
        return newId().also { otps[it] = otp }
    }

    fun issueRefresh(a: Account) = newId().also { refreshTokens[it] = a.id }
    fun account(id: String?) = d.accounts.firstOrNull { it.id == id && it.active }
    fun refresh(token: String) = account(refreshTokens[token])?.let(::issueAccess)
    fun revoke(a: Account) {
        sessions.values.removeIf { it.first == a.id }
        refreshTokens.values.removeIf { it == a.id }
    }

    private fun signedIn(ex: HttpExchange): Account {
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            ?: fail(401, "unauthorized", "Missing token")
        val (id, exp) = sessions[token] ?: fail(401, "unauthorized", "Unknown or stale token")
        if (exp < Instant.now()) fail(401, "token-expired", "Token expired")
        return account(id) ?: fail(401, "unauthorized", "Account closed")
    }

    fun handle(ex: HttpExchange) {
        val segments = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
        val method = ex.requestMethod
        val (status, body) = try {
            val matches = routes.mapNotNull { r -> match(r, segments)?.let { r to it } }
            val (route, params) = matches.firstOrNull { it.first.method == method }
                ?: fail(if (matches.isEmpty()) 404 else 405, "not-found", "No route for $method ${ex.requestURI.path}")
            val call = Call(ex, params)
            synchronized(this) {
                if (route.auth) call.user = signedIn(ex)
                200 to (route.handler(call) as? JsonElement ?: obj())
            }
        } catch (e: ApiFail) {
            e.status to obj("code" to e.code, "description" to e.message)
        } catch (e: Exception) {
            500 to obj("code" to "server-error", "description" to e.toString())
        }
        println("[stub-server] $method ${ex.requestURI} -> $status")
        val out = json.encodeToString(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun match(r: Route, segments: List<String>): Map<String, String>? {
        if (r.parts.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        r.parts.zip(segments).forEach { (p, s) ->
            val value = URLDecoder.decode(s, "UTF-8")
            if (p.startsWith("{")) params[p.trim('{', '}')] = value else if (p != value) return null
        }
        return params
    }
}
