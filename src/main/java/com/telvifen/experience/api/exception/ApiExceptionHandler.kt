/*
 * Turns failed Ktor calls into ApiException types, passes each to an ApiMonitor, then rethrows it.
 * setupExceptionHandler installs HttpCallValidator, whose handler maps the thrown exception with
 * toApiException. That mapping sorts by exception type. For 4xx client errors, it reads the
 * response body as ApiError and picks a Client subtype for the status, carrying an error code.
 */
package com.telvifen.experience.api.exception

import com.telvifen.experience.api.ApiMonitor
import com.telvifen.experience.api.exception.model.ApiError
import com.telvifen.experience.data.exception.ApiException

import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import java.io.IOException

fun HttpClientConfig<*>.setupExceptionHandler(
    apiMonitor: ApiMonitor,
) {
    install(HttpCallValidator) {
        // The monitor is notified before the rethrow, so it receives the mapped ApiException
        // rather than Ktor's original exception.
        handleResponseExceptionWithRequest { exception, _ ->
            val clientException = exception.toApiException()
            apiMonitor.onException(clientException)
            throw clientException
        }
    }
}

// Falls back to the raw body text when the response can't be read as an ApiError
private suspend fun HttpResponse.toApiError(): ApiError {
    return try {
        this.body()
    } catch (ignore: Throwable) {
        ApiError(message = this.bodyAsText())
    }
}

/**
 * Ktor's response exceptions are matched first. IOException becomes Connection, and anything else
 * becomes General; each keeps the original message.
 */
private suspend fun Throwable.toApiException(): ApiException {
    return when (this) {
        is ClientRequestException -> {
            // This will handle BadRequest, Unauthorized, Forbidden, NotFound, Conflict and General(client side)
            this.toClientApiException()
        }

        is ServerResponseException -> {
            ApiException.Server(
                message = this.message,
            )
        }

        is IOException -> {
            ApiException.Connection(
                message = this.message,
            )
        }

        else -> {
            ApiException.General(
                message = this.message,
            )
        }
    }
}

private suspend fun ClientRequestException.toClientApiException(): ApiException.Client {
    // The body is read once, before the status check, so the same error code serves the five named
    // subtypes; General does not use it.
    val apiError = this.response.toApiError()
    // code is preferred, and errorCode is used only when code is blank. For example, code "" with
    // errorCode "E1" gives "E1".
    val apiErrorCode = apiError.code.ifBlank { apiError.errorCode }

    return when (this.response.status) {
        HttpStatusCode.BadRequest -> {
            ApiException.Client.BadRequest(
                errorCode = apiErrorCode,
                message = this.message,
            )
        }

        HttpStatusCode.Unauthorized -> {
            ApiException.Client.Unauthorized(
                errorCode = apiErrorCode,
                message = this.message,
            )
        }

        HttpStatusCode.Forbidden -> {
            ApiException.Client.Forbidden(
                errorCode = apiErrorCode,
                message = this.message,
            )
        }

        HttpStatusCode.NotFound -> {
            ApiException.Client.NotFound(
                errorCode = apiErrorCode,
                message = this.message,
            )
        }

        HttpStatusCode.Conflict -> {
            ApiException.Client.Conflict(
                errorCode = apiErrorCode,
                message = this.message,
            )
        }

        else -> {
            // Any other 4xx status keeps its numeric value instead of an error code. For example,
            // a 429 response gives statusCode 429.
            ApiException.Client.General(
                statusCode = this.response.status.value,
                message = this.message,
            )
        }
    }
}
