/*
 * Producer for produceState that collects the context's connectivity flow and writes each emitted
 * ConnectionState into the produced value, suspending for as long as the flow keeps emitting.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.bradara.feature.core.utils.connectivity.ConnectionState
import com.bradara.feature.core.utils.connectivity.observeConnectivity

internal class ConnectionStateProducer(
    private val context: Context
) : suspend (ProduceStateScope<ConnectionState>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<ConnectionState>) {
        context.observeConnectivity().collect { scope.value = it }
    }
}
