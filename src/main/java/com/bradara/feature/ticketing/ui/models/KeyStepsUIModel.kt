package com.bradara.feature.ticketing.ui.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * UI model representing a list of steps in a process.
 *
 * Contains the main steps, the steps shown on "show more", and flags for
 * the show-more state and the key steps disclaimer.
 */
data class KeyStepsUIModel(
    val activeStepNodeId: String?,
    val mainSteps: List<UIStep>,
    val showMoreSteps: List<UIStep>,
    val hasShowMore: Boolean,
    val isShowMoreExpanded: Boolean,
    val shouldShowKeyStepsDisclaimer: Boolean
) {

    /**
     * UI model representing a step in a process.
     *
     * Contains the step's title and description to be displayed to the user.
     * */
    data class UIStep(
        val nodeId: String,
        val stepTitle: String,
        val stepDescription: String,
        val stepContent: String,
        val isExpanded: MutableState<Boolean> = mutableStateOf(false),
        var stepIndicator: StepsIndicatorType = StepsIndicatorType.DefaultIndicatorNumber("1")
    )
}
