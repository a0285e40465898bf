package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl

/**
 * Holds the repository and the paging config use case, with no members.
 */
internal class ClipPagingUseCase(
    private val repository: ClipRepositoryImpl,
    private val clipGetPagingConfigUseCase: ClipGetPagingConfigUseCase
) {

}
