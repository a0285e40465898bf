/*
 * Room table row keyed by mdId, so each mdId holds at most one saved UserTeam.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.myteam

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam

@Entity
data class MyTeamData(@PrimaryKey val mdId: Int, val userTeam: UserTeam)
