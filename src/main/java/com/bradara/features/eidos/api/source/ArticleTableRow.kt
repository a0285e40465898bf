/*
 * Room entity for one stored article: a text id as primary key and its JSON body.
 */
package com.bradara.features.eidos.api.source

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "articles")
data class ArticleTableRow(
    @PrimaryKey val id: String,
    val json: String,
)
