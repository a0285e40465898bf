package com.bradara.idp.auth

import com.bradara.idp.exception.IdpException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.forgerock.android.auth.FRListener

internal class IdpFRListener<T>(
    private val continuation: Continuation<T>,
    private val fallbackMessage: String,
) : FRListener<T> {
    override fun onSuccess(result: T) {
        continuation.resume(result)
    }

    /**
     * Any failure resumes as IdpException. The fallback message is used only when the cause has
     * none, and the cause stays attached.
     */
    override fun onException(e: Exception) {
        continuation.resumeWithException(
            IdpException(
                message = e.message ?: fallbackMessage,
                actionLabel = e::class.simpleName ?: "FRListener",
                cause = e,
            ),
        )
    }
}
