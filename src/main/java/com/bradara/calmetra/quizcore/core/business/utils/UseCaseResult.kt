/*
 * Holds a use case's outcome as either its data or the throwable that stopped it.
 */
package com.bradara.calmetra.quizcore.core.business.utils

sealed class UseCaseResult<out D> {
    data class Success<D>(val data: D) : UseCaseResult<D>()
    data class Failure(val throwable: Throwable) : UseCaseResult<Nothing>()
}
