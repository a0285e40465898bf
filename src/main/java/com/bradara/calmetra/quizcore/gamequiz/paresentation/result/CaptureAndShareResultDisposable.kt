package com.bradara.calmetra.quizcore.gamequiz.paresentation.result

import androidx.compose.runtime.DisposableEffectResult

/**
 * Holds no state, so any number of effects can return instances of it.
 */
class CaptureAndShareResultDisposable : DisposableEffectResult {
    // Nothing needs releasing when the capture-and-share effect leaves the composition.
    override fun dispose() {}
}
