/*
 * Keeps a private ClipRepositoryImpl reference and declares no members.
 */
package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl

internal class ClipRepositoryUseCase(
    private val repository: ClipRepositoryImpl
) {

}
