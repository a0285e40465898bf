/*
 * Converts an API Season into this component's SeasonDataModel, returning null for seasons it
 * cannot represent.
 */
package com.bradara.android.core.component.data.season

import com.bradara.feature.common.api.competition.models.Season

class SeasonDataModelImpl(
    override val competitionId: String,
    override val seasonYear: String,
    override val status: SeasonStatusModel
) : SeasonDataModel {
    companion object {
        fun fromSeason(season: Season): SeasonDataModelImpl? {
            val seasonYear = season.seasonYear
            // INACTIVE becomes HISTORICAL; UNKNOWN gives null, which later rejects the whole
            // season.
            val seasonStatus: SeasonStatusModel? = when(season.status) {
                Season.Status.ACTIVE -> SeasonStatusModel.ACTIVE
                Season.Status.INACTIVE -> SeasonStatusModel.HISTORICAL
                Season.Status.FUTURE -> SeasonStatusModel.FUTURE
                Season.Status.UNKNOWN -> null
            }
            // Both checks must pass: a season with an empty year or UNKNOWN status yields null, so
            // callers must handle a missing model.
            return if(seasonYear.isNotEmpty() && seasonStatus != null) {
                // The competition id is stored as its toString form.
                SeasonDataModelImpl(season.competitionId.toString(), seasonYear, seasonStatus)
            } else {
                null
            }
        }
    }

}
