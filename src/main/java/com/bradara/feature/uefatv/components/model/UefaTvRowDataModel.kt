package com.bradara.feature.uefatv.components.model

/**
 * One video row, carrying its own paging cursor for fetching more videos.
 */
data class UefaTvRowDataModel(
    val id: String,
    val title: String,
    val description: String?,
    val featured: Boolean,
    val rowType: UefaTvVideoRowType,
    val contentType: UefaTvContentType,
    val videos: List<Any?>,
    val showVideoTitles: Boolean,
    val paging: UefaTvRowPagingModel
) : UefaTvListItem()
