/*
 * Installs a Ktor HttpCallValidator that turns any exception raised while handling a response into
 * an ApiException, reports it, and rethrows it. Throwable.toApiException picks the subtype. Client
 * (4xx) errors go through toClientApiException, which reads the body via toApiError to get an
 * error code and a description. The handler first signals the authorization handler on
 * Unauthorized, then logs, tracks and emits to the monitor, in that order, before throwing.
 */
package com.telvifen.network

import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.io.IOException

@Suppress("TooGenericExceptionCaught")
fun HttpClientConfig<*>.installExceptionHandler(
    authorizationHandler: AuthorizationHandler,
    apiExceptionMonitor: ApiExceptionMonitor,
    apiLogger: ApiLogger,
    appTracker: AppTracker,
) = install(HttpCallValidator) {
    handleResponseExceptionWithRequest { cause, _ ->
        val exception = cause.toApiException()
        if (exception is ApiException.Client.Unauthorized) {
            authorizationHandler.unauthorizedApi()
        }
        apiLogger.error(exception)
        appTracker.trackApiException(exception)
        apiExceptionMonitor.emit(exception)

        // Rethrowing replaces the Ktor exception, so callers catch the ApiException subtype.
        throw exception
    }
}

@Suppress("SwallowedException", "TooGenericExceptionCaught")
private suspend fun HttpResponse.toApiError(): ApiError = try {
    body()
} catch (e: Throwable) {
    // Body isn't a structured error; keep the raw text instead
    val bodyText = bodyAsText()
    ApiError(message = bodyText)
}

private suspend fun Throwable.toApiException(): ApiException = when (this) {
    is ClientRequestException -> toClientApiException()
    is ServerResponseException -> ApiException.Server(message)
    is IOException -> ApiException.Connection(message)
    else -> ApiException.General(message)
}

private suspend fun ClientRequestException.toClientApiException(): ApiException.Client {
    val apiError = response.toApiError()
    // Prefers code, falling back to errorCode when code is blank.
    val errorCode = apiError.code.ifBlank { apiError.errorCode }
    // Takes the first non-blank of description, msg and message; e.g. a blank description and msg
    // "Timeout" give "Timeout".
    val description = apiError.description.ifBlank { apiError.msg.ifBlank { apiError.message } }

    // Statuses without a dedicated subtype, such as 422, become General with the numeric status
    // and no error code.
    return when (response.status) {
        HttpStatusCode.BadRequest -> ApiException.Client.BadRequest(errorCode, description)
        HttpStatusCode.Unauthorized -> ApiException.Client.Unauthorized(errorCode, description)
        HttpStatusCode.Forbidden -> ApiException.Client.Forbidden(errorCode, description)
        HttpStatusCode.NotFound -> ApiException.Client.NotFound(errorCode, description)
        HttpStatusCode.Conflict -> ApiException.Client.Conflict(errorCode, description)
        else -> ApiException.Client.General(response.status.value, description)
    }
}

fun AppTracker.trackApiException(cause: Throwable) {
    // Prefixes the throwable's toString with [API].
    trackError("[API] $cause")
}
