/*
 * Bridges the SDK Callback to a suspended coroutine: success resumes with Unit, and an error
 * resumes with an Exception carrying the error's text.
 */
package com.bradara.idp.elrifen

import com.elrifen.Callback
import com.elrifen.Error
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ElrifenEnabledCallback(private val continuation: CancellableContinuation<Unit>) : Callback {
    override fun onError(error: Error) {
        continuation.resumeWithException(Exception(error.toString()))
    }

    override fun onSuccess() {
        continuation.resume(Unit)
    }
}
