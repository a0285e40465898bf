package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.providers.ShareSuccessModel

/**
 * Adds a share of a clip: the share that the player starts is kept in the clip cache, where the
 * share chooser's result receiver reads it when the user has picked a target.
 */
internal class ClipRepositoryHolderUseCase(
    private val repository: ClipRepositoryImpl,
) {
    operator fun invoke(shareSuccess: ShareSuccessModel) {
        repository.cacheDataSource.cacheStorage.shareSuccess = shareSuccess
    }
}
