/*
 * Shares one app-wide log-in signal flow, and its replay of one hands late collectors the latest
 * signal.
 */
package com.bradara.feature.alviro.preview.flow

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class AutologinWebviewOnLogIn @Inject constructor() {
    val logInEvents = MutableSharedFlow<Unit>(
        replay = 1
    )
}
