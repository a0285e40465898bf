/*
 * Outcome of a use case: Failure with an optional message, or Success holding the payload.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.common

sealed class UseCaseResult<T> {
    data class Failure<T>(val message: String? = null) : UseCaseResult<T>()

    data class Success<T>(val resultData: T) : UseCaseResult<T>()
}
