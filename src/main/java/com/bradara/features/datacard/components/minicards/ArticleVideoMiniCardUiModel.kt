/*
 * Holds an article or video mini card's title, optional image, play-icon flag and click action.
 */
package com.bradara.features.datacard.components.minicards

data class ArticleVideoMiniCardUiModel(
    val title: String,
    val backgroundImageUrl: String?,
    val hasPlayIcon : Boolean,
    override val onClick: () -> Unit
) : MiniCardUiModel(onClick = onClick)
