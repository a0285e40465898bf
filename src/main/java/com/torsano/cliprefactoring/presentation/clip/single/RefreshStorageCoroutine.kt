package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.data.storage.PreferenceStorage

class RefreshStorageCoroutine(
    private val viewModel: ClipPlayerViewModel
) {

    suspend fun run() {
        // The cast throws if the storage is any type other than PreferenceStorage.
        val enabled = (viewModel.subtitleGlobalEnabledUseCase.storage as PreferenceStorage).isSubtitleEnabled()
        viewModel.updateSubtitles(enabled)
    }
}
