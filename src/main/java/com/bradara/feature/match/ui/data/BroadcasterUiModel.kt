package com.bradara.feature.match.ui.data

import app.compose.dispatch.TaskDispatcher

/**
 * handleLink takes part in equals and hashCode along with name and url.
 */
data class BroadcasterUiModel(
    val name: String,
    val url: String,
    val handleLink: TaskDispatcher,
)
