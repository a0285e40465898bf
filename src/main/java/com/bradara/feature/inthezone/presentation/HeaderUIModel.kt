/*
 * Holds the header media together with a required title and subtitle and an optional sponsor name,
 * sponsor logo URL and share URL.
 */
package com.bradara.feature.inthezone.presentation

import com.bradara.android.videoplayer.model.HeaderMediaContent

data class HeaderUIModel(
    val headerMediaContent: HeaderMediaContent,
    val title: String,
    val subtitle: String,
    val sponsorName: String?,
    val sponsorLogoUrl: String?,
    val shareUrl: String?,
)
