package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl

/**
 * Takes the concrete ClipRepositoryImpl and declares no members: ClipNavigationViewModel only holds it.
 */
internal class ClipFeedRemoveByKeyUseCase(
    private val clipRepository: ClipRepositoryImpl
)
