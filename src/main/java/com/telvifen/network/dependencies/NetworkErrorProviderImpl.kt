/*
 * Resolves each network error message from the module's string resources through the given
 * Context, so the text comes from the app's resources rather than from the server. Every method
 * calls getString again on each call instead of storing the text.
 */
package com.telvifen.network.dependencies

import android.content.Context
import com.telvifen.network.R

/**
 * The Context is used only to reach string resources.
 */
class NetworkErrorProviderImpl(private val context: Context) : NetworkErrorProvider {
    override fun provideExceptionConflict(): String =
        context.getString(R.string.exception_conflict)

    override fun provideExceptionNotFound(): String =
        context.getString(R.string.exception_not_found)

    override fun provideExceptionUnauthorized(): String =
        context.getString(R.string.exception_unauthorized)

    override fun provideExceptionRequestIssues(): String =
        context.getString(R.string.exception_request_issues)

    override fun provideExceptionConnection(): String =
        context.getString(R.string.exception_connection)

    /**
     * Unlike the other methods, this one reads a string whose name has no exception_ prefix.
     */
    override fun provideWrongUsernameOrPassword(): String =
        context.getString(R.string.wrong_username_or_password)
}
