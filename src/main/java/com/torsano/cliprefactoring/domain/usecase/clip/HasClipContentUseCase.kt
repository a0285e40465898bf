/*
 * Reports whether a clip has content: true only when fetching it succeeds and its playcard URL is
 * not blank, and false on any failure.
 */
package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.domain.repository.ClipRepository
import com.torsano.remote.common.result.OperationResult

class HasClipContentUseCase(private val repository: ClipRepository) {

    suspend fun hasClipContent(clipId: String): Boolean {
        return when (val result = repository.getClip(clipId)) {
            is OperationResult.Success -> result.value.playcardUrl.isNotBlank()
            is OperationResult.Failure -> false
        }
    }
}
