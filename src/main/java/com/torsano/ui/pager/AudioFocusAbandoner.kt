/*
 * Waits 200 ms, then abandons the manager's stored audio focus request; with none stored, nothing
 * happens.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AudioFocusAbandoner(private val manager: AudioFocusManager) {
  suspend operator fun invoke(scope: CoroutineScope) {
    delay(200)
    manager.focusRequest?.let { manager.audioManager.value.abandonAudioFocusRequest(it) }
  }
}
