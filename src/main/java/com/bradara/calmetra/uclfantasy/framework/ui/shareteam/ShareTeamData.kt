/*
 * Room entity that stores one shared team under a string primary key, with its title, description,
 * `ShareTeam` payload, `mdId` and download flag; being `Serializable` lets it travel in a
 * `Bundle`.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.shareteam

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bradara.calmetra.uclfantasy.business.domain.shareteam.ShareTeam
import java.io.Serializable

@Entity
data class ShareTeamData(
    @PrimaryKey
    val id: String,
    val title: String,
    val description: String,
    val shareTeam: ShareTeam,
    val mdId: Int,
    val isDownload: Boolean
) : Serializable
