package com.telvifen.experience.data.exception

import com.telvifen.experience.core.Public

/**
 * Exception class for network errors.
 */
@Public
public sealed class ApiException(override val message: String?) : RuntimeException(message) {
    /**
     * Represents a connection exception.
     * @property message The detail message.
     */
    public data class Connection(override val message: String?) : ApiException(message)

    /**
     * Represents a general error.
     * @property message The detail message.
     */
    public data class General(override val message: String?) : ApiException(message)

    /**
     * Represents a client error.
     * @property statusCode The HTTP status code.
     * @property errorCode The error code if available.
     * @property message The custom message or the cause of error.
     */
    public sealed class Client private constructor(
        public open val statusCode: Int,
        public open val errorCode: String,
        override val message: String,
    ) : ApiException(message) {
        /**
         * @property statusCode The HTTP status code.
         * @property message The custom message or the cause of error.
         */
        public data class General(
            override val statusCode: Int,
            override val message: String,
        ) : Client(statusCode, errorCode = "", message)

        /**
         * @property errorCode The error code if available.
         * @property message The custom message or the cause of error.
         */
        public data class BadRequest(
            override val errorCode: String,
            override val message: String,
        ) : Client(statusCode = 400, errorCode = errorCode, message)

        /**
         * @property errorCode The error code if available.
         * @property message The custom message or the cause of error.
         */
        public data class Conflict(
            override val errorCode: String,
            override val message: String,
        ) : Client(statusCode = 409, errorCode = errorCode, message)

        /**
         * @property errorCode The error code if available.
         * @property message The custom message or the cause of error.
         */
        public data class Forbidden(
            override val errorCode: String,
            override val message: String,
        ) : Client(statusCode = 403, errorCode = errorCode, message)

        /**
         * @property errorCode The error code if available.
         * @property message The custom message or the cause of error.
         */
        public data class NotFound(
            override val errorCode: String,
            override val message: String,
        ) : Client(statusCode = 404, errorCode = errorCode, message)

        /**
         * @property errorCode The error code if available.
         * @property message The custom message or the cause of error.
         */
        public data class Unauthorized(
            override val errorCode: String,
            override val message: String,
        ) : Client(statusCode = 401, errorCode = errorCode, message)
    }

    /**
     * Represents a server error.
     * @property message The custom message or the cause of error.
     */
    public data class Server(override val message: String) : ApiException(message)
}
