/*
 * Defines the message text for each failure kind: conflict, not found, unauthorized, request
 * problems, connection, and wrong login.
 */
package com.telvifen.network.dependencies

interface NetworkErrorProvider {
    fun provideExceptionConflict(): String
    fun provideExceptionNotFound(): String
    fun provideExceptionUnauthorized(): String
    fun provideExceptionRequestIssues(): String
    fun provideExceptionConnection(): String
    fun provideWrongUsernameOrPassword(): String
}
