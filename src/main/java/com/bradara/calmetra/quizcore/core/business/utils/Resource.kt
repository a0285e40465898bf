/*
 * Holds either data or an F1Throwable; onError and onSuccess run their callback only for the
 * matching case and return the receiver for chaining.
 */
package com.bradara.calmetra.quizcore.core.business.utils

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error<out T>(val throwable: F1Throwable) : Resource<T>()
}

inline fun <T> Resource<T>.onError(action: (error: F1Throwable) -> Unit): Resource<T> {
    if (this is Resource.Error) action(this.throwable)
    return this
}

inline fun <T> Resource<T>.onSuccess(action: (data: T) -> Unit): Resource<T> {
    if (this is Resource.Success) action(data)
    return this
}
