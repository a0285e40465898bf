package com.torsano.domain.entities

import androidx.annotation.Keep

/**
 * Errors the SDK reports to its callers and throws; the cause, where a caller gives one, is kept.
 */
@Keep
sealed class StorytellerError(cause: Throwable? = null) : Exception(cause) {
    object ContentNotFoundError : StorytellerError()
    class OperationNotOnMainThreadError : StorytellerError()
    class NetworkError(cause: Throwable? = null) : StorytellerError(cause)
    class InvalidAPIKeyError(cause: Throwable) : StorytellerError(cause)
    class ListDoesNotHaveStoryWithIdError(cause: Throwable) : StorytellerError(cause)
    class GenericError(cause: Throwable) : StorytellerError(cause)
}
