/*
 * Runs ClipTvHelpers.CollectSharedFlowEffect on the captured flow as a composable lambda, with the
 * stored changed flags plus the lowest bit set.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.SharedFlow

class ClipTvFlowLambda(private val flow: SharedFlow<StorytellerTvEvent?>, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ClipTvHelpers.CollectSharedFlowEffect(flow, composer, updateChangedFlags(changed or 1))
    }
}
