/*
 * Stores one translation map per type; type alone is the key, so languageCode does not separate
 * rows.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache

import androidx.room.Entity
import androidx.room.PrimaryKey
import javax.inject.Inject

@Entity
data class TranslationEntity @Inject constructor(
    @PrimaryKey
    val type: String,
    val languageCode: String,
    val data: Map<String, String>
)
