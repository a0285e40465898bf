package com.torsano.remote.common.result

import kotlinx.serialization.Serializable

/**
 * Represents the result of a network operation.
 *
 * @param T The type of the success value.
 */
@Serializable
sealed class OperationResult<out T> {

    /**
     * Successful result containing the [value] of type [T].
     *
     * @param T The type of the result value.
     * @property value The value of the successful result.
     */
    @Serializable
    data class Success<T>(val value: T) : OperationResult<T>()

    /**
     * Failed result containing the [exception] error.
     *
     * The exception is serialized with [ThrowableSerializer].
     *
     * @property exception The throwable representing the error.
     */
    @Serializable
    data class Failure(@Serializable(with = ThrowableSerializer::class) val exception: Throwable) : OperationResult<Nothing>()

    /** The success value, or null for a failure. */
    fun getOrNull(): T? = (this as? Success)?.value

    /** A success with transform applied to its value; a failure as it is. */
    inline fun <R> map(transform: (T) -> R): OperationResult<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }
}
