/*
 * Timeline entry that carries the extra time as ready-made text, not a number.
 */
package com.bradara.feature.match.ui.timeline.models

data class ExtraTimeEventUiModel(
    val extraTime: String
) : EventUiModel()
