package com.bradara.feature.ticketing.viewmodel

import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel

// Shared by several call sites; every variant keeps the steps whose id differs from [step].
class StepInequalityFilter(
    private val step: KeyStepsUIModel.UIStep,
    private val variant: Int,
) : Function1<KeyStepsUIModel.UIStep, Boolean> {
    override fun invoke(step: KeyStepsUIModel.UIStep): Boolean = when (variant) {
        // The parameter shadows the property, so the stored step is reached only through this.
        0 -> this.step.nodeId != step.nodeId
        else -> this.step.nodeId != step.nodeId
    }
}
