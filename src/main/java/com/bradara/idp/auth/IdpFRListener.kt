package com.bradara.idp.auth

import com.bradara.idp.exception.IdpException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.forgerock.android.auth.FRListener

internal class IdpFRListener<T>(
    private val continuation: Continuation<Result<T>>,
    private val fallbackMessage: String,
) : FRListener<T> {
    override fun onSuccess(result: T) {
        continuation.resume(Result.success(result))
    }

    /**
     * Any failure resumes as a failed Result holding an IdpException. The fallback message is used only when the cause has
     * none, and the cause stays attached.
     */
    override fun onException(e: Exception) {
        continuation.resume(
            Result.failure(
                IdpException(
                    message = e.message ?: fallbackMessage,
                    actionLabel = e::class.simpleName ?: "FRListener",
                    cause = e,
                ),
            ),
        )
    }
}
