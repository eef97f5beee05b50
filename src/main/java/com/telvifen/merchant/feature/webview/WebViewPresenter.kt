/*
 * Keeps the web screen's state and, on Init, fetches the user model for the web page and stores it
 * there. Its work runs on scope, which the caller has to set before sending Init.
 */
package com.telvifen.merchant.feature.webview

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.data.webview.WebUserModelProvider
import kotlinx.coroutines.launch

class WebViewPresenter(private val webUserModelProvider: WebUserModelProvider) :
    StateHandler<WebViewViewState, WebViewSideEffect>(WebViewViewState.Initial),
    EventHandler<WebViewViewEvent> {
    override fun onEvent(event: WebViewViewEvent) {
        when (event) {
            WebViewViewEvent.Init -> {
                scope.launch {
                    // This snapshot is taken before the fetch suspends, and only userModel is
                    // replaced in the copy.
                    val currentState = state.value

                    val userModel = webUserModelProvider.getUserModelForWeb()

                    updateState(
                        currentState.copy(
                            userModel = userModel,
                        ),
                    )
                }
            }
        }
    }
}
