/*
 * Shows a snackbar for each audio stream error that carries snackbar data.
 */
package com.bradara.ucl.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun MainActivity.handleAudioErrors() = coroutineScope {
  // collectLatest cancels an unfinished handler when a newer error arrives.
  liveStreamErrors.errorFlow.collectLatest {
    it.snackbarData?.let { showSnackbar(it) }
  }
}
