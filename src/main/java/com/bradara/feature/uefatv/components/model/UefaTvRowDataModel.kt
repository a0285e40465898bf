/*
 * Holds one row of video cards for the list: its title, description, type, display flags and its
 * own paging state, kept apart from the screen-level paging.
 */
package com.bradara.feature.uefatv.components.model

import com.bradara.android.core.component.ui.compose.video.VideoCardModel

data class UefaTvRowDataModel(
    val id: String,
    val title: String,
    val description: String?,
    val featured: Boolean,
    val rowType: UefaTvVideoRowType,
    val contentType: UefaTvContentType,
    val videos: List<VideoCardModel>,
    val showVideoTitles: Boolean,
    val paging: UefaTvRowPagingModel
) : UefaTvListItem()
