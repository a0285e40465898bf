/*
 * Lambda that calls NonInitialResumeEffect again with the captured resume and dispose callbacks,
 * so Compose can rerun it on recomposition.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class NonInitialResumeEffectContent(
    private val onResume: () -> Unit,
    private val onDispose: () -> Unit,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is ignored; the saved flags are ORed with 1 and then passed
        // through updateChangedFlags.
        NonInitialResumeEffect(onResume, onDispose, composer, updateChangedFlags(flags or 1))
    }
}
