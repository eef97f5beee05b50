package com.telvifen.core.exception

/**
 * Base exception that represents API failures / errors.
 *
 * This class is the universal exception passed to the UI layer.
 */
sealed class ApiException(override val message: String?) : RuntimeException(message) {
    /**
     * Non-standard HTTP codes from server indicating general or important processing errors.
     */
    data class General(override val message: String) : ApiException(message)

    /**
     * HTTP Server failures - HTTP 5xx status codes.
     *
     * Mainly indicating server unavailability or internal server errors.
     */
    data class Server(override val message: String) : ApiException(message)

    /**
     * HTTP Client failures - HTTP 4xx status codes.
     *
     * Mainly indicating API invocation errors, like malformed request's body/headers, or
     * resource not found and such.
     */
    sealed class Client(override val message: String?) : ApiException(message) {
        /**
         * Client has insufficient credentials (token) to invoke the API.
         */
        object Unauthorized : Client(null)

        /**
         * Failures due to wrongly invoked API.
         */
        data class General(override val message: String) : Client(message)

        /**
         * Server failing to send response body in the HTTP response.
         */
        data class NoContent(override val message: String) : Client(message)
    }

    /**
     * API failure if client device doesn't have a proper network (wireless) connection
     * to issue API requests.
     */
    object Connection : ApiException(null)
}
