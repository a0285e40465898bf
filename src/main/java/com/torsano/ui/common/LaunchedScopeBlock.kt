/*
 * Turns a suspend block with a CoroutineScope receiver into a suspend function that takes the
 * scope as its argument.
 */
package com.torsano.ui.common

import kotlinx.coroutines.CoroutineScope

class LaunchedScopeBlock(
    private val block: suspend CoroutineScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.block()
    }
}
