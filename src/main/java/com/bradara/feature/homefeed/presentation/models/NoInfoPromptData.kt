package com.bradara.feature.homefeed.presentation.models

/**
 * The home feed's prompt slot while no competition info prompt is to be shown.
 */
object NoInfoPromptData : BaseInfoPromptData()
