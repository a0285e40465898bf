package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.Serializable

/**
 * The image of a message card in three densities (x1, x2, x3); MessageCard.imageUrl picks the one
 * for the screen.
 */
@Serializable
data class MessageCardImage(
    @ColumnInfo val x1: String?,
    @ColumnInfo val x2: String?,
    @ColumnInfo val x3: String?
)
