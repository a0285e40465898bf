/*
 * Broadcaster name, URL and link callback; data class equality also compares the lambda.
 */
package com.bradara.feature.match.ui.data

data class BroadcasterUiModel(
    val name: String,
    val url: String,
    val handleLink: () -> Unit,
)
