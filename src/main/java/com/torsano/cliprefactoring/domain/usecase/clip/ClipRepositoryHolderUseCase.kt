package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl

/**
 * Stores the concrete ClipRepositoryImpl and declares no methods.
 */
internal class ClipRepositoryHolderUseCase(
    private val repository: ClipRepositoryImpl,
)
