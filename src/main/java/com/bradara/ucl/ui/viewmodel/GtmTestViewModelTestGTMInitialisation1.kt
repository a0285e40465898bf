package com.bradara.ucl.ui.viewmodel

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

internal class GtmTestViewModelTestGTMInitialisation1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The -s flag silences every tag except GoogleTagManager. Without -d, logcat keeps
        // streaming, so the read loop blocks this thread until the process ends.
        val logcat = Runtime.getRuntime().exec("logcat -s GoogleTagManager")
        // Cancelling the scope destroys the process, which ends the blocked read below.
        val destroyOnCancel = scope.launch { try { awaitCancellation() } finally { logcat.destroy() } }
        try {
            val reader = BufferedReader(InputStreamReader(logcat.inputStream, Charsets.UTF_8), 8192)
            reader.use {
                // Follows the GoogleTagManager log output until the stream ends.
                var line: String? = reader.readLine()
                while (line != null) {
                    line = reader.readLine()
                }
            }
        } finally {
            destroyOnCancel.cancel()
            logcat.destroy()
        }
    }
}
