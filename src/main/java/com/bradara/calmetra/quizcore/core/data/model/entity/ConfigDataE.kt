/*
 * Room row that stores the whole config as one raw JSON string.
 */
package com.bradara.calmetra.quizcore.core.data.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row built without an explicit id gets key 1.
 */
@Entity
data class ConfigDataE(
    @PrimaryKey val id: Int = 1,
    @ColumnInfo val configJson: String?
)
