/*
 * Display data for one tile, filled by toTileModels from clips or by fromStory from stories, with
 * fixed values such as an empty shortTitle for clips.
 */
package com.torsano.ui.compose

import com.torsano.domain.entities.thumbnails.Thumbnails

data class TileModel(
    val id: String,
    val placeholder: Boolean,
    val url: Thumbnails,
    val profileImage: String,
    val title: String,
    val shortTitle: String,
    val unread: Boolean,
    val live: Boolean,
    val customLiveChipText: String?,
    val pinned: Boolean,
    val alwaysLiveUnread: Boolean,
    val showUnreadIndicator: Boolean,
    val showTitle: Boolean,
    val sortOrder: Int,
    val eyebrowText: String?,
)
