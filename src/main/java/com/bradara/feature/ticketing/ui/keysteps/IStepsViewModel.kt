package com.bradara.feature.ticketing.ui.keysteps

import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.ticketing.ui.models.StepsIndicatorType

/**
 * Interface for managing steps in a keysteps section.
 * Provides methods to toggle active/inactive states for steps
 * based on a given condition.
 */
interface IStepsViewModel {
    companion object {
        /**
         * Applies a condition to the given list of steps.
         * Steps that satisfy the condition will be marked inactive, others will be marked active.
         *
         * @param list The list of UI steps to process, can be null.
         * @param condition A lambda that determines if a step should be deactivated based on its properties.
         */
        fun applyConditionToSteps(
            list: List<KeyStepsUIModel.UIStep>?,
            condition: (stepId: KeyStepsUIModel.UIStep) -> Boolean
        ) {
            // A null list does nothing. Steps are changed in place: steps matching the condition
            // collapse, all others expand.
            list?.forEach { step ->
                if (condition(step)) {
                    deactivateStep(step)
                } else {
                    activateStep(step)
                }
            }
        }

        /**
         * Deactivates a given step by collapsing it.
         * If the step currently has an active numeric indicator, its step indicator type is updated
         * to the default numeric indicator.
         *
         * @param step The UI step to deactivate.
         */
        fun deactivateStep(step: KeyStepsUIModel.UIStep) {
            // stepIndicator is a plain var, so only this state write makes Compose redraw. Writing
            // false when the step is already collapsed counts as no change.
            step.isExpanded.value = false
            // Only number indicators switch, and the text carries over, so "2" stays "2". Icon and
            // no-icon types keep their variant.
            when (val indicatorType = step.stepIndicator) {
                is StepsIndicatorType.ActiveIndicatorNumber -> step.stepIndicator =
                    StepsIndicatorType.DefaultIndicatorNumber(indicatorType.indicatorText)
                else -> {}
            }
        }

        /**
         * Activates a given step by expanding it.
         * If the step currently has a default numeric indicator, its step indicator type is updated
         * to the active numeric indicator.
         *
         * @param step The UI step to activate.
         */
        fun activateStep(step: KeyStepsUIModel.UIStep) {
            step.isExpanded.value = true
            // Mirrors deactivateStep. A step that already has an active number keeps it unchanged.
            when (val indicatorType = step.stepIndicator) {
                is StepsIndicatorType.DefaultIndicatorNumber -> step.stepIndicator =
                    StepsIndicatorType.ActiveIndicatorNumber(indicatorType.indicatorText)
                else -> {}
            }
        }
    }

}
