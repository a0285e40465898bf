package com.bradara.ucl.ui.viewmodel

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope

internal class GtmTestViewModelTestGTMInitialisation1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The -s flag silences every tag except GoogleTagManager. Without -d, logcat keeps
        // streaming, so the read loop blocks this thread until the process ends.
        val logcat = Runtime.getRuntime().exec("logcat -s GoogleTagManager")
        val reader = BufferedReader(InputStreamReader(logcat.inputStream, Charsets.UTF_8), 8192)
        // Follows the GoogleTagManager log output until the stream ends.
        var line: String? = reader.readLine()
        while (line != null) {
            line = reader.readLine()
        }
    }
}
