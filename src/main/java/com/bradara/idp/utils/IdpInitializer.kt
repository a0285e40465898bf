/*
 * Performs one-time setup under a coroutine mutex: it loads IdpConfig, starts RemoteSettings with
 * its environment id, then starts IdpLogger and logs its first entry.
 */
package com.bradara.idp.utils

import android.app.Application
import com.bradara.idp.auth.IdpConfig
import com.bradara.idp.data.RemoteSettings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object IdpInitializer {

    private val initMutex = Mutex()

    private var loggerReady = false
    var config: IdpConfig? = null

    suspend fun initialize(context: Application, isAppInDebug: Boolean, releaseVersionString: String) {
        initMutex.withLock {
            if (loggerReady) return
            config = IdpConfig.load(context)
            RemoteSettings.initialize(config!!.environmentId)
            IdpLogger.init()
            IdpLogger.log(
                category = IdpLogger.Category.GENERAL,
                message = "Logger initialized with debug=$isAppInDebug",
                level = LogLevel.INFO,
                tag = releaseVersionString
            )
            // Set last, so a call that throws midway leaves it false and the next call reruns
            // every step.
            loggerReady = true
        }
    }
}
