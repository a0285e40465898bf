package com.bradara.android.core.component.data.season

/**
 * One season of a competition: its year and whether it is running, past or still to come.
 */
interface SeasonDataModel {
    val competitionId: String
    val seasonYear: String
    val status: SeasonStatusModel
}
