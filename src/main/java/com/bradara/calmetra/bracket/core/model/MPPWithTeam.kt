/*
 * Room query result that joins a MostPopularPrediction to the Team whose ID equals its ID.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class MPPWithTeam(@Embedded val mpp: MostPopularPrediction, @Relation(entity = Team::class, parentColumn = "ID", entityColumn = "ID") val team: Team?)
