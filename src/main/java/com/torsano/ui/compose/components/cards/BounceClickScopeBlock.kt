/*
 * A coroutine block whose invoke throws a NullPointerException on every call.
 */
package com.torsano.ui.compose.components.cards

import kotlinx.coroutines.CoroutineScope

class BounceClickScopeBlock :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
