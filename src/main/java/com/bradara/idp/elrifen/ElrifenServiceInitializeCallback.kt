/*
 * Bridges the SDK's initialize Callback to a suspended coroutine and logs the outcome through
 * IdpLogger before resuming. Success logs the host at INFO and resumes with Unit. An error logs at
 * WARN and resumes with an Exception built from the error's text, so the awaiting caller throws.
 */
package com.bradara.idp.elrifen

import com.elrifen.Callback
import com.elrifen.Error
import com.bradara.idp.utils.IdpLogger
import com.bradara.idp.utils.LogLevel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ElrifenServiceInitializeCallback(
    private val host: String,
    private val continuation: CancellableContinuation<Unit>
) : Callback {
    override fun onError(error: Error) {
        IdpLogger.log(
            category = IdpLogger.Category.GENERAL,
            message = "ElriFen SDK failed to initialize",
            throwable = Exception(error.toString()),
            level = LogLevel.WARN,
            tag = "ElriFen_Service"
        )
        continuation.resumeWithException(Exception(error.toString()))
    }

    override fun onSuccess() {
        IdpLogger.log(
            category = IdpLogger.Category.GENERAL,
            message = "ElriFen SDK initialized with host: $host",
            level = LogLevel.INFO,
            tag = "ElriFen_Service"
        )
        continuation.resume(Unit)
    }
}
