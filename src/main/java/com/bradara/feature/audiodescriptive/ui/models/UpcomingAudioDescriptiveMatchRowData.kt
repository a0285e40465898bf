/*
 * Wraps a MatchUiModel as a row, and the action handler reads its fields for accessibility.
 */
package com.bradara.feature.audiodescriptive.ui.models

data class UpcomingAudioDescriptiveMatchRowData(val matchUiModel: MatchUiModel) : BaseAudioDescriptiveMatchRowData()
