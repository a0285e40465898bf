/*
 * Room table of translation maps, one row per language code.
 */
package com.bradara.calmetra.quizcore.core.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room needs a type converter to store the Map column.
 */
@Entity
data class TranslationsE(
    @PrimaryKey val lang: String,
    val translationMap: Map<String, String>
)
