/*
 * Keeps the injected Environment; its init block branches on the environment but takes no action
 * for any listed value.
 */
package com.bradara.feature.pollgames.api

import com.bradara.feature.core.network.misc.Environment
import javax.inject.Inject

class PollGamesConstants @Inject constructor(val environment: Environment) {
    companion object {}

    init {
        // Every branch yields Unit, so construction does nothing beyond storing the environment.
        when (environment) {
            Environment.PROD, Environment.INT, Environment.PRE -> Unit
            Environment.TEST -> Unit
        }
    }
}
