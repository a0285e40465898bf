/*
 * Holds the hub header's media content plus optional title, subtitle and description, where only
 * subtitle defaults to null.
 */
package com.bradara.android.core.history.presentation.season

import com.bradara.feature.header.detail.HeaderMediaContent

data class HistorySeasonHubHeaderDataModel(
    val mediaContent: HeaderMediaContent,
    val title: String?,
    val subtitle: String? = null,
    val description: String?,
)
