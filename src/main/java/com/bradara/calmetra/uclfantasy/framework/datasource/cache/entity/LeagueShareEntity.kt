/*
 * Room row storing one league share graphic by id, with meta text and two image URLs.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LeagueShareEntity(
    @PrimaryKey val id: String,
    val meta: String,
    val imageUrl: String,
    val image916Url: String
)
