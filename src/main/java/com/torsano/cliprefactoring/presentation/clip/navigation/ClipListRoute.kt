package com.torsano.cliprefactoring.presentation.clip.navigation

import kotlinx.serialization.Serializable

/**
 * Clip List destination.
 * @param collectionId Collection that scopes the list of clips.
 * @param clipId Clip this entry was opened with.
 * @param categoryId Category scope, or null.
 */
@Serializable
data class ClipListRoute(
    val collectionId: String,
    val clipId: String,
    val categoryId: String? = null
)
